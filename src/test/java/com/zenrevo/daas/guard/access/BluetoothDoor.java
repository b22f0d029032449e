package com.zenrevo.daas.guard.access;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.protobuflib.AbstractReceiver;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for a door controller's Bluetooth side (a device, which a test cannot have): it shows
 * up in the app's scan under the name the app looks for ("abb_" and the last four hex digits of
 * its MAC), offers the door's GATT service, takes the app's packages in with the protocol's own
 * receiver and answers each on the notify characteristic. A command signed with the key of the
 * account the door knows opens it.
 */
final class BluetoothDoor extends AbstractReceiver {
    private static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final PublicKey account;
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    /** The commands the door carried out. */
    final ArrayList<OpenDoorParam.OpenDoorCommandParam> opened = new ArrayList<>();

    BluetoothDoor(String mac, PublicKey account) {
        super(512);
        this.account = account;
        device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName("abb_" + mac.replace(":", "").substring(8));
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
    }

    /** Comes into range of the app's scan, once the app scans. */
    void advertise() throws Exception {
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        AccessFlows.waitFor(() -> !scanner.getScanCallbacks().isEmpty());
        ScanResult seen = new ScanResult(device, null, -50, System.nanoTime());
        for (ScanCallback scan : scanner.getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, seen);
        }
    }

    /** Accepts the app's connection and answers each package it writes until it writes no more. */
    void serve() throws Exception {
        AccessFlows.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(device.getAddress());
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        byte[] answered = null;
        byte[] written;
        while ((written = write.getValue()) != null && written != answered) {
            answered = written;
            notify.setValue(read(written));
            app.onCharacteristicChanged(gatt, notify);
        }
    }

    /** The whole command is in: it opens when the account's key signed it. */
    @Override
    protected byte[] doCommand() {
        OpenDoorParam command = new Gson().fromJson(new String(getData(), StandardCharsets.UTF_8), OpenDoorParam.class);
        resetAll();
        String signed = Sha256.getSHA256(new GsonBuilder().disableHtmlEscaping().create().toJson(command.getCommandData()));
        if (command.getSignCommand() == null || !RSAUtil.verify(signed, account, command.getSignCommand())) {
            return new byte[]{OPEN_DOOR_FAILED, 1, 0x02}; // the key is not one the door lets in
        }
        opened.add(command.getCommandData());
        return new byte[]{OPEN_DOOR_SUCCESS, 1};
    }
}
