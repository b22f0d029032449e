/*
 * Declares what each startup task exposes: a run body, dependencies by Task subclass, threading,
 * priority, process and wait flags, and a callback setter.
 */
package com.zenrevo.daas.android.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {
    /**
     * Dependencies are named by Task subclass, not by instance.
     */
    List<Class<? extends Task>> dependsOn();

    Runnable getTailRunnable();

    boolean needCall();

    boolean needWait();

    boolean onlyInMainProcess();

    int priority();

    void run();

    Executor runOn();

    /**
     * MainTask subclasses always return true here.
     */
    boolean runOnMainThread();

    void setTaskCallBack(TaskCallBack taskCallBack);
}
