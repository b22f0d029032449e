package com.zenrevo.daas.lib_bluetooth.client;

import android.bluetooth.BluetoothDevice;

public interface BleClientCallBack {
    /**
     * Data the device notified.
     */
    void result(byte[] data);

    /**
     * 0 once the link and its data channel are ready, 1 when the link is lost or failed.
     */
    void connectStatus(int status);

    void setMtuStatus(boolean status);

    void resultMtuNum(int mtu);

    /**
     * A device seen by the scan.
     */
    void scanResult(BluetoothDevice device);
}
