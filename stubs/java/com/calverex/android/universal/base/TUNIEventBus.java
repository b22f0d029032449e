// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

import com.calverex.smart.home.sdk.SdkStore;

import java.util.ArrayList;
import java.util.List;

/** Events plugins send to the mini-app; the stand-in has no mini-app container, so they are kept. */
public final class TUNIEventBus {
    private TUNIEventBus() {
    }

    public static void sendEvent(TUNIContext context, String event, String id, Object data) {
        SdkStore.get().record("tuni.events", new ArrayList<String>()).add(event + ":" + id);
    }
}
