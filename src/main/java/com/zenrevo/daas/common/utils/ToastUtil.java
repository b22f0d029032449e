/*
 * Shows a toast on the context the caller passes in. The short and long helpers and the
 * resource-id variant all go through show, which does nothing when the context is null.
 */
package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * Any duration other than Toast.LENGTH_LONG shows as short.
     */
    public static void show(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        // Unlike ToastUtil1, nothing here posts to the main thread, so makeText runs on the
        // caller's thread and that thread needs a Looper.
        Toast.makeText(context, msg, duration).show();
    }
}
