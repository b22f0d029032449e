/*
 * Lazily created process-wide holder for one ScheduledThreadPoolExecutor with a core size of two,
 * reached through getInstance and used by executeSingleThread.
 */
package com.calverex.smart.android.hardware.service;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class MonitorExecutor {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MonitorExecutor mThingExecutor;

    private ScheduledThreadPoolExecutor mScheduledThreadPoolExecutor;

    /**
     * Public, so new MonitorExecutor() creates a separate pool outside the shared instance.
     */
    public MonitorExecutor() {
        mScheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
    }

    public static MonitorExecutor getInstance() {
        if (mThingExecutor == null) {
            synchronized (MonitorExecutor.class) {
                if (mThingExecutor == null) {
                    mThingExecutor = new MonitorExecutor();
                }
            }
        }
        return mThingExecutor;
    }

    public void executeSingleThread(Runnable runnable) {
        getScheduledThreadPoolExecutor().execute(runnable);
    }

    public ScheduledThreadPoolExecutor getScheduledThreadPoolExecutor() {
        return mScheduledThreadPoolExecutor;
    }
}
