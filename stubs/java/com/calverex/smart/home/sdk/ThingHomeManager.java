// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;

/** Registration of home-change listeners. */
public final class ThingHomeManager {
    public void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
        if (!SdkStore.get().homeListeners.contains(listener)) SdkStore.get().homeListeners.add(listener);
    }

    public void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener) {
        SdkStore.get().homeListeners.remove(listener);
    }
}
