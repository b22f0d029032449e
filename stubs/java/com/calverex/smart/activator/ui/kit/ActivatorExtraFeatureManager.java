// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit;

/** Optional features of the pairing pages. */
public final class ActivatorExtraFeatureManager {
    public static boolean enableDeviceNameEdit = true;
    public static boolean supportSubRelationEdit = true;

    private ActivatorExtraFeatureManager() {
    }
}
