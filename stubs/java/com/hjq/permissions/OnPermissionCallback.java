// Stand-in for XXPermissions (com.hjq.permissions, not served): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: the user asked not to be asked again, so only the app settings screen can grant them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
