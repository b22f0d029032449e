// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.device;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

/** The devices and groups a scene action can use. */
public class ActionDeviceGroup {
    private List<DeviceBean> devices;
    private List<GroupBean> groups;
    private Map<String, Object> exts;

    public ActionDeviceGroup(List<DeviceBean> devices, List<GroupBean> groups, Map<String, Object> exts) {
        this.devices = devices;
        this.groups = groups;
        this.exts = exts;
    }

    public List<DeviceBean> getDevices() {
        return devices;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public Map<String, Object> getExts() {
        return exts;
    }
}
