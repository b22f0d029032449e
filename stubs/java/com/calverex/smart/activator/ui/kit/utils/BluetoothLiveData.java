// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils;

import android.bluetooth.BluetoothAdapter;

import androidx.lifecycle.MutableLiveData;

/** Whether Bluetooth is on. */
public final class BluetoothLiveData {
    private static final MutableLiveData<Boolean> DATA = new MutableLiveData<>();

    private BluetoothLiveData() {
    }

    public static MutableLiveData<Boolean> getInstance() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        DATA.postValue(adapter != null && adapter.isEnabled());
        return DATA;
    }
}
