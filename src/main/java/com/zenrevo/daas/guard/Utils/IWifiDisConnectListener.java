/*
 * Callbacks reporting whether a Wi-Fi disconnect succeeded, with an error text on failure.
 */
package com.zenrevo.daas.guard.Utils;

public interface IWifiDisConnectListener {

    void onDisConnectSuccess();

    void onDisConnectFail(String error);
}
