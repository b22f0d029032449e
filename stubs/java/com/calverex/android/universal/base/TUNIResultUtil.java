// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;

/** Answers a plugin call with success or an error. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TUNIResultUtil {
    private TUNIResultUtil() {
    }

    public static void success(ITUNIChannelCallback callback) {
        success(callback, null);
    }

    public static <T> void success(ITUNIChannelCallback<ThingPluginResult<T>> callback, T data) {
        if (callback != null) callback.onResult(new ThingPluginResult<>(null, null, data));
    }

    public static void error(ITUNIChannelCallback callback, TUNIPluginError error) {
        error(callback, error, error.getMessage());
    }

    public static void error(ITUNIChannelCallback callback, TUNIPluginError error, String message) {
        if (callback != null) callback.onResult(new ThingPluginResult(String.valueOf(error.getCode()), message, null));
    }
}
