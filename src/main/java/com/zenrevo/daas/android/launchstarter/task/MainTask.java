/*
 * Base for startup tasks that must run on the main thread: runOnMainThread always returns true.
 */
package com.zenrevo.daas.android.launchstarter.task;

public abstract class MainTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
