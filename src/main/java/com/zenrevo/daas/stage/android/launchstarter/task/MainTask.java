package com.zenrevo.daas.stage.android.launchstarter.task;

/**
 * Base for tasks whose runOnMainThread() is fixed to true.
 */
public abstract class MainTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
