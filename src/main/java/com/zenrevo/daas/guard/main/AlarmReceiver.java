/*
 * Broadcast receiver that, on every received intent, starts ZmtService and records the receipt
 * time in milliseconds in lastTime.
 */
package com.zenrevo.daas.guard.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.zenrevo.daas.guard.sip.ZmtService;

public class AlarmReceiver extends BroadcastReceiver {

    MediaPlayer alarmMusic;
    long lastTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        // startService is called regardless of the intent's action or extras.
        Intent startService = new Intent(context, ZmtService.class);
        context.startService(startService);
        long currentTime = System.currentTimeMillis();
        lastTime = currentTime;
    }
}
