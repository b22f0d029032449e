// Stand-in for Huawei HMS push (com.huawei.hms.push, not served). The push service is not to be had: the app's
// subclass is told of a message when the service is started with a "message" extra.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("message")) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra("message")));
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
