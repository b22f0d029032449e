/*
 * Startup task that applies the debug flag given at construction to LogUtil when it runs.
 */
package com.zenrevo.daas.android.tasks;

import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.android.launchstarter.task.Task;

public class DebugManagerTask extends Task {
    private boolean isDebugOpen;

    public DebugManagerTask(boolean isDebugOpen) {
        this.isDebugOpen = isDebugOpen;
    }

    @Override
    public void run() {
        LogUtil.setDebug(this.isDebugOpen);
    }
}
