// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.asynclib.schedulers;

import java.util.concurrent.Executor;

import com.calverex.smart.home.sdk.SdkStore;

/** Schedulers of the vendor modules. */
public final class ThreadEnv {
    private ThreadEnv() {
    }

    /** Runs work on the main thread. */
    public static Executor ui() {
        return SdkStore::post;
    }
}
