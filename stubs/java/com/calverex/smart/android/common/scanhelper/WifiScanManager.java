// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.common.scanhelper;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.calverex.smart.home.sdk.SdkStore;

import java.util.ArrayList;
import java.util.List;

/** The last Wi-Fi scan of the phone. */
public final class WifiScanManager {
    private static final WifiScanManager INSTANCE = new WifiScanManager();

    public static WifiScanManager getInstance() {
        return INSTANCE;
    }

    public List<ScanResult> getScanCache() {
        WifiManager wifi = (WifiManager) SdkStore.get().app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifi == null ? null : wifi.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }
}
