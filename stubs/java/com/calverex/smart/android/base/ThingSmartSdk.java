// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.smart.home.sdk.SdkStore;

import java.util.ArrayList;

/** The SDK's application and its event bus, which hands events to the vendor pages (none are open here). */
public final class ThingSmartSdk {
    private static final EventBus EVENT_BUS = new EventBus();

    public static final class EventBus {
        public void post(Object event) {
            SdkStore.get().record("events", new ArrayList<Object>()).add(event);
        }
    }

    private ThingSmartSdk() {
    }

    public static Application getApplication() {
        return SdkStore.get().app;
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }
}
