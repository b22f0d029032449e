/*
 * Runs a periodic SIP service check and a check on screen-on. On every fifth minute tick, and
 * whenever the screen turns on, it calls SipUtils.MonitoringService with flags true, false, true.
 * It also holds helpers that rebuild a SipInfo from the encrypted account fields in UserDb. When
 * no call is active, they either re-register an account that is already added or add it again.
 */
package com.zenrevo.daas.guard.sip.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.ZmtService;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.security.utils.AESUtil;

public class TickBroadcastReceiver extends BroadcastReceiver {
    /**
     * Counts ACTION_TIME_TICK broadcasts seen by this instance; ticks come once a minute, so ticks
     * 5, 10, 15 and so on fire the check, about every five minutes.
     */
    private int count = 0;
    static boolean flg = true;
    private static final String TAG = "yxa";

    /**
     * Number, password, server address and port are AES-decrypted, and the cycle and type are read
     * as ints. If any string is empty or either int is -1, nothing is added. Otherwise the values
     * are copied into a new SipInfo and passed to ZmtServiceUtils.sip_add.
     */
    private static void addSip(Context context) {
        SipInfo sInfo;
        sInfo = new SipInfo();
        String sipN = AESUtil.decrypt(UserDb.getUserSip(context));
        String sipP = AESUtil.decrypt(UserDb.getUserSip_Pwd(context));
        String ip = AESUtil.decrypt(UserDb.getUserSip_IP(context));
        int sipT = UserDb.getUserSIP_REG_CYCLE(context);
        int sip_type = UserDb.getUserSIP_REG_TYPE(context);
        String port = AESUtil.decrypt(UserDb.getUserSip_port(context));
        LogUtil.i(sipN + " " + sipT + " " + sip_type);
        if (TextUtils.isEmpty(sipN) || TextUtils.isEmpty(sipP) || TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || -1 == sipT || -1 == sip_type) {
            return;
        }
        sInfo.setSipNumber(sipN);
        sInfo.setSipPassword(sipP);
        sInfo.setServerIP(ip);
        sInfo.setSipTime(sipT);
        sInfo.setSip_type(sip_type);
        sInfo.setServerPort(port);
        ZmtServiceUtils.sip_add(sInfo);
    }

    /**
     * Acts only when the stored add-SIP flag is set and the call state is STATE_HANGUP. After 1500
     * ms it calls sip_registe if ZmtService reports an added account, otherwise it rebuilds and
     * adds the account.
     */
    private static void ReAddSip(final Context context) {
        //长期注册
        if (!UserDb.getKeyAddSip(context)) {
            return;
        }
        //空闲中
        if (ZmtService.STATE_HANGUP != ZmtService.getCallState()) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ZmtService.isAddAccountState()) {
                    ZmtServiceUtils.sip_registe();
                } else {
                    addSip(context);
                }
            }
        }, 1500);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            count++;
            if (count % 5 == 0) {
                Log.i(TAG, "时间定时");
                SipUtils.MonitoringService(context, true, false, true);
            }

        }
        // This is a separate if rather than else-if, but an intent has one action, so at most one
        // branch runs.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.i(TAG, "解锁");
            // The two timestamps only feed the elapsed-time log line below.
            long a = System.currentTimeMillis();
            SipUtils.MonitoringService(context, true, false, true);
            long b = System.currentTimeMillis();
            String tag = "解锁耗时 ：" + (b - a) + "ms";
            Log.e(TAG, tag);
        }
    }
}
