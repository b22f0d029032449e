// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.user.api;

/** Result of a call that succeeds or fails. */
public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
