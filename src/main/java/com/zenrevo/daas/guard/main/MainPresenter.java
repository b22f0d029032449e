/*
 * Connects the main screen's view to MainModel and keeps the red-dot state for each user. The four
 * request methods give the model listeners that forward results, failures and dialog dismissal to
 * BasePresenter's shared handlers. The exception is a token-refresh failure, which goes to the
 * view's onRefreshFail. The red-dot methods load the user's RedDotModel from MainDb by phone
 * number; it holds the server's current tips and the locally saved tips. haveRedTips compares the
 * two, and each set method copies one category from current to local and saves the model.
 */
package com.zenrevo.daas.guard.main;

import android.content.Context;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.RenewCertParam;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainPresenter<T extends MainContract.V> extends BasePresenter<T> {
    /**
     * Each presenter builds its own MainModel, so the model's listener fields are not shared
     * between presenters.
     */
    private MainContract.M model = new MainModel();

    public void renewCert(RenewCertParam param) {
        // Pure delegation: renewal results never reach the view.
        model.renewCert(param);
    }

    public void getAllAccess(String deviceSipNumber) {
        // Each call creates a fresh forwarding listener. MainModel keeps only the latest one for
        // this request kind.
        model.getAllAccess(deviceSipNumber, new OnHttptListener() {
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

    public void getMyCommunities() {
        model.getMyCommunities(new OnHttptListener() {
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

    public void getMyAccessCard(long communityId) {
        model.getMyAccessCard(communityId, new OnHttptListener() {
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

    public void refreshToken() {
        model.refreshToken(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                // Failures skip onBaseFail and go to the view's onRefreshFail. The checks skip the
                // call when no view reference is set or it yields null.
                if (iView != null && iView.get() != null) {
                    iView.get().onRefreshFail(msg);
                }
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    /**
     * Returns true when a positive id in the current tips is absent from, or different in, the
     * local tips. Ids are unboxed with longValue because != on two Long objects compares
     * references. For example, current applyId 7 against local 5 or null gives true; 7 against 7
     * moves on to the next check.
     */
    public boolean haveRedTips(Context context) {
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        // With no current tips there is nothing to show, whatever the local tips hold.
        if (currentInfo == null) {
            return false;
        }
        if (currentInfo.getApplyId() != null && currentInfo.getApplyId() > 0 && (localInfo == null || localInfo.getApplyId() == null || currentInfo.getApplyId().longValue() != localInfo.getApplyId().longValue())) {
            return true;
        }
        if (currentInfo.getInviteId() != null && currentInfo.getInviteId() > 0 && (localInfo == null || localInfo.getInviteId() == null || currentInfo.getInviteId().longValue() != localInfo.getInviteId().longValue())) {
            return true;
        }
        // result tips only count when the active community shows the property menu
        if (!HomeFragment.getActiveCommunityShowPropertyMenu()) {
            return false;
        }
        if (currentInfo.getApplyResultId() != null && currentInfo.getApplyResultId() > 0 && (localInfo == null || localInfo.getApplyResultId() == null || currentInfo.getApplyResultId().longValue() != localInfo.getApplyResultId().longValue())) {
            return true;
        }
        if (currentInfo.getInviteResultId() != null && currentInfo.getInviteResultId() > 0 && (localInfo == null || localInfo.getInviteResultId() == null || currentInfo.getInviteResultId().longValue() != localInfo.getInviteResultId().longValue())) {
            return true;
        }
        // Community counters are checked last. A null or empty current map means no dot.
        // Otherwise, any community whose positive count is missing or unequal in the local map
        // counts. For example, current {3: 4} against local {3: 2} gives true; against {3: 4} it
        // gives false.
        Map<Long, Long> currentNotifyMap = currentInfo.getCommunityNotifyMap();
        if (currentNotifyMap == null || currentNotifyMap.size() <= 0) {
            return false;
        }
        // With counters present but no local tips, or no local map, the result is true even if
        // every counter is zero or below.
        if (localInfo == null) {
            return true;
        }
        Map<Long, Long> localNotifyMap = localInfo.getCommunityNotifyMap();
        if (localNotifyMap == null) {
            return true;
        }
        Set<Long> currentNotifyKeySet = currentNotifyMap.keySet();
        if (currentNotifyKeySet != null) {
            for (Long key : currentNotifyKeySet) {
                // equals compares the boxed values, not references. A zero or negative current
                // count never triggers a dot.
                if (currentNotifyMap.get(key) != null && currentNotifyMap.get(key) > 0 && (localNotifyMap.get(key) == null || !(currentNotifyMap.get(key)).equals(localNotifyMap.get(key)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks apply tips as seen by copying applyId into the local tips, creating them if absent,
     * while other local fields keep their values. The model is saved even when nothing was copied.
     */
    public void setApplyRedDot(Context context) {
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        if (currentInfo != null && currentInfo.getApplyId() != null && currentInfo.getApplyId() > 0) {
            if (localInfo == null) {
                localInfo = new NoticeTipsResponse();
            }
            localInfo.setApplyId(currentInfo.getApplyId());
        }
        // Runs in every case, so a null local object is written back as null when no applyId was
        // copied.
        dbModel.setLocalTips(localInfo);
        MainDb.setRedDot(context, dbModel);
    }

    /**
     * Same as setApplyRedDot, but for inviteId.
     */
    public void setInviteRedDot(Context context) {
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        if (currentInfo != null && currentInfo.getInviteId() != null && currentInfo.getInviteId() > 0) {
            if (localInfo == null) {
                localInfo = new NoticeTipsResponse();
            }
            localInfo.setInviteId(currentInfo.getInviteId());
        }
        dbModel.setLocalTips(localInfo);
        MainDb.setRedDot(context, dbModel);
    }

    /**
     * Same as setApplyRedDot, but for applyResultId. It runs regardless of the property-menu
     * condition that haveRedTips applies to this field.
     */
    public void setApplyResultRedDot(Context context) {
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        if (currentInfo != null && currentInfo.getApplyResultId() != null && currentInfo.getApplyResultId() > 0) {
            if (localInfo == null) {
                localInfo = new NoticeTipsResponse();
            }
            localInfo.setApplyResultId(currentInfo.getApplyResultId());
        }
        dbModel.setLocalTips(localInfo);
        MainDb.setRedDot(context, dbModel);
    }

    /**
     * Same as setApplyRedDot, but for inviteResultId.
     */
    public void setInviteResultRedDot(Context context) {
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        if (currentInfo != null && currentInfo.getInviteResultId() != null && currentInfo.getInviteResultId() > 0) {
            if (localInfo == null) {
                localInfo = new NoticeTipsResponse();
            }
            localInfo.setInviteResultId(currentInfo.getInviteResultId());
        }
        dbModel.setLocalTips(localInfo);
        MainDb.setRedDot(context, dbModel);
    }

    /**
     * Copies one community's current counter into the local map, so haveRedTips stops flagging
     * that community until its count changes.
     */
    public void setComRedDot(Context context, long roomCommunityId) {
        // The value -1 returns at once, without reading or saving anything.
        if (roomCommunityId == -1) {
            return;
        }
        RedDotModel dbModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentInfo = dbModel.getCurrentTips();
        NoticeTipsResponse localInfo = dbModel.getLocalTips();
        // The existing local map is updated in place, so other communities' saved counters remain.
        // For example, local {1: 2} with current {1: 3, 4: 1} and id 4 becomes {1: 2, 4: 1}.
        if (currentInfo != null && currentInfo.getCommunityNotifyMap() != null && currentInfo.getCommunityNotifyMap().get(roomCommunityId) != null) {
            if (localInfo == null) {
                localInfo = new NoticeTipsResponse();
            }
            Map<Long, Long> localNotifyMap;
            if (localInfo.getCommunityNotifyMap() == null) {
                localNotifyMap = new HashMap<>();
            } else {
                localNotifyMap = localInfo.getCommunityNotifyMap();
            }
            localNotifyMap.put(roomCommunityId, currentInfo.getCommunityNotifyMap().get(roomCommunityId));
            localInfo.setCommunityNotifyMap(localNotifyMap);
        }
        // Saves even when the community had no current counter, writing back whatever local tips
        // were loaded.
        dbModel.setLocalTips(localInfo);
        MainDb.setRedDot(context, dbModel);
    }

}
