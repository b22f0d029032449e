package com.zenrevo.daas.android.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A start-up task with the defaults of the ITask options: no dependencies, run on a shared
 * background pool in the main process only, nothing to wait for, no callback.
 */
public abstract class Task implements ITask {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private TaskCallBack taskCallBack;

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public int priority() {
        return android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public Executor runOn() {
        return POOL;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public void setTaskCallBack(TaskCallBack taskCallBack) {
        this.taskCallBack = taskCallBack;
    }

    public TaskCallBack getTaskCallBack() {
        return taskCallBack;
    }
}
