/*
 * Handles a recurring alarm broadcast: each receipt posts "refreshntp" to MainActivity over RxBus,
 * re-arms the alarm five minutes ahead, and counts receipts while the app is in the background,
 * killing its processes once the count exceeds 12.
 */
package com.zenrevo.daas.guard.ntp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.main.MainActivity;

public class NtpAlarmBrocast extends BroadcastReceiver {
    /**
     * Background receipts seen by this receiver instance; reset to 0 when the app is in front.
     */
    private int count = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.get().post(MainActivity.class.getSimpleName(), "refreshntp");
        startTimer(context);
        // kill the app after it has stayed in the background for too many alarm cycles
        if(!BaseApplication.isFront()){
            count++;
            if(count>12){
                AppUtils.killAllProcesses(context);
            }
        }else{
            count = 0;
        }
    }

    private void startTimer(Context context){
        AlarmManager alarmManager= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent();
        i.setAction("com.zenrevo.daas.ntp.alarm");
        i.setPackage("com.zenrevo.daas.android");
        PendingIntent pi= PendingIntent.getBroadcast(context,257,i,0);
        // set() arms a single alarm, so the chain continues only because each onReceive arms the
        // next one, 5*60*1000 = 300000 ms later.
        alarmManager.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+5*60*1000,pi);
    }
}
