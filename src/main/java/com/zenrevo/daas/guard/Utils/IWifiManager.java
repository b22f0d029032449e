/*
 * Contract for a Wi-Fi helper set up with the Application through init. It can check, switch on or
 * off, and open Wi-Fi settings, and can connect or disconnect by SSID with listener callbacks.
 */
package com.zenrevo.daas.guard.Utils;

import android.app.Activity;
import android.app.Application;

public interface IWifiManager {

    void init(Application application);

    boolean isWifiEnabled();

    void openWifiSettingPage(Activity activity);

    void openWifi();

    void closeWifi();

    void connect(String ssid, String password, IWifiConnectListener listener);

    void disConnect(String ssid, IWifiDisConnectListener disConnectListener);
}
