package com.zenrevo.daas.lib_bluetooth;

import android.bluetooth.BluetoothDevice;

import com.zenrevo.daas.protobuflib.ByteUtil;

import java.util.UUID;

/**
 * One side of the door's BLE link: the app as client (BleClientUtils) or as server
 * (BleServerUtils). Both exchange data over the service SERVICE_UUID, the client writing
 * WRITE_UUID and hearing NOTIFY_UUID. Scanning and connecting belong to the client side only.
 */
public abstract class BlueTooth {

    protected static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    protected static final UUID NOTIFY_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    protected static final UUID WRITE_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    protected static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public void startScan() {
    }

    public void stopScan() {
    }

    public void connect(BluetoothDevice device) {
    }

    public void setMtu(int mtu) {
    }

    public void disconnect() {
    }

    public abstract void sendData(byte[] data);

    public abstract void close();

    protected static String bin2HexStr(byte[] bytes) {
        return ByteUtil.bin2HexStr(bytes);
    }
}
