// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.callback;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean;

/** Devices a scan finds. */
public interface ThingActivatorScanCallback {
    void deviceFound(ThingActivatorScanDeviceBean deviceBean);

    void deviceRepeat(ThingActivatorScanDeviceBean deviceBean);

    void deviceUpdate(ThingActivatorScanDeviceBean deviceBean);

    void scanFailure(ThingActivatorScanFailureBean failureBean);

    void scanFinish();
}
