/*
 * Both methods use the private "abb_share_data" preferences. Types other than Long, Integer,
 * Boolean and Float, and null, take the string path.
 */
package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed preferences: the type of the default value picks how a key is read, the type of the
 * value how it is written.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "abb_share_data";

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default must match the stored type: reading an int key with 0L throws
        // ClassCastException.
        if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default reads a string that falls back to null, and any other default is turned
        // into its text, so a Double 1.5 falls back to "1.5".
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * @param commit true writes synchronously, false in the background
     */
    public static void setParam(Context context, String key, Object object, boolean commit) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // A Double such as 2.5 is stored as "2.5" and later reads back as a String, not a
            // number.
            editor.putString(key, object == null ? null : object.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
