// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.utils;

import android.content.Context;

import com.calverex.smart.home.sdk.SdkStore;

/** Preferences of the vendor pages. */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SdkStore.get().app.getSharedPreferences("stencil", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void set(String key, boolean value) {
        SdkStore.get().app.getSharedPreferences("stencil", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
