// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firmware of a device. The device reports its version in the data point "firmware" (1.0.0 when it
 * reports none); no newer firmware is published anywhere, so each module is up to date (status 0).
 */
public final class ThingOta implements IThingOta {
    private final String devId;
    private final SdkStore store = SdkStore.get();
    private IOtaListener listener;

    ThingOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        DeviceBean device = store.device(devId);
        if (device == null) {
            SdkStore.post(() -> callback.onFailure(ThingErrors.NOT_FOUND, "device " + devId + " not found"));
            return;
        }
        Object reported = device.dps.get("firmware");
        UpgradeInfoBean info = new UpgradeInfoBean();
        info.setType(0);
        info.setTypeDesc("main");
        info.setCurrentVersion(reported == null ? "1.0.0" : reported.toString());
        info.setVersion(info.getCurrentVersion());
        info.setUpgradeStatus(0);
        List<UpgradeInfoBean> list = new ArrayList<>();
        list.add(info);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** Nothing newer to install: the upgrade ends at once as failed. */
    @Override
    public void startOta() {
        IOtaListener l = listener;
        if (l != null) SdkStore.post(() -> l.onFailure(0, ThingErrors.UNSUPPORTED, "firmware is up to date"));
    }

    @Override
    public void getAutoUpgradeSwitchState(IThingDataCallback<Integer> callback) {
        Integer state = switches().get(devId);
        SdkStore.post(() -> callback.onSuccess(state == null ? 0 : state));
    }

    @Override
    public void changeAutoUpgradeSwitchState(int state, IResultCallback callback) {
        switches().put(devId, state);
        SdkStore.post(callback::onSuccess);
    }

    private Map<String, Integer> switches() {
        return store.record("ota.auto.upgrade", new HashMap<String, Integer>());
    }
}
