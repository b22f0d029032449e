// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.sec.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.home.sdk.SdkStore;

/** The SDK's global preferences. */
public final class ThingSecurityPreferenceGlobalUtil {
    private ThingSecurityPreferenceGlobalUtil() {
    }

    private static SharedPreferences prefs() {
        return SdkStore.get().app.getSharedPreferences("thing_global", Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The string under {@code key}; empty when none is stored. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }
}
