/*
 * Callbacks reporting the start, success or failure of a Wi-Fi connection attempt, with an error
 * text on failure.
 */
package com.zenrevo.daas.guard.Utils;

public interface IWifiConnectListener {

    void onConnectStart();

    /**
     * 连接成功
     */
    void onConnectSuccess();

    /**
     * 连接失败
     */
    void onConnectFail(String error);
}
