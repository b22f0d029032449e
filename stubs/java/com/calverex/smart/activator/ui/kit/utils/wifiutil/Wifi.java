// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils.wifiutil;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.calverex.smart.home.sdk.SdkStore;

/** The phone's Wi-Fi. */
public final class Wifi {
    private Wifi() {
    }

    public static String getCurrentSsid() {
        WifiManager wifi = (WifiManager) SdkStore.get().app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    public static String currentSSID() {
        return getCurrentSsid();
    }

    public static int getPasswordMinLength() {
        return 8;
    }

    public static void openWifiSetting() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkStore.get().app.startActivity(intent);
    }
}
