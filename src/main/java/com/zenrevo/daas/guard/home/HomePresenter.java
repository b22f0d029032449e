/*
 * Sits between the home view and HomeModel. The view is held through a WeakReference, so pending
 * network callbacks and the timer do not keep a destroyed view alive. Every forward checks that
 * the view still exists and drops the result otherwise. Most requests report to the view's generic
 * onSucc, onFail and dismissDialog. openDoor reports to openResult and openFail instead, and
 * failures of the NTP lookup are not passed on at all. startTimer sends a heartbeat to the view
 * every 5 s until ondestroy cancels it. The red-dot checks compare the tips last fetched with the
 * tips last seen, both stored under the current user's phone.
 */
package com.zenrevo.daas.guard.home;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.OpenDoorParam;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomePresenter {

    private HomeContract.M homeModel;
    protected WeakReference<HomeContract.V> iView;

    /**
     * Both are created by startTimer and cleared by ondestroy. A null timer means no heartbeat is
     * running.
     */
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Each presenter builds its own HomeModel, so listener fields are not shared between
     * presenters.
     */
    public HomePresenter(HomeContract.V iView) {
        homeModel = new HomeModel();
        this.iView = new WeakReference<>(iView);
    }

    public void getBanners() {
        homeModel.getBanners(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getMyCommunities() {
        homeModel.getMyCommunities(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getHomeNotices() {
        homeModel.getHomeNotices(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    public void getMyAccessCard(long departmentId) {
        homeModel.getMyAccessCard(departmentId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * param, sn, btMac and isSupportBluetooth are captured by the listener, so each result or
     * failure is reported with the device it was sent for.
     */
    public void openDoor(OpenDoorParam param, String sn, String btMac, boolean isSupportBluetooth) {
        homeModel.openDoor(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {

                if (null != iView && null != iView.get()) {
                    iView.get().openResult(result, param, sn, btMac, isSupportBluetooth);
                }
            }

            @Override
            public void onFail(String errorMsg) {

                if (null != iView && null != iView.get()) {
                    iView.get().openFail(errorMsg, param, sn, btMac, isSupportBluetooth);
                }
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getNtpAddress() {
        homeModel.getNtpAddress(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            // Failures of this request are ignored, so the view hears nothing when the NTP address
            // cannot be fetched.
            @Override
            public void onFail(String errorMsg) {
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    /**
     * 可访问的小区和房间
     *
     * @param residentType null for every kind of residence
     */
    public void getAccessRooms(String residentType) {
        homeModel.getAccessRooms(residentType, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * 小区的首页公告
     */
    public void getHomeNotices(long communityId) {
        homeModel.getHomeNotices(communityId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * 小区下我的门禁卡和可代开的门禁
     */
    public void getMyAccessCard(long communityId, String type) {
        // Same name as the single-argument getMyAccessCard, but this overload calls the
        // community-devices endpoint, whose results carry a different tag.
        homeModel.getUserCommunityDevices(communityId, type, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * 红点提醒
     */
    public void getNoticeTips() {
        homeModel.getNoticeTips(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * The timer is nulled so that startTimer can create a new one later. The task is nulled as
     * well because a TimerTask that has already been scheduled cannot be scheduled again, even
     * after its Timer was cancelled.
     */
    public void ondestroy() {
        homeModel.ondestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }


    public void startTimer() {
        // Runs only when no timer exists, so repeated calls do not start a second heartbeat.
        if (null == timer) {
            timer = new Timer();

            if (null == timerTask) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        // This runs on the Timer's own background thread, not the main thread, so
                        // the view's timer() is called off the UI thread.
                        if (null != iView && null != iView.get()) {
                            iView.get().timer();
                        }
                    }
                };
            }

            // The first tick comes 5000 ms after the call, then one every 5000 ms with fixed
            // delay.
            timer.schedule(timerTask, 5000, 5000);
        }
    }

    /**
     * 保存带签名的图片
     *
     * @param context
     * @param homeBgUrl
     */
    public void saveMap(Context context, String homeBgUrl) {
        // A missing stored map starts out empty.
        HashMap<String, String> maps = MainDb.getHomeBgMap(context);
        if (null == maps)
            maps = new HashMap<>();

        // The key is the URL without its query string, so "img/bg.png?t=1" is stored under
        // "img/bg.png". A URL without "?" is not added, but the map is still written back.
        if (!TextUtils.isEmpty(homeBgUrl) && homeBgUrl.contains("?")) {
            int indexI = homeBgUrl.indexOf("?");
            String key = homeBgUrl.substring(0, indexI);

            // Only the first signed URL for each base path is kept: a later "img/bg.png?t=2" does
            // not replace "img/bg.png?t=1".
            if (!maps.containsKey(key)) {
                maps.put(key, homeBgUrl);
            }
        }
        MainDb.setHomeBgMap(context, maps);
    }

    /**
     * 是否有名片申请结果的红点: the current tips carry a positive id that differs from the one last
     * seen.
     */
    public boolean haveApplyResultRedDot(Context context) {
        // The stored model is used without a null check, so one must exist for the current phone.
        // The current tips may be null, and then there is no dot.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        return cur != null && isNew(cur.getApplyResultId(), seen == null ? null : seen.getApplyResultId());
    }

    /**
     * 是否有邀请结果的红点
     */
    public boolean haveInviteResultRedDot(Context context) {
        // Same comparison as the apply-result dot, on the invite-result id.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        return cur != null && isNew(cur.getInviteResultId(), seen == null ? null : seen.getInviteResultId());
    }

    /**
     * 是否有待审核申请的红点
     */
    public boolean haveApplyRedDot(Context context) {
        // Same comparison, on the id of the latest pending application.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        return cur != null && isNew(cur.getApplyId(), seen == null ? null : seen.getApplyId());
    }

    /**
     * 是否有被邀请的红点
     */
    public boolean haveInviteRedDot(Context context) {
        // Same comparison, on the id of the latest invitation received.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        return cur != null && isNew(cur.getInviteId(), seen == null ? null : seen.getInviteId());
    }

    /**
     * 是否有安防报警的红点
     */
    public boolean haveDaasAlarmRedDot(Context context) {
        // Same comparison, on the id of the latest alarm.
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        return cur != null && isNew(cur.getAlarmId(), seen == null ? null : seen.getAlarmId());
    }

    /**
     * 是否有小区消息的红点: an apply or invite result, or a community notice newer than the one last
     * seen in that community.
     */
    public boolean haveMessageTips(Context context) {
        // Either result dot is enough, and the community notices are then not examined.
        if (haveApplyResultRedDot(context) || haveInviteResultRedDot(context)) {
            return true;
        }
        RedDotModel dot = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse cur = dot.getCurrentTips();
        NoticeTipsResponse seen = dot.getLocalTips();
        // No current notices, or an empty map, means no dot.
        if (cur == null || cur.getCommunityNotifyMap() == null || cur.getCommunityNotifyMap().isEmpty()) {
            return false;
        }
        Map<Long, Long> seenMap = seen == null ? null : seen.getCommunityNotifyMap();
        // When nothing has been seen yet, any current entry counts, even one whose value is 0. For
        // example, a current {5:30} with no seen map gives true.
        if (seenMap == null) {
            return true;
        }
        // Communities are compared one by one, and a community missing from the seen map counts as
        // new if its value is positive. For example, a current {5:30, 7:12} against a seen {5:30}
        // gives true because of community 7.
        for (Map.Entry<Long, Long> entry : cur.getCommunityNotifyMap().entrySet()) {
            if (isNew(entry.getValue(), seenMap.get(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An id counts as new when it is positive and differs from the seen id, in either direction.
     * With current 12 and seen 10 or 15 the result is true. With current 12 and seen 12 it is
     * false. With current 12 and no seen id it is true. With current 0 or null it is false.
     */
    private static boolean isNew(Long current, Long seen) {
        return current != null && current > 0 && (seen == null || current.longValue() != seen.longValue());
    }

    /**
     * These three methods forward generic results to the view only while the weak reference still
     * holds it.
     */
    public void onBaseSucc(BaseResponse result) {
        if (null != iView && null != iView.get()) {
            iView.get().onSucc(result);
        }
    }

    public void onBaseFail(String errorMsg) {
        if (null != iView && null != iView.get()) {
            iView.get().onFail(errorMsg);
        }
    }

    public void onBaseDismissDialog() {
        if (null != iView && null != iView.get()) {
            iView.get().dismissDialog();
        }
    }
}
