// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

/** Bluetooth state. */
public final class BLEUtil {
    private BLEUtil() {
    }

    public static boolean checkBLEEnabled(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean checkBLEEnabled(Activity activity, int requestCode) {
        return checkBLEEnabled(activity);
    }
}
