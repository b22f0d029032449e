/*
 * Helpers for a SIP client: unit conversions between dp and pixels, a view's offset within the
 * content view, and service control. The service helpers check the ActivityManager's
 * running-service list before starting, stopping or re-registering the SIP service and
 * BootService. Account setup reads encrypted credentials from UserDb, decrypts them, and passes a
 * SipInfo to ZmtServiceUtils.sip_add only when every field is present.
 */
package com.zenrevo.daas.guard.sip.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.ZmtService;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.service.BootService;
import com.zenrevo.daas.security.utils.AESUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class SipUtils {
    private static final String TAG = SipUtils.class.getName();
    public static int dpToPx(float dp, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates toward zero; unlike dip2px it does not round, so 1.9 px becomes 1.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return (int) px;
    }

    /**
     * 获取控件在整个屏幕中的y坐标
     * @param myView
     * @return
     */
    public static int getRelativeTop(View myView) {
        // Sums getTop of the view and of every ancestor, up to and including the view whose id is
        // android.R.id.content. The view must sit beneath that content view for the recursion to
        // stop there.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }
    /**
     * 获取控件在整个屏幕中的x坐标
     * @param myView
     * @return
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
    /**
     *   停止指定服务
     * @param context
     * @param className 要停止的服务全类名
     */
    public static void stopService(Context context, String className){
        // Compares full class names exactly and stops every matching entry; a null or empty list
        // does nothing.
        ActivityManager mAM = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = mAM.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfoList != null && runningServiceInfoList.size() > 0) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
                if (runningServiceInfo.service.getClassName().equals(className)) {
                    Intent mIntent = new Intent();
                    mIntent.setComponent(runningServiceInfo.service);
                    context.stopService(mIntent);
                }
            }
        }
    }
    /**
     *   服务监控
     */
    public static void MonitoringService(Context context, boolean checkSipService,
                                         boolean checkCardService, boolean checkJPushService){
        boolean isSipService = false;
        boolean isCardService = false;
        boolean isJPushService = false;
        long checkStartTime = System.currentTimeMillis();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningServices()方法得到了当前正在运行的Service的列表
        List<ActivityManager.RunningServiceInfo> runServiceList = am.getRunningServices(Integer.MAX_VALUE);
        // Services are matched by hard-coded class-name strings, so renaming or moving either
        // class means updating these literals.
        for(ActivityManager.RunningServiceInfo serviceInfo: runServiceList){//得到所有正在运行的服务的列表
            if("com.zenrevo.daas.guard.sip.ZmtService".equals(serviceInfo.service.getClassName())){
                isSipService = true;
            }
            if("com.zenrevo.daas.guard.sip.service.BootService".equals(serviceInfo.service.getClassName())){
                isCardService = true;
            }
        }
        long checkEndTime = System.currentTimeMillis();
        String checkServiceTag = "检测服务耗时 操作 ： " + (checkEndTime - checkStartTime) + "ms";
        Log.e(TAG,checkServiceTag);
        LogUtil.e("Util MonitoringService isSipService : " + isSipService + " isCardService : " + isCardService
                + " isJPushService : " + isJPushService);
//        监控结果的处理
        if(!isSipService && checkSipService){
            try {
                Intent sipIntent = new Intent(context, ZmtService.class);
                context.startService(sipIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!isCardService && checkCardService){
            try {
                Intent cardIntent = new Intent(context, BootService.class);
                context.startService(cardIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
//        检查sip sdk
        if(isSipService && checkSipService){
            ZmtServiceUtils.sip_checksdk();
        }
        long startEndTime = System.currentTimeMillis();
        String startServiceTag = "启动服务耗时 ： " + (startEndTime - checkEndTime) + "ms";
        Log.e(TAG,startServiceTag);
    }

    /**
     * 重启ZmtService服务
     * @param context
     */
    public static void restartZmtService(final Context context) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        boolean isSipService = false;
        // Stops at the first match.
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(ZmtService.class.getName())) {
                isSipService = true;
                break;
            }
        }
        LogUtil.i("isSipService = " + isSipService);
        // A missing service is started; a running one is asked to register again instead of being
        // restarted.
        if (!isSipService) {
            try {
                Intent intent = new Intent(context, ZmtService.class);
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ZmtServiceUtils.sip_registe();
        }
    }
    /**
     * 添加sip
     */
    public static void addSip(final Context context) {
        // Both flags are set before the credentials are checked, so they stay true even when no
        // account is added.
        SPUtil.putBoolean(context, "main_to_sip", true);
        UserDb.setKeyAddSip(context,true);
        SipInfo sInfo = new SipInfo();
        String sipN = AESUtil.decrypt(UserDb.getUserSip(context));//sipN
        String sipP = AESUtil.decrypt(UserDb.getUserSip_Pwd(context));//sip_PassWord
        String ip = AESUtil.decrypt(UserDb.getUserSip_IP(context));//ip
        int sipT = UserDb.getUserSIP_REG_CYCLE(context);//SIP_REG_CYCLE time
        int sip_type = UserDb.getUserSIP_REG_TYPE(context);//SIP_REG_TYPE
        String port = AESUtil.decrypt(UserDb.getUserSip_port(context));//sip端口
        LogUtil.i(sipN+" "+sipT+" "+sip_type);
        // A value of -1 from the cycle or type getter means unset. If any field is empty or unset,
        // nothing is sent.
        if (!TextUtils.isEmpty(sipN) && !TextUtils.isEmpty(sipP) && !TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port) && sipT != -1 && sip_type != -1) {
            sInfo.setSipNumber(sipN);
            sInfo.setSipPassword(sipP);
            sInfo.setServerIP(ip);
            sInfo.setSipTime(sipT);
            sInfo.setSip_type(sip_type);
            sInfo.setServerPort(port);
            ZmtServiceUtils.sip_add(sInfo);
        }
    }

    /**
     * 判断是否需要重新添加sip
     *
     * @param context
     */
    @SuppressWarnings("unused")
    private static void ReAddSip(final Context context) {
        // Does nothing unless an account was flagged for adding and the call state is hangup.
        if(!UserDb.getKeyAddSip(context)) return;
        if (ZmtService.STATE_HANGUP != ZmtService.getCallState())
            return;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 1.5 s, an account that was already added is re-registered; otherwise the
                // full add is repeated.
                if (ZmtService.isAddAccountState()) {
                    ZmtServiceUtils.sip_registe();
                } else {
                    addSip(context);
                }
            }

        }, 1500);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density 2.0,
        // 10.3 dp gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding. For example, 25 px at density 1.5 gives 16.67 + 0.5, which
        // becomes 17.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 判断是否为空,包含null,/t,/n,空格
     *
     * @param s
     * @return
     */
    public static boolean isEmpty(String s) {
        if (s == null)
            return true;
        if (s.length() == 0)
            return true;
        // trim drops leading and trailing characters up to and including space, so "\t\n " counts
        // as empty.
        if (s.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * Holds the context only through a weak reference, so a pending message does not keep the
     * context alive.
     */
    static class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context){
            weakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, whatever its what value, triggers an offline-call notice with
            // argument 0.
            super.handleMessage(msg);
            // 通知离线呼叫
            ZmtServiceUtils.offlineCall(0);
        }
    }
}
