/*
 * Sits between the mine screen and MineModel. Each request method hands the model a listener that
 * forwards success, failure and dialog dismissal to the view. The view is held weakly, so once it
 * is collected it stops receiving results. The presenter also decides the screen's red-dot badges
 * by comparing the signed-in phone's current and last-seen notice tips, delegates the per-row
 * badges to a fresh MessagePresenter, and registers the push alias, tags and channel.
 */
package com.zenrevo.daas.guard.mine;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.guard.mine.message.MessagePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SyncInfoParam;

import java.lang.ref.WeakReference;
import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MinePresenter{

    /**
     * One model per presenter, so the model's per-request listener fields are shared by every call
     * this presenter makes.
     */
    private MineContract.M model = new MineModel();

    /**
     * Held weakly so that a pending request does not keep the view alive. The onBase methods check
     * it before every call.
     */
    protected WeakReference<MineContract.V> iView;

    public MinePresenter(MineContract.V iView) {
        this.iView = new WeakReference<>(iView);
    }

    public void logout() {
        // Every request method wraps its model call in the same forwarding listener. The model's
        // request tag, not the listener, tells the view which request answered.
        model.logout(new OnHttptListener(){
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void getUserInfo(SyncInfoParam param) {
        model.getUserInfo(param,new OnHttptListener(){
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void getNoticeTips() {
        model.getNoticeTips(new OnHttptListener(){
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void getMyApplykeyLog(Integer limit, Integer offset) {
        model.getMyApplykeyLog(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void getFpPage() {
        model.getFpPage(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void getHolderRooms() {
        model.getHolderRooms(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse) ;
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg) ;
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog() ;
            }
        });
    }

    public void ondestroy() {
        model.ondestroy();
    }

    /**
     * 判断用户是否有新的消息提醒
     *
     * @param context
     * @return 是否有新的提醒消息
     */
    public boolean haveMessageTips(Context context) {
        // A newer item is one whose current id or count is positive and differs from the last-seen
        // value, and a missing last-seen value counts as different. Apply results are checked
        // first, then invite results, then per-community notices.
        boolean haveMessage = false;

        // Tips are looked up under the signed-in user's phone, so each account keeps its own seen
        // state.
        RedDotModel redDotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse current = redDotModel.getCurrentTips();
        NoticeTipsResponse local = redDotModel.getLocalTips();

        if (current == null) {
            haveMessage = false;
        } else {

            // longValue() compares the numbers, whereas != on two Long objects would compare
            // references and could report a change for equal ids. Example: current 8 with local 8
            // gives no badge here, current 8 with local 5 or no local gives one, and current 0
            // never does.
            if (current.getApplyResultId() != null && current.getApplyResultId() > 0
                    && (local == null || local.getApplyResultId() == null
                    || current.getApplyResultId().longValue() != local.getApplyResultId().longValue()
            )) {
                haveMessage = true;
            } else {
                if (current.getInviteResultId() != null && current.getInviteResultId() > 0
                        && (local == null || local.getInviteResultId() == null
                        || current.getInviteResultId().longValue() != local.getInviteResultId().longValue()
                )) {
                    haveMessage = true;
                } else {
                    Map<Long, Long> currentMap = current.getCommunityNotifyMap();
                    // Without community notices there is nothing more to check, so only the two id
                    // checks above could have raised a badge.
                    if (currentMap == null || currentMap.size() <= 0) {
                        haveMessage = false;
                    } else {
                        // With no last-seen tips, any non-empty current map shows the badge, even
                        // one whose values are all zero.
                        if (null == local) {
                            haveMessage = true;
                        } else {

                            Map<Long, Long> localMap = local.getCommunityNotifyMap();
                            if (null == localMap) {
                                haveMessage = true;
                            } else {
                                Set tempSet = currentMap.keySet();
                                if (null != tempSet) {
                                    Iterator it = tempSet.iterator();
                                    while (it.hasNext()) {
                                        Long key = (Long) it.next();
                                        // A community raises the badge when its current value is
                                        // positive and its seen value is missing or different.
                                        // Example: current {3:4} against seen {3:4} gives false,
                                        // against {3:2} or {} gives true, and a current {3:0} is
                                        // skipped. The loop stops at the first hit.
                                        if (currentMap.get(key) != null && currentMap.get(key) > 0
                                                && (null == localMap.get(key) || !currentMap.get(key).equals(localMap.get(key))
                                        )) {
                                            haveMessage = true;
                                            break;
                                        }
                                    }
                                }


                            }

                        }

                    }
                }
            }

        }

        return haveMessage;
    }

    /**
     * 判断用户是否有新授权消息提示
     * @param context
     * @return
     */
    public boolean haveAuthTips(Context context) {
        // Uses the same comparison as haveMessageTips but only on pending apply and invite ids, so
        // community notices play no part. Example: applyId 12 seen as 12 falls through to the
        // invite check, where an inviteId of 0 or null gives false.
        boolean haveAuth = false;

        RedDotModel redDotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse current = redDotModel.getCurrentTips();
        NoticeTipsResponse local = redDotModel.getLocalTips();

        if (current == null) {
            haveAuth = false;
        } else {

            if (current.getApplyId() != null && current.getApplyId() > 0
                    && (local == null || local.getApplyId() == null
                    || current.getApplyId().longValue() != local.getApplyId().longValue()
            )) {
                haveAuth = true;
            } else {
                if (current.getInviteId() != null && current.getInviteId() > 0
                        && (local == null || local.getInviteId() == null
                        || current.getInviteId().longValue() != local.getInviteId().longValue()
                )) {
                    haveAuth = true;
                } else {
                    haveAuth = false;
                }
            }
        }

        return haveAuth;
    }

    /**
     * The badges of the message centre's rows, as the message centre itself decides them.
     */
    public boolean haveDaasAlarmRedDot(Context context) {
        // Each of these builds a new MessagePresenter with its no-argument constructor and returns
        // its answer unchanged.
        return new MessagePresenter<>().haveDaasAlarmRedDot(context);
    }

    public boolean haveApplyRedDot(Context context) {
        return new MessagePresenter<>().haveApplyRedDot(context);
    }

    public boolean haveInviteRedDot(Context context) {
        return new MessagePresenter<>().haveInviteRedDot(context);
    }

    public boolean haveApplyResultRedDot(Context context) {
        return new MessagePresenter<>().haveApplyResultRedDot(context);
    }

    public boolean haveInviteResultRedDot(Context context) {
        return new MessagePresenter<>().haveInviteResultRedDot(context);
    }

    /**
     * 设置极光别名，用来定向推送
     * @param context
     * @param phone
     */
    public void setJGAlias(Context context,String phone){
        // A null or empty phone registers no alias. Otherwise the trimmed phone becomes the alias.
        if(!TextUtils.isEmpty(phone)) {
            //  设置极光推送
            PushService.getInstance().setAlias(context,123,phone.trim());
        }
    }

    /**
     * 设置极光tag，用来定向推送
     * @param context
     * @param roomNos
     */
    public void setJGTags(Context context, List<String> roomNos){
        Set<String> tags = null ;
        // A null or empty list makes no tag call at all. Otherwise each room number is trimmed and
        // the set drops duplicates, so ["A1 ", "A1"] becomes the single tag "A1".
        if(null!=roomNos&&roomNos.size()>0) {
            tags = new HashSet<String>();
            for (String roomNo : roomNos) {
                tags.add(roomNo.trim());
            }

            PushService.getInstance().setTags(context, 123, tags);
        }
    }

    /**
     * 设置极光推送的渠道（本应用的包名）
     */
    public void setChannel(Context context) {
        JPushInterface.setChannel(context, context.getPackageName());
    }

    /**
     * These three forwarders drop the call when the view has been collected, so a response that
     * arrives after the screen is gone is silently ignored.
     */
    public void onBaseSucc(BaseResponse response){
        if(iView!=null&&iView.get()!=null)
            iView.get().onSucc(response);
    }
    public void onBaseFail(String errorMsg){
        if(iView!=null&&iView.get()!=null)
            iView.get().onFail(errorMsg);
    }
    public void onBaseDismissDialog(){
        if(iView!=null&&iView.get()!=null)
            iView.get().dismissDialog();
    }
}
