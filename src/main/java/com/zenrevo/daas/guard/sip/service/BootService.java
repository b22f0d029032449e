package com.zenrevo.daas.guard.sip.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.Receiver.TickBroadcastReceiver;

/**
 * Second keep-alive service, started with ZmtService by SipUtils.MonitoringService. TIME_TICK and
 * SCREEN_ON reach only receivers registered at run time, so this service holds the
 * TickBroadcastReceiver that checks ZmtService every five minutes and on unlock.
 */
public class BootService extends Service {
    private TickBroadcastReceiver tickReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("BootService created");
        tickReceiver = new TickBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(tickReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(tickReceiver);
        super.onDestroy();
    }
}
