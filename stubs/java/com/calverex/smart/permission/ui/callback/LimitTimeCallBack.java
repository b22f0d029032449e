// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.permission.ui.callback;

/** Told whether a permission request was limited. */
public interface LimitTimeCallBack {
    void ifHitTimeLimit(boolean ifLimit);
}
