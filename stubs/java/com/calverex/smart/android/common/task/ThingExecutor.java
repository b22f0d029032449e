// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's worker threads. */
public final class ThingExecutor {
    private static final ThingExecutor INSTANCE = new ThingExecutor();

    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64), new ThreadPoolExecutor.CallerRunsPolicy());

    public static ThingExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a worker, or on the caller when all are busy. */
    public void excutorCallerRunsPolicy(Runnable task) {
        pool.execute(task);
    }

    public ExecutorService getThingExecutorService() {
        return pool;
    }
}
