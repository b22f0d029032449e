/*
 * Hooks into the permission library's request step. It first checks each requested permission and
 * shows the given description as a long toast if any is still missing. It then hands over to the
 * interface's default request so the normal flow goes on.
 */
package com.zenrevo.daas.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Tells the user why the permissions are wanted, while the system asks for those not yet held.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String mDescription;

    public PermissionInterceptor(String description) {
        mDescription = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : allPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // Nothing is shown when the description is null or empty, or when every permission is
        // already held.
        if (!allGranted && !TextUtils.isEmpty(mDescription)) {
            Toast.makeText(activity, mDescription, Toast.LENGTH_LONG).show();
        }
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }
}
