// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.permission.ui.callback;

import java.util.List;

/** Outcome of a permission prompt. */
public interface PermissionUIListener {
    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onGranted(List<String> permissions, boolean all) {
    }

    default void onDenied(List<String> permissions) {
    }

    default void onPermissionOriginResult(String[] permissions, int[] grantResults) {
    }
}
