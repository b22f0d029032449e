// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.app;

/** Cloud environments. */
public final class ApiConfig {
    private ApiConfig() {
    }

    public enum EnvConfig {
        ONLINE, PREVIEW, DAILY
    }
}
