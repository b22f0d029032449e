/*
 * s and l only pick the duration. show then posts the toast to the main thread through one shared
 * Handler, so a call from a worker thread shows its toast a little later rather than at once.
 */
package com.zenrevo.daas.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenrevo.daas.common.base.BaseApplication;

/**
 * Toasts on the application context that may be called from any thread; empty texts are skipped.
 */
public class ToastUtil1 {

    /**
     * Bound to the main Looper when the class loads, so every post runs on the UI thread whichever
     * thread called s or l.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void s(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void l(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Null and "" both count as empty, so no blank toast is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getContext(), msg, duration).show();
            }
        });
    }
}
