// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.thingdevicedetailkit;

import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback;
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;

/** Network details of a device, as it reports them in its data points ("ip", "lan_ip", "channel"). */
public final class ThingDeviceDetailKit {
    private static final ThingDeviceDetailKit INSTANCE = new ThingDeviceDetailKit();

    public static ThingDeviceDetailKit getInstance() {
        return INSTANCE;
    }

    public ThingDeviceDetailKit getDeviceInfoManager() {
        return this;
    }

    public void getDeviceDetailInfo(String devId, DeviceDetailInfoCallback callback) {
        DeviceBean device = SdkStore.get().device(devId);
        DeviceDetailInfo info = new DeviceDetailInfo();
        if (device != null) {
            info.ip = string(device.dps.get("ip"));
            info.lanIp = string(device.dps.get("lan_ip"));
            info.channel = string(device.dps.get("channel"));
        }
        SdkStore.post(() -> callback.onDeviceDetailInfoResult(info));
    }

    private static String string(Object value) {
        return value == null ? null : value.toString();
    }
}
