// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.utilscore.callback;

import java.util.List;

/** Outcome of a permission request. */
public interface PermissionListener {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions);
}
