/*
 * Persists one boolean, whether hands-free is on, in a private preferences file shared across
 * processes. The save and read methods open the same file and key, so a value saved by one is what
 * the other returns.
 */
package com.zenrevo.daas.guard.sip.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrevo.daas.common.base.BaseApplication;

public class CallSettingsDb {

    private static String IS_OPEN_HANDS_FREE = "is_open_hands_free";
    private static String DB_NAME = "CALLSETTINGS";

    /**
     * A null context falls back to the application context. commit writes synchronously, and its
     * boolean result is dropped.
     */
    public static void saveIsOpenHandsFree(Context context, boolean isOpenHandsFree){
        if (context == null){
            context = BaseApplication.getContext();
        }
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean(IS_OPEN_HANDS_FREE,isOpenHandsFree).commit();
    }

    public static boolean IsOpenHandsFree(Context context){
        if (context == null){
            context = BaseApplication.getContext();
        }
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // Returns false until a value has been saved.
        return sp.getBoolean(IS_OPEN_HANDS_FREE,false);
    }
}
