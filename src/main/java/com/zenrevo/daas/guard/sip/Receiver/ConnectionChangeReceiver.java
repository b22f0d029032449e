/*
 * Reacts to system broadcasts by bringing SIP registration in line with connectivity. When a
 * connectivity change finds the network up, MainActivity listeners are told to refresh and the
 * account is registered again. When the network is down, an open call screen is told the call
 * ended and the registration is deleted. On boot it calls SipUtils.MonitoringService with all
 * three flags true. The SIP add and delete calls run on ThreadPools rather than on the broadcast
 * thread.
 */
package com.zenrevo.daas.guard.sip.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.sip.SipCallActivity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.event.SipCallEvent;
import com.zenrevo.daas.guard.sip.utils.SipUtils;

/**
 * 网络改变receiver
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals accepts a null action, so an intent without one matches neither branch
        // and is ignored.
        if (TextUtils.equals(action, CONNECTIVITY_CHANGE_ACTION)) {
            LogUtil.i("网络改变==" + NetworkUtil.isNetworkConnected(context));
            if (NetworkUtil.isNetworkConnected(context)) {
                // The refresh message is posted before registration starts, so it does not wait
                // for the pool task.
                RxBus.get().post(MainActivity.class.getSimpleName(), "refreshAll");
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        SipUtils.addSip(context);
                    }
                });
            } else {
                //网络不可用
                if (SipCallActivity.isExist()) {
                    //如果是在呼叫中
                    SipCallEvent sEvent = new SipCallEvent();
                    sEvent.setType(2);
                    RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
                }
                // The deletion runs whether or not a call screen was open.
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        ZmtServiceUtils.sip_delete();
                    }
                });
            }
        } else if (TextUtils.equals(action, BOOT_COMPLETED)) {
            // This passes true for the second flag, whereas TickBroadcastReceiver's tick and
            // screen-on paths pass false there.
            SipUtils.MonitoringService(context, true, true, true);
        }
    }
}
