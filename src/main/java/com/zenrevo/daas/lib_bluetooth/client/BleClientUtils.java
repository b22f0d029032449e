/*
 * Drives the BLE link to a door in a fixed order. startScan reports each seen device, and the
 * caller then passes one to connect. Once connected, the MTU is requested if setMtu gave one, and
 * services are discovered after that. Discovery caches the write characteristic and enables
 * notifications by writing the config descriptor. The callback gets connectStatus 0 only after
 * that write succeeds, or at once when the door offers no notify descriptor. sendData needs both
 * mGatt and mWrite, so writes before discovery finishes are dropped. Calling setMtu before connect
 * makes the MTU request part of the connection sequence.
 */
package com.zenrevo.daas.lib_bluetooth.client;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.Log;

import com.zenrevo.daas.lib_bluetooth.BlueTooth;

/**
 * The app as BLE client of a door: scans, connects, switches on the door's notifications and
 * writes requests to it; everything heard goes to the BleClientCallBack.
 */
@SuppressLint("MissingPermission")
public class BleClientUtils extends BlueTooth {

    private static final String TAG = BleClientUtils.class.getSimpleName();

    private final Context mContext;
    private final BleClientCallBack mCallBack;
    private final BluetoothAdapter mAdapter;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mWrite;
    /**
     * 0 means no MTU request; services are discovered right after connecting.
     */
    private int mMtu;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results are not filtered, so the same device can be reported several times.
            mCallBack.scanResult(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.i(TAG, "scan failed: " + errorCode);
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any other status or state, including a later disconnect, reports 1.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothGatt.STATE_CONNECTED) {
                if (mMtu > 0) {
                    gatt.requestMtu(mMtu);
                } else {
                    gatt.discoverServices();
                }
            } else {
                mCallBack.connectStatus(1);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mCallBack.setMtuStatus(status == BluetoothGatt.GATT_SUCCESS);
            mCallBack.resultMtuNum(mtu);
            // Discovery goes on even when the MTU request failed; only setMtuStatus carries the
            // failure.
            gatt.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // A missing door service reports 1, but the gatt stays open until close.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                mCallBack.connectStatus(1);
                return;
            }
            // May be null if the door lacks this characteristic; sendData then drops every write.
            mWrite = service.getCharacteristic(WRITE_UUID);
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
            // Without the notify characteristic or its descriptor, the link is reported ready at
            // once but hears nothing.
            if (notify != null) {
                gatt.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Returns so readiness is reported from onDescriptorWrite, after the door
                    // confirms the notification switch.
                    gatt.writeDescriptor(descriptor);
                    return;
                }
            }
            mCallBack.connectStatus(0);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mCallBack.connectStatus(status == BluetoothGatt.GATT_SUCCESS ? 0 : 1);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.i(TAG, "received " + bin2HexStr(characteristic.getValue()));
            mCallBack.result(characteristic.getValue());
        }
    };

    public BleClientUtils(Context context, BleClientCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // With no Bluetooth service the adapter is null and scanning does nothing.
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    @Override
    public void startScan() {
        // The scanner is null while Bluetooth is off, so the call is skipped.
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(mScanCallback);
        }
    }

    @Override
    public void stopScan() {
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
    }

    @Override
    public void connect(BluetoothDevice device) {
        // autoConnect false makes one direct attempt; its outcome arrives in
        // onConnectionStateChange.
        mGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * The MTU asked for once connected.
     */
    @Override
    public void setMtu(int mtu) {
        mMtu = mtu;
        // When already connected the request goes out now, and onMtuChanged then runs service
        // discovery again.
        if (mGatt != null) {
            mGatt.requestMtu(mtu);
        }
    }

    @Override
    public void sendData(byte[] data) {
        if (mGatt == null || mWrite == null) {
            Log.i(TAG, "not connected, dropped " + bin2HexStr(data));
            return;
        }
        mWrite.setValue(data);
        mGatt.writeCharacteristic(mWrite);
    }

    @Override
    public void disconnect() {
        if (mGatt != null) {
            // mGatt and mWrite are kept, so close is still needed to release the link.
            mGatt.disconnect();
        }
    }

    @Override
    public void close() {
        if (mGatt != null) {
            mGatt.close();
            // After close both are null, so sendData drops data until a new connect completes
            // discovery.
            mGatt = null;
        }
        mWrite = null;
    }
}
