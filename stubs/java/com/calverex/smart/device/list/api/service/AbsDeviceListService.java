// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.device.list.api.service;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

/** The device-list bundle's service: which devices and groups lists show. */
public abstract class AbsDeviceListService {
    public abstract DeviceListConfig getDeviceListConfig();

    public interface DeviceListConfig {
        Filter<GroupBean> getGroupFilter();

        Filter<DeviceBean> getDeviceFilter();
    }

    public interface Filter<T> {
        List<T> filter(List<T> list);
    }
}
