// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** A gateway: its sub-devices and their events. */
public final class ThingGateway implements IThingGateway {
    private final String devId;
    private final SdkStore store = SdkStore.get();
    private final List<ISubDevListener> mine = new ArrayList<>();

    ThingGateway(String devId) {
        this.devId = devId;
    }

    @Override
    public void registerSubDevListener(ISubDevListener listener) {
        mine.add(listener);
        store.listen(store.subDevListeners, devId, listener);
    }

    @Override
    public void unRegisterSubDevListener() {
        for (ISubDevListener l : mine) store.unlisten(store.subDevListeners, devId, l);
        mine.clear();
    }

    @Override
    public void getSubDevList(IThingDataCallback<List<DeviceBean>> callback) {
        List<DeviceBean> list = store.subDevices(devId);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    @Override
    public void onDestroy() {
        unRegisterSubDevListener();
    }
}
