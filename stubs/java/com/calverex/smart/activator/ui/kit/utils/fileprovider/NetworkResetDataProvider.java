// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils.fileprovider;

/** How to reset a device of a product: the products here have no reset guide of their own. */
public class NetworkResetDataProvider {
    public boolean isUseFullReset(String pid) {
        return false;
    }

    public String getFullDesc(String pid) {
        return null;
    }

    public String getFullIconUrl(String pid) {
        return null;
    }
}
