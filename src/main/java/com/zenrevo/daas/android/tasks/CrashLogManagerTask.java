/*
 * Startup task that points logback output at a log folder inside the app's internal files
 * directory, using the file prefix given at construction.
 */
package com.zenrevo.daas.android.tasks;

import android.content.Context;

import com.zenrevo.daas.android.launchstarter.task.Task;
import com.daas.log.LogbackConfigure;

public class CrashLogManagerTask extends Task {
    private Context mContext;
    private String mFilePreFix;

    public CrashLogManagerTask(Context context, String filePreFix) {
        this.mContext = context;
        this.mFilePreFix = filePreFix;
    }

    @Override
    public void run() {
        // The path is built from getFilesDir only when run executes, so the stored context must
        // still be non-null at that point.
        LogbackConfigure.configureLogbackDirectlyIndex(this.mContext.getFilesDir().getAbsolutePath() + "/log", this.mFilePreFix);
    }
}
