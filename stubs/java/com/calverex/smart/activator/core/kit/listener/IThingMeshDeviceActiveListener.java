// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.listener;

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.sdk.bean.DeviceBean;

/** Progress of a pairing started with a {@code ThingDeviceActiveBuilder}. */
public interface IThingMeshDeviceActiveListener {
    void onFind(String devId);

    void onBind(String devId);

    void onActiveError(ThingDeviceActiveErrorBean errorBean);

    void onActiveSuccess(DeviceBean deviceBean);

    void onActiveLimited(ThingDeviceActiveLimitBean limitBean);

    void onFinish();
}
