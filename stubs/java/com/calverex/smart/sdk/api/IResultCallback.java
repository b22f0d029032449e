// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

/** Result of a call that returns nothing. */
public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
