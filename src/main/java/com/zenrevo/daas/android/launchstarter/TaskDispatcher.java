/*
 * Runs a launch sequence. init records the context and whether this is the main process, and
 * createInstance refuses to build a dispatcher before that. addTask collects tasks, and start
 * dispatches them and then blocks on a latch sized by the needWait tasks. Each task body runs the
 * task, then its tail runnable, then its callback when needCall is true.
 */
package com.zenrevo.daas.android.launchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.zenrevo.daas.android.launchstarter.task.Task;
import com.zenrevo.daas.common.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start-up tasks in the order added: main-thread tasks at once, the others on their
 * executors; start() returns when the tasks that need waiting for are done (at most WAIT_TIME ms).
 */
public class TaskDispatcher {

    private static final long WAIT_TIME = 10000;

    /**
     * These are static, so every dispatcher shares the one init; a null sContext is how
     * createInstance tells that init has not run.
     */
    private static Context sContext;
    private static boolean sIsMainProcess;

    private final List<Task> tasks = new ArrayList<>();

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        sContext = context;
        sIsMainProcess = isMainProcess(context);
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init must run first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        // Counting first sizes the latch for every needWait task, including those skipped below.
        int waited = 0;
        for (Task task : tasks) {
            if (task.needWait()) {
                waited++;
            }
        }
        final CountDownLatch waitFor = new CountDownLatch(waited);
        for (final Task task : tasks) {
            // Skipped needWait tasks still count down; otherwise start would sit out the whole
            // timeout. Example: three needWait tasks with one skipped give a latch of 3, the skip
            // brings it to 2, and the other two bring it to 0.
            if (task.onlyInMainProcess() && !sIsMainProcess) {
                if (task.needWait()) {
                    waitFor.countDown();
                }
                continue;
            }
            Runnable body = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                        if (task.getTailRunnable() != null) {
                            task.getTailRunnable().run();
                        }
                        if (task.needCall() && task.getTaskCallBack() != null) {
                            task.getTaskCallBack().call();
                        }
                    } catch (Throwable e) {
                        LogUtil.e("TaskDispatcher", task.getClass().getSimpleName() + " failed: " + e);
                    } finally {
                        if (task.needWait()) {
                            waitFor.countDown();
                        }
                    }
                }
            };
            if (task.runOnMainThread()) {
                // Main-thread tasks run inline on the thread that called start, before the next
                // task is dispatched.
                body.run();
            } else {
                task.runOn().execute(body);
            }
        }
        try {
            // The await result is ignored, so a timeout and completion both simply return.
            waitFor.await(WAIT_TIME, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // The main process is the one whose name equals the package name exactly; any
                    // other process name yields false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // When the current pid is not found, this is treated as the main process, so
        // onlyInMainProcess tasks still run.
        return true;
    }
}
