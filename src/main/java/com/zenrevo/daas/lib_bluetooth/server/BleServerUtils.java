/*
 * Runs this device as a BLE peripheral: construction starts connectable advertising and opens a
 * GATT server with one primary service holding a notify characteristic (ff01) and a write
 * characteristic (ff02). Bytes a central writes arrive in the server callback, which acknowledges
 * them, remembers the writing device and passes the bytes to BleServerCallBack, along with
 * connection codes 0 (connected) and 1 (anything else). sendData pushes bytes back as a
 * notification on ff01 to that last writing device, so nothing can be sent until a central has
 * written at least once. close stops advertising and closes the GATT server.
 */
package com.zenrevo.daas.lib_bluetooth.server;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.TextView;

import com.zenrevo.daas.lib_bluetooth.BlueTooth;

import java.util.Arrays;
import java.util.UUID;

public class BleServerUtils extends BlueTooth{
    private static final String TAG = BleServerUtils.class.getSimpleName();
    private Context mContext;
    /**
     * Receives connection codes and written bytes; it may be null, and each place that calls it
     * checks for null first.
     */
    private final BleServerCallBack mBleServerCallBack;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;                       //广播
    private BluetoothGattServer mBluetoothGattServer;                                 //GATT服务器
    /**
     * Kept as a field because sendData sets its value and notifies on it after init has built it.
     */
    private BluetoothGattCharacteristic characteristicRead;
    /**
     * Last device that wrote to a characteristic and the target of sendData; it stays null until
     * the first write, so sendData does nothing before then.
     */
    private BluetoothDevice bleDev;
    private TextView mTips;
    /**
     * Start results only reach the log, not BleServerCallBack; close passes this same instance to
     * stopAdvertising, which needs the callback used at start.
     */
    private final AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Log.i(TAG,"BLE广播开启成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            Log.i(TAG,"BLE广播开启失败,错误码:"+errorCode);
        }
    };
    /**
     * Handles the GATT requests from connected centrals; write requests are the only path by which
     * bytes reach BleServerCallBack.
     */
    private final BluetoothGattServerCallback mBluetoothGattServerCallback = new BluetoothGattServerCallback() {

        // Collapses the state into two codes: 0 only when status is GATT_SUCCESS and the new state
        // is connected; a disconnect, an intermediate state or any failed status all give 1.
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            Log.i(TAG, String.format("onConnectionStateChange:%s,%s,%s,%s",device.getName(),device.getAddress(),status,newState));
            if(status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothGatt.STATE_CONNECTED){
                if(mBleServerCallBack != null)
                    mBleServerCallBack.bleConnect(0);
            }else{
                if(mBleServerCallBack != null)
                    mBleServerCallBack.bleConnect(1);
            }
        }

        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            // In the failure branch the status is concatenated into the format pattern itself, so
            // %s is filled only by the service UUID.
            Log.i(TAG, String.format(status == BluetoothGatt.GATT_SUCCESS ? "添加服务[%s]成功":"添加服务[%s]失败,错误码:" + status, service.getUuid()));
        }

        // Only logs the read request and its offset.
        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            Log.i(TAG, String.format("onCharacteristicReadRequest:%s,%s,%s,%s,%s", device.getName(), device.getAddress(), requestId, offset, characteristic.getUuid()));
        }

        // Acknowledges each write by echoing the received bytes with GATT_SUCCESS at the same
        // offset, even when responseNeeded is false. The characteristic UUID is not checked, and
        // with preparedWrite each queued piece is forwarded as it arrives rather than after
        // onExecuteWrite.
        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] requestBytes) {
            Log.i(TAG, String.format("onCharacteristicWriteRequest:%s,%s,%s,%s,%s,%s,%s,%s", device.getName(), device.getAddress(), requestId, characteristic.getUuid(), preparedWrite, responseNeeded, offset, bin2HexStr(requestBytes)));
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, requestBytes);

            // Overwritten by every write, so with several centrals sendData follows whichever one
            // wrote most recently.
            bleDev = device;
            if(mBleServerCallBack != null)
                mBleServerCallBack.dataResult(requestBytes);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
            Log.i(TAG, String.format("onDescriptorReadRequest:%s,%s,%s,%s,%s", device.getName(), device.getAddress(), requestId, offset, descriptor.getUuid()));

            // Math.random() lies in [0, 1), so the suffix runs from 0 to 99; for example 0.4237 *
            // 100 = 42.37 truncates to 42, giving DESC_42.
            String desc = "DESC_"+(int) (Math.random() * 100.0);
            // The string is plain ASCII, so each character becomes one byte whatever the default
            // charset.
            byte[] value = desc.getBytes();
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
            Log.i(TAG,"客户端读取Descriptor["+descriptor.getUuid()+"]:\n" + desc);
        }

        // Echoes the written value back but does not store it on the descriptor, so a client
        // writing the 0x2902 configuration value leaves sendData unaffected; it notifies bleDev
        // either way.
        @SuppressLint("MissingPermission")
        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            // Arrays.toString gives signed decimal form, e.g. bytes 0x01 0x00 log as [1, 0].
            String valueStr = Arrays.toString(value);
            Log.i(TAG, String.format("onDescriptorWriteRequest:%s,%s,%s,%s,%s,%s,%s,%s", device.getName(), device.getAddress(), requestId, descriptor.getUuid(), preparedWrite, responseNeeded, offset, valueStr));
            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);

            Log.i(TAG,"客户端写入Descriptor["+descriptor.getUuid()+"]:\n" + valueStr);
        }

        // Only logs; queued prepared writes were already forwarded in
        // onCharacteristicWriteRequest, so execute=false does not take them back.
        @Override
        public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
            Log.i(TAG, String.format("onExecuteWrite:%s,%s,%s,%s", device.getName(), device.getAddress(), requestId, execute));
        }

        // Logs completion of notifications started by sendData; the status is not passed on to
        // BleServerCallBack.
        @Override
        public void onNotificationSent(BluetoothDevice device, int status) {
            Log.i(TAG, String.format("onNotificationSent:%s,%s,%s", device.getName(), device.getAddress(), status));
        }

        // The negotiated MTU is logged but not stored; sendData hands the whole array to one
        // notification without splitting it by MTU.
        @Override
        public void onMtuChanged(BluetoothDevice device, int mtu) {
            Log.i(TAG, String.format("onMtuChanged:%s,%s,%s", device.getName(), device.getAddress(), mtu));
        }
    };

    /**
     * Called once from the constructor after mContext is set; the field initializers have already
     * created both callbacks it passes on. Advertising is started first, then the service is built
     * and registered.
     */
    private void init() {
        // The manager opens the GATT server, while the adapter from getDefaultAdapter supplies the
        // advertiser.
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);   //蓝牙管理
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Connectable advertising is what lets a central open a GATT connection to the server
        // built below.
        AdvertiseSettings mCurrentSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)     //广播模式: 低功耗,平衡,低延迟
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)         //广播TX功率级别: 超低,低,中,高
                .setConnectable(true)                                               //能否连接,广播分为可连接广播和不可连接广播
                .build();
        // Legacy advertising packets hold 31 bytes, so the name, TX level and manufacturer block 1
        // go here and block 2 with the service UUID goes in the scan response; a long device name
        // can still make onStartFailure report the data as too large.
        AdvertiseData mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)                 //包含蓝牙名称
                .setIncludeTxPowerLevel(true)               //包含发射功率级别
                .addManufacturerData(1, new byte[]{23, 33}) //设备厂商数据，自定义
                .build();

        // This UUID must match the service built below, since scanners filtering on ff00 find the
        // device by it.
        AdvertiseData mAdvertiseScanResponse = new AdvertiseData.Builder()
                .addManufacturerData(2, new byte[]{66, 66})                      //厂商自定义数据
                .addServiceUuid(new ParcelUuid(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb")))     //设置服务UUID
                .build();
        // getBluetoothLeAdvertiser returns null when Bluetooth is off or LE advertising is
        // unsupported; the GATT server is then still opened below but nothing is advertised.
        mBluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();   //蓝牙广播
        if (mBluetoothLeAdvertiser != null)
            mBluetoothLeAdvertiser.startAdvertising(mCurrentSettings, mAdvertiseData, mAdvertiseScanResponse, mAdvertiseCallback);

        // Each UUID is the Bluetooth base UUID with a 16-bit short value: ff00 for the service,
        // ff01 and ff02 for the characteristics.
        BluetoothGattService mService = new BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);//GATT服务，第1个参数为UUID，第2个参数是服务的类型
        characteristicRead = new BluetoothGattCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which centrals
        // write to subscribe to ff01 notifications; those writes land in onDescriptorWriteRequest.
        characteristicRead.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PERMISSION_WRITE));
        mService.addCharacteristic(characteristicRead);
        // ff02 accepts writes only; they land in onCharacteristicWriteRequest and become
        // dataResult calls.
        BluetoothGattCharacteristic characteristicWrite = new BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mService.addCharacteristic(characteristicWrite);
        // If the manager or the server is null, mBluetoothGattServer stays null and sendData skips
        // every call, while advertising may already be running.
        if (bluetoothManager != null)
            mBluetoothGattServer = bluetoothManager.openGattServer(mContext, mBluetoothGattServerCallback);
        if (mBluetoothGattServer != null)
            mBluetoothGattServer.addService(mService);
    }

    /**
     * Advertising and the GATT server start as soon as the object is built; the callback may be
     * null.
     */
    public BleServerUtils(Context context, BleServerCallBack bleServerCallBack){
        mContext = context;
        mBleServerCallBack = bleServerCallBack;
        init();
    }

    /**
     * Sets ff01's value and notifies the last writing device; confirm=false sends a notification
     * rather than an indication, so no client acknowledgement is awaited. Does nothing when the
     * server is null or no central has written yet, and the boolean from
     * notifyCharacteristicChanged is only logged.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void sendData(byte[] data) {
        if(mBluetoothGattServer != null && bleDev != null) {
            characteristicRead.setValue(data);
            boolean result = mBluetoothGattServer.notifyCharacteristicChanged(bleDev, characteristicRead, false);
            Log.e(TAG, "changed ==> " + result);
        }
    }

    /**
     * Stops advertising with the callback used to start it, then closes the server; bleDev and the
     * other fields keep their values.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void close(){
        if(mBluetoothLeAdvertiser != null)
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        if(mBluetoothGattServer != null)
            mBluetoothGattServer.close();
    }
}
