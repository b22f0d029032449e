// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils.fileprovider;

/** How to reset a device for a pairing mode: the stand-in has no reset guides of its own. */
public class NetworkResetDataProvider {
    public boolean isUseFullReset(int linkMode) {
        return false;
    }

    public String getFullDesc(int linkMode) {
        return null;
    }

    public String getFullIconUrl(int linkMode) {
        return null;
    }

    public boolean isHasStepReset(int linkMode) {
        return false;
    }

    public boolean onlySupportWifi() {
        return false;
    }

    public String getStatusTitle(int linkMode) {
        return null;
    }

    public String getStatusIconUrl(int linkMode) {
        return null;
    }

    /** Whether a scan-code pairing mode shows the new (step) guide instead of the scan page. */
    public boolean isScanActiveShowNewGuideData(int linkMode) {
        return false;
    }

    public String getWifiIconUrl() {
        return null;
    }
}
