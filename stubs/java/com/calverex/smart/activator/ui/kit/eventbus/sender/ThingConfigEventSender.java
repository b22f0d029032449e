// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.eventbus.sender;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.stencil.event.type.PageCloseEventModel;

/** Asks the open pairing pages to close. */
public final class ThingConfigEventSender {
    private ThingConfigEventSender() {
    }

    public static void sentCloseAllPageEvent(String reason) {
        ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
    }
}
