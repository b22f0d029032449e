// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.thingpackconfig;

/** Build-time feature switches of the vendor bundles; none are packed here, so each keeps the app's value. */
public final class PackConfig {
    private PackConfig() {
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return defaultValue;
    }
}
