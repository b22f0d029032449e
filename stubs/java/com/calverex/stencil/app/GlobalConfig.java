// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.app;

/** Build-wide flags of the SDK. */
public final class GlobalConfig {
    public static boolean DEBUG = false;

    private GlobalConfig() {
    }
}
