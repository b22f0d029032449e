// Stand-in for XXPermissions (com.hjq.permissions, not served): one request to the system through the activity's result registry
// (ActivityCompat.requestPermissions underneath), its answer split into granted and denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        // Unlike XXPermissions, which asks the system from any Activity, this stub asks only from
        // a ComponentActivity; any other activity shows no system prompt and gets only a report of
        // what is already granted.
        if (!(activity instanceof ComponentActivity)) {
            // no result registry to receive the answer: report what is granted now
            report(activity, permissions, interceptor, callback);
            return;
        }
        String key = "com.hjq.permissions#" + NEXT_KEY.incrementAndGet();
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(activity, permissions, interceptor, callback);
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    static void report(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
    }
}
