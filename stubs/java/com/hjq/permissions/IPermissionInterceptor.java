// Stand-in for XXPermissions (com.hjq.permissions, not served): the steps of a request, each of which an app may take over (for example to explain the
// request first, or to tell the user what was denied); by default they ask the system and report to the callback.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionRequest.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(grantedPermissions, all);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(deniedPermissions, never);
    }
}
