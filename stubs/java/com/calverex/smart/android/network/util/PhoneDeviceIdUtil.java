// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network.util;

import android.content.Context;
import android.provider.Settings;

/** An id of the phone. */
public final class PhoneDeviceIdUtil {
    private PhoneDeviceIdUtil() {
    }

    public static String getDeviceID(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
