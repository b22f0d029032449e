// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.active.resumeactive;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;

import java.util.ArrayList;
import java.util.List;

/** Which paused pairings go on (by device uuid), with the Wi-Fi they should use. */
public class ThingResumeActiveBuilder {
    private final List<String> uuids = new ArrayList<>();
    private String ssid;
    private String password;

    public ThingResumeActiveBuilder(List<ThingActivatorScanDeviceBean> devices) {
        for (ThingActivatorScanDeviceBean device : devices) uuids.add(device.getUniqueId());
    }

    public ThingResumeActiveBuilder(String uuid) {
        uuids.add(uuid);
    }

    public ThingResumeActiveBuilder(String uuid, String ssid, String password) {
        this(uuid);
        this.ssid = ssid;
        this.password = password;
    }

    public List<String> getUuids() {
        return uuids;
    }
}
