// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.permission.ui.callback;

import java.util.List;

/** Outcome of a permission prompt. */
public interface PermissionUIListener {
    void onConfirm();

    void onCancel();

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions);

    void onPermissionOriginResult(String[] permissions, int[] grantResults);
}
