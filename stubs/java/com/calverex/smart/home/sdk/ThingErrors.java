// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.SdkStore;

/** The error codes the stand-in answers with, and the need-login signal. */
public final class ThingErrors {
    public static final String SESSION_INVALID = "USER_SESSION_INVALID";
    public static final String NOT_FOUND = "RESOURCE_NOT_FOUND";
    public static final String PARAM_ERROR = "PARAM_ERROR";
    public static final String TIMEOUT = "TIMEOUT";
    /** A pairing of the activator that found no device in time (the code the app's pairing screens test for). */
    public static final String ACTIVATOR_TIMEOUT = "1006";
    public static final String UNSUPPORTED = "NOT_SUPPORTED";

    private ThingErrors() {
    }

    /** Tells the app's need-login listener that the session is gone. */
    public static void needLogin() {
        SdkStore store = SdkStore.get();
        if (store.needLoginListener != null) {
            SdkStore.post(() -> store.needLoginListener.onNeedLogin(store.app));
        }
    }
}
