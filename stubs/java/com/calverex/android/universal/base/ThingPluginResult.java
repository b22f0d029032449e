// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

/** The result of a mini-app plugin call. */
public class ThingPluginResult<T> {
    public String errorCode;
    public String errorMsg;
    public T data;

    public ThingPluginResult(String errorCode, String errorMsg, T data) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
