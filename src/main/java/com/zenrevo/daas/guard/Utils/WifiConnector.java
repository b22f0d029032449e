package com.zenrevo.daas.guard.Utils;

import android.net.wifi.WifiManager;

/**
 * Brings the device back onto Wi-Fi: connect() switches Wi-Fi on and reconnects to the saved
 * network.
 */
public class WifiConnector {

    private WifiManager wifiManager;

    public void init(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @SuppressWarnings("deprecation")
    public void connect() {
        if (wifiManager == null) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        wifiManager.reconnect();
    }
}
