// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.calverex.smart.permission.ui.callback.LimitTimeCallBack;
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission checks of pairing: what the phone granted, reported to the listener (no prompt is shown). */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean isBleSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean checkOneLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean checkSystemGPSLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The scene, force flag and limit callback are ignored here, and no request dialog is shown;
     * the answer rests only on whether both Bluetooth permissions are already granted.
     */
    public static void requestBlueScanPermission(Context context, String scene, boolean force, PermissionUIListener listener,
                                                 PermissionUIDismissListener dismissListener, LimitTimeCallBack limit) {
        report(context, listener, dismissListener, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static void requestLocationPermission(Context context, String scene, boolean force, String tip, PermissionUIListener listener,
                                                 PermissionUIDismissListener dismissListener, LimitTimeCallBack limit) {
        // Likewise the scene, force flag, tip and limit callback are ignored; only fine location
        // is checked.
        report(context, listener, dismissListener, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reports synchronously on the caller's thread: onGranted with every asked permission and true
     * when none is missing, else onDenied with just the missing ones; onDismiss follows in both
     * cases.
     */
    private static void report(Context context, PermissionUIListener listener, PermissionUIDismissListener dismissListener,
                               String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!granted(context, p)) denied.add(p);
        if (denied.isEmpty()) {
            listener.onGranted(Arrays.asList(permissions), true);
        } else {
            listener.onDenied(denied);
        }
        dismissListener.onDismiss();
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
