/*
 * Receives the local "com.receive.init" broadcast that ABBAppliciation listens for when
 * MainDb.getPripolicy was false at start-up. It then runs the deferred setup: the database and
 * crash-log tasks through TaskDispatcher, push, and the map SDK with the BD09LL coordinate type,
 * all with the application context.
 */
package com.zenrevo.daas.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevo.daas.android.launchstarter.TaskDispatcher;
import com.zenrevo.daas.android.tasks.CrashLogManagerTask;
import com.zenrevo.daas.android.tasks.LitePalInitTask;
import com.zenrevo.daas.guard.push.JPushInitTask;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class InitLocalReceiver extends BroadcastReceiver {
    /**
     * Same text as ABBAppliciation's filePreName, so crash logs get one prefix on both paths.
     */
    private String filePreName = "abb_daas_app";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each matching broadcast repeats the whole setup, and nothing here records that it has
        // already run.
        if (intent.getAction().equals("com.receive.init")) {
            TaskDispatcher.init(context.getApplicationContext());
            TaskDispatcher dispatcher = TaskDispatcher.createInstance();
            dispatcher.addTask(new LitePalInitTask(context.getApplicationContext()))
                    .addTask(new CrashLogManagerTask(context.getApplicationContext(), filePreName))
                    .start();
            new JPushInitTask(context.getApplicationContext()).init();
            SDKInitializer.initialize(context.getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }
    }
}
