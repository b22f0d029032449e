// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;

import java.util.ArrayList;
import java.util.List;

/** The homes of the user and registration of home-change listeners. */
public final class ThingHomeManager {
    /** The homes the SDK holds, in the order they were made known. */
    public void queryHomeList(IThingGetHomeListCallback callback) {
        List<HomeBean> homes;
        synchronized (SdkStore.get()) {
            homes = new ArrayList<>(SdkStore.get().homes.values());
        }
        SdkStore.post(() -> callback.onSuccess(homes));
    }

    public void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
        if (!SdkStore.get().homeListeners.contains(listener)) SdkStore.get().homeListeners.add(listener);
    }

    public void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener) {
        SdkStore.get().homeListeners.remove(listener);
    }
}
