package com.zenrevo.daas.guard.sip.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenrevo.daas.common.utils.log.LogUtil;

/**
 * The second keep-alive service SipUtils.MonitoringService starts beside ZmtService: it holds the
 * process while the app is in the background and asks to be restarted when the system ends it.
 */
public class BootService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("BootService", "started");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
