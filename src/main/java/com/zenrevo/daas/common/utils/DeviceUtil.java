/*
 * Supplies a device id and the app's language. The id is the platform Android id when one is
 * given; otherwise it is a random id made once and reused from the private "abb_device"
 * preferences on later calls.
 */
package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {

    private static final String PREFS = "abb_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * A stable id for this installation: the Android id, else a random UUID kept in preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
        if (id == null) {
            // This gives 32 hex characters: the 36-character UUID with its four hyphens removed.
            id = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The app's current language, e.g. "zh".
     */
    public static String getLanguage(Context context) {
        // The first locale of the resources' configuration, which can differ from the system
        // default.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }
}
