// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.input.wifi.inter;

/** The Wi-Fi the user chose. */
public interface InputWifiCallback {
    void wifiInfo(String ssid, String password, InputWifiClickTypeEnum clickType);
}
