// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/** A gateway: its sub-devices and their events. */
public interface IThingGateway {
    void registerSubDevListener(ISubDevListener listener);

    void unRegisterSubDevListener();

    void getSubDevList(IThingDataCallback<List<DeviceBean>> callback);

    void onDestroy();
}
