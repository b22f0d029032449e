package com.zenrevo.daas.guard.Utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True for a click less than a second after the last one that counted; such a click is to be
     * ignored and does not count itself.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
