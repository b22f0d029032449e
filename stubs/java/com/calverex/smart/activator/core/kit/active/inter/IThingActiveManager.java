// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.active.inter;

import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder;
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean;
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean;
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;

import java.util.List;

/** Runs pairings. */
public interface IThingActiveManager {
    void startActive(ThingDeviceActiveBuilder builder);

    void resumeActive(ThingResumeActiveBuilder builder);

    void stop(String uuid);

    void stopActive();

    void requestWifiList(WifiInfoRequestBean request, IResultResponse<List<ThingActiveWifiInfoBean>> callback);
}
