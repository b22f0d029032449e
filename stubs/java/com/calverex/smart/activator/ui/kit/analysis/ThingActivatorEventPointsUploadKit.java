// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.analysis;

import com.calverex.smart.home.sdk.SdkStore;

import java.util.ArrayList;
import java.util.List;

/** Pairing analytics events; the stand-in keeps them in the store. */
public final class ThingActivatorEventPointsUploadKit {
    private static final ThingActivatorEventPointsUploadKit INSTANCE = new ThingActivatorEventPointsUploadKit();

    public static ThingActivatorEventPointsUploadKit getInstance() {
        return INSTANCE;
    }

    private void event(String name) {
        SdkStore.get().record("activator.events", new ArrayList<String>()).add(name);
    }

    public void eventUpload(String event) {
        event(event);
    }

    public void matterActiveStepTrack(int step, String stage, int a, int b, int c, String errorCode) {
        event("matter:" + stage);
    }

    public void wifiInputPageSwitchWifi() {
        event("wifi_input_switch");
    }

    public void wifiInputPageContinue() {
        event("wifi_input_continue");
    }

    public void searchResultPageStartEZ(String token) {
        event("search_start_ez");
    }

    public void manualSubActiveEntrance() {
        event("manual_sub_entrance");
    }

    public void manualSubActiveSuccess() {
        event("manual_sub_success");
    }
}
