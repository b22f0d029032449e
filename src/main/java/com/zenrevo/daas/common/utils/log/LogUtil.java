package com.zenrevo.daas.common.utils.log;

import android.util.Log;

import com.zenrevo.daas.common.utils.FileUtil;

/**
 * The app's log front: i/d go to logcat only while debug output is on, e always does; writeLog
 * also appends the line to the log file.
 */
public class LogUtil {

    private static final String TAG = "abb_daas";
    private static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void writeLog(String msg) {
        i(TAG, msg);
        FileUtil.writeLog(msg);
    }
}
