// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.permission.ui.callback;

/** Told when a permission prompt closes. */
public interface PermissionUIDismissListener {
    default void onDismiss() {
    }

    default void onDenyCancelClick() {
    }

    default void onDenyConfirmClick() {
    }
}
