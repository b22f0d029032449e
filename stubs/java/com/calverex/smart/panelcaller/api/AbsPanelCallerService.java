// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens device and group control panels. The panels themselves (web/RN pages of the vendor) are not
 * here: opening one records the request ({@link #opened}), tells the open-listeners, and, for the
 * panels opened from the device lists, goes on to the panel's "more" action, which the router hands
 * to the app's URL interceptor (route "panelAction", action "gotoPanelMore").
 */
public abstract class AbsPanelCallerService {
    private final List<OnPanelOpenListener> listeners = new CopyOnWriteArrayList<>();

    /** Every panel opened so far: a device id, or "group:" and a group id. */
    public static List<String> opened() {
        return SdkStore.get().record("panel.opened", new ArrayList<String>());
    }

    public void registerPanelOpenListener(OnPanelOpenListener listener) {
        listeners.add(listener);
    }

    public void unregisterPanelOpenListener(OnPanelOpenListener listener) {
        listeners.remove(listener);
    }

    /** Opens the device's panel for editing a scene task. */
    public void goPanel(Activity activity, DeviceBean device) {
        open(device.devId, 0);
    }

    /** Opens a device's panel when the device is known; its "more" action follows. */
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        if (SdkStore.get().device(devId) == null) return;
        open(devId, 0);
        Bundle more = new Bundle();
        more.putString("action", "gotoPanelMore");
        more.putString("extra_panel_dev_id", devId);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "thingsmart://panelAction", more, -1));
    }

    /** Opens a group's panel when the group is known; its "more" action follows. */
    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        if (SdkStore.get().group(groupId) == null) return;
        open(null, groupId);
        Bundle more = new Bundle();
        more.putString("action", "gotoPanelMore");
        more.putInt("extra_panel_more_type", 3);
        more.putLong("extra_panel_group_id", groupId);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "thingsmart://panelAction", more, -1));
    }

    private void open(String devId, long groupId) {
        opened().add(devId != null ? devId : "group:" + groupId);
        for (OnPanelOpenListener l : listeners) l.onOpenPanel(devId, groupId);
    }
}
