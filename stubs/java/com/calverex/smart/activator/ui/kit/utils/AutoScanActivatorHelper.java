// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.calverex.smart.activator.ui.kit.enums.HardwareModuleState;

/** Reads the Bluetooth and location state of the phone. */
public final class AutoScanActivatorHelper {
    private AutoScanActivatorHelper() {
    }

    public static HardwareModuleState obtainBluetoothState(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return new HardwareModuleState.Unavailable(1);
        return adapter.isEnabled() ? new HardwareModuleState.Available() : new HardwareModuleState.Closed();
    }

    public static HardwareModuleState obtainLocationState(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new HardwareModuleState.Unavailable(2);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? new HardwareModuleState.Available() : new HardwareModuleState.Closed();
    }
}
