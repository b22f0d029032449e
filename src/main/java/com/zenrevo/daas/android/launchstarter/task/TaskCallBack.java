/*
 * Callback interface with a single argument-free call method for callers to implement.
 */
package com.zenrevo.daas.android.launchstarter.task;

public interface TaskCallBack {
    void call();
}
