package com.zenrevo.daas.guard.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for short background work of the screens and the Application.
 */
public class ThreadPools {

    private static final ExecutorService EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
