// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/** A gateway: its sub-devices and their events. */
public final class ThingGateway {
    private final String devId;
    private final SdkStore store = SdkStore.get();

    ThingGateway(String devId) {
        this.devId = devId;
    }

    public void registerSubDevListener(ISubDevListener listener) {
        store.listen(store.subDevListeners, devId, listener);
    }

    public void getSubDevList(IThingDataCallback<List<DeviceBean>> callback) {
        List<DeviceBean> list = store.subDevices(devId);
        SdkStore.post(() -> callback.onSuccess(list));
    }
}
