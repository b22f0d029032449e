/*
 * Every accessor opens the private "abb_sp_util" preferences through sp and writes with apply, so
 * a new value can be read at once while the disk write happens later. The plain getters return the
 * given default for a missing key, and getString without a default returns "". Objects are stored
 * as one unwrapped Base64 string of their serialized bytes and read back the same way.
 */
package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's general preferences file. Serializable objects are kept as Base64 of their Java
 * serialization.
 */
public class SPUtil {

    private static final String FILE_NAME = "abb_sp_util";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    /**
     * A value that cannot be serialized is not stored.
     */
    public static void putSerializableObject(Context context, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffer into bytes before they are copied;
            // without it the stored string could be incomplete.
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing readable is stored under the key.
     */
    public static Object getSerializableObject(Context context, String key) {
        // The key must have been written by putSerializableObject, since a non-string value under
        // it throws ClassCastException here, before the try.
        String stored = sp(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            // An object whose class has changed incompatibly since it was stored gives null, as
            // does a malformed Base64 string.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
