// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.utilscore.thingpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calverex.utilscore.callback.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime permissions: what is granted is reported; the rest is asked for. */
public final class ThingPermission {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionListener listener;

    private ThingPermission(Activity activity) {
        this.activity = activity;
    }

    public static ThingPermission init(Activity activity) {
        return new ThingPermission(activity);
    }

    public static boolean hasPermissions(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public ThingPermission addPermissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public ThingPermission setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void startRequest() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            listener.onGranted(permissions, true);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1);
            listener.onDenied(denied);
        }
    }
}
