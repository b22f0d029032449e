/*
 * Startup task that initializes LitePal with the context given at construction; LitePal needs this
 * before it can be used for database access.
 */
package com.zenrevo.daas.android.tasks;

import android.content.Context;

import com.zenrevo.daas.android.launchstarter.task.Task;

import org.litepal.LitePalApplication;

public class LitePalInitTask extends Task {
    private Context context;

    public LitePalInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LitePalApplication.initialize(this.context);
        LitePalApplication.initialize(this.context);
    }
}
