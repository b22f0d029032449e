/*
 * Presents the authority screens: it sends room-resident, access-key, invite, apply-key and
 * identity requests to an AuthorityModel, tracks whether the apply and invite notices have been
 * seen, and checks phone and name input. Each request method passes its arguments straight to the
 * model with a new listener that hands success, failure and dialog dismissal to BasePresenter's
 * shared onBase handlers. The seen state is a RedDotModel kept in MainDb under the phone number
 * from UserDb. A notice counts as new when its current id differs from the id last copied into the
 * local tips.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.AccessUpdateParam;
import com.zenrevo.daas.network.request.ApplyKeyOperateParam;
import com.zenrevo.daas.network.request.InviteResidentParam;
import com.zenrevo.daas.network.request.InvitedOperateParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type parameter ties the presenter to the authority view contract, and all network work goes
 * through the single model field below.
 */
public class AuthorityPresenter<T extends AuthorityContract.V> extends BasePresenter {

    /**
     * One model is created per presenter and shared by every request method, and ondestroy also
     * tears it down.
     */
    private AuthorityContract.M model = new AuthorityModel();


    public void getRoomResidents(long roomId) {
        // The listener does not read the response; it passes the BaseResponse to onBaseSucc as is,
        // so any parsing or branching by request happens past this class.
        model.getRoomResidents(roomId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void accessUpdate(AccessUpdateParam param) {
        model.accessUpdate(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void accessRemoveKey(long id) {
        model.accessRemoveKey(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void accessInvite(InviteResidentParam param) {
        model.accessInvite(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getHolderRooms() {
        model.getHolderRooms(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }




    public void getAccessInviteLog() {
        model.getAccessInviteLog(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void deleteInviteLog(long id) {
        model.deleteInviteLog(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * limit and offset are boxed Integers passed on unchanged, so a null page value reaches the
     * model as null.
     */
    public void getApplykeyLog(Integer limit, Integer offset) {
        model.getApplykeyLog(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    public void applykeyOperate(ApplyKeyOperateParam param) {
        model.applykeyOperate(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getAccessInvited(Integer limit, Integer offset) {
        model.getAccessInvited(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void invitedOperate(InvitedOperateParam param) {
        model.invitedOperate(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    public void getGrantIdentities() {
        model.getGrantIdentities(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    public void grantIdentity(long communityId) {
        model.grantIdentity(communityId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    public void getUserIdentity() {
        model.getUserIdentity(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    /**
     * The base presenter is torn down first and then the model, which is shared by every request
     * method.
     */
    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
    }


    /**
     * Returns true only when the current tips carry a positive applyId that differs from the
     * locally seen one. For example, current 12 with local 12 gives false, while current 12 with
     * local 9 or with no local tips gives true.
     */
    public boolean haveApplyRedDot(Context context){
        // The record is looked up by the phone of the stored user, so each account keeps its own
        // red-dot state.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse curTips = dot.getCurrentTips();
        NoticeTipsResponse lacTips = dot.getLocalTips();

        if(curTips == null){
            return false;
        }

        // A missing or non-positive applyId means there is no apply notice to flag.
        if(curTips.getApplyId() == null || curTips.getApplyId() <= 0){
            return false;
        }

        // The Long values are compared through longValue(), because == on two Long objects would
        // compare references rather than numbers.
        if(lacTips != null && lacTips.getApplyId() != null && curTips.getApplyId().longValue() == lacTips.getApplyId().longValue()){
            return false;
        }
        return true;
    }

    /**
     * Marks the current apply notice as seen by copying its applyId into the local tips and saving
     * the record, after which haveApplyRedDot returns false for that id.
     */
    public void setApplyRedDot(Context context){
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse curTips = dot.getCurrentTips();
        NoticeTipsResponse lacTips = dot.getLocalTips();

        // Only a positive current applyId is copied, and the other local fields, such as inviteId,
        // keep their values.
        if(curTips != null && curTips.getApplyId() != null && curTips.getApplyId() > 0){
            if(lacTips == null){
                lacTips = new NoticeTipsResponse();
            }
            lacTips.setApplyId(curTips.getApplyId());
        }
        // The record is saved even when nothing was copied, so the local tips may be written back
        // as null if none existed.
        dot.setLocalTips(lacTips);
        MainDb.setRedDot(context, dot);
    }

    /**
     * This is the invite counterpart of haveApplyRedDot and checks inviteId instead. For example,
     * current 5 with local 5 gives false, while current 5 with local 3 gives true.
     */
    public boolean haveInviteRedDot(Context context){
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse curTips = dot.getCurrentTips();
        NoticeTipsResponse lacTips = dot.getLocalTips();

        if(curTips == null){
            return false;
        }

        if(curTips.getInviteId() == null || curTips.getInviteId() <= 0){
            return false;
        }

        // As with the apply check, longValue() keeps this a numeric comparison, and a local
        // inviteId of null counts as not yet seen.
        if(lacTips != null && lacTips.getInviteId() != null && curTips.getInviteId().longValue() == lacTips.getInviteId().longValue()){
            return false;
        }
        return true;
    }

    /**
     * Records the current inviteId as seen and leaves the local applyId unchanged, so the two dots
     * are cleared separately.
     */
    public void setInviteRedDot(Context context){
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse curTips = dot.getCurrentTips();
        NoticeTipsResponse lacTips = dot.getLocalTips();

        if(curTips != null && curTips.getInviteId() != null && curTips.getInviteId() > 0){
            if(lacTips == null){
                lacTips = new NoticeTipsResponse();
            }
            lacTips.setInviteId(curTips.getInviteId());
        }
        dot.setLocalTips(lacTips);
        MainDb.setRedDot(context, dot);
    }

    //验证手机号
    public boolean isMobileNo(String mobiles) {
        // The pattern describes 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits. Because String.matches must cover the whole string, "13812345678" passes while
        // "23812345678" or a 12-digit string fails.
        String telRegex = "[1][3456789]\\d{9}";

        // A null or empty value returns false before the regex runs.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    //验证姓名（中英文）
    public boolean isName(String name) {
        // The pattern allows one or more ASCII letters or characters in the U+4E00 to U+9FA5
        // ideograph range. Spaces, digits and punctuation fail, so "Li Lei" is rejected, and an
        // empty string fails because + needs at least one character.
        String regex = "^[a-zA-Z\u4E00-\u9FA5]+$";
        // The pattern is compiled again on every call, and Matcher.matches requires the whole
        // input to fit it.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(name);
        return m.matches();
    }
}
