/*
 * Receives the geofence broadcast from the location service and hands its intent unchanged to
 * HwGeoFenceTransitionsJobIntentService for background handling.
 */
package com.calverex.sdk.geofence.hw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HwGeoFenceReceiver extends BroadcastReceiver {
    public HwGeoFenceReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // intent：地理围栏触发后用户在意图里自定义的数据，
        HwGeoFenceTransitionsJobIntentService.enqueueWork(context, intent);

    }
}
