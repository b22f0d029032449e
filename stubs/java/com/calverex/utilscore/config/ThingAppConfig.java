// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.utilscore.config;

import android.app.Application;

import com.calverex.smart.home.sdk.SdkStore;

/** The application the utilities serve. */
public final class ThingAppConfig {
    private ThingAppConfig() {
    }

    public static Application getApplication() {
        return SdkStore.get().app;
    }
}
