// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.optimus.sdk;

import android.app.Application;

import com.calverex.smart.home.sdk.SdkStore;

/** Starts the business bundles; the app's bundle entries need no setup here. */
public final class ThingOptimusSdk {
    private ThingOptimusSdk() {
    }

    public static void init(Application application) {
        if (SdkStore.get().app == null) SdkStore.get().app = application;
    }
}
