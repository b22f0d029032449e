// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils.fileprovider;

/** Reset guides of products. */
public final class ResetDataRepo {
    private static final NetworkResetDataProvider PROVIDER = new NetworkResetDataProvider();

    private ResetDataRepo() {
    }

    public static NetworkResetDataProvider dataProvider() {
        return PROVIDER;
    }
}
