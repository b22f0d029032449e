// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.plug.mesosphere;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;

import java.util.ArrayList;
import java.util.List;

/** What the pairing pages tell the rest of the app. */
public final class ThingDeviceActivatorImpl {
    private ThingDeviceActivatorImpl() {
    }

    /** The devices just paired, for the pages that list them. */
    public static void activeDeviceSuccess(List<String> devIds) {
        if (devIds != null) SdkStore.get().record("activator.paired", new ArrayList<String>()).addAll(devIds);
    }

    public static void openDevicePanel(String devId) {
        AbsPanelCallerService panels = MicroContext.findServiceByInterface(AbsPanelCallerService.class.getName());
        if (panels != null) AbsPanelCallerService.opened().add(devId);
    }

    /** The rooms changed: the home's listeners hear of it. */
    public static void refreshRoomData() {
        Object current = SdkStore.get().records.get("family.current");
        if (current != null) SdkStore.get().homeChanged((Long) current);
    }
}
