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
 * reports none); the vendor publishes firmware per product ({@link #published}). A module is
 * upgradable (status 1) while its product's published version differs from the one it runs, and an
 * upgrade installs the published version.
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
        UpgradeInfoBean info = new UpgradeInfoBean();
        info.setType(0);
        info.setTypeDesc("main");
        info.setCurrentVersion(current(device));
        info.setVersion(newer(device) == null ? info.getCurrentVersion() : newer(device));
        info.setUpgradeStatus(newer(device) == null ? 0 : 1);
        List<UpgradeInfoBean> list = new ArrayList<>();
        list.add(info);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** Installs the published firmware, reporting half-way progress; with nothing newer it fails at once. */
    @Override
    public void startOta() {
        IOtaListener l = listener;
        DeviceBean device = store.device(devId);
        String version = device == null ? null : newer(device);
        if (version == null) {
            if (l != null) SdkStore.post(() -> l.onFailure(0, ThingErrors.UNSUPPORTED, "firmware is up to date"));
            return;
        }
        if (l != null) SdkStore.post(() -> l.onProgress(0, 50));
        Map<String, Object> dps = new HashMap<>();
        dps.put("firmware", version);
        store.publishDps(devId, dps);
        if (l != null) SdkStore.post(() -> l.onSuccess(0));
    }

    /** Firmware versions the vendor published, by product id. */
    public static Map<String, String> published() {
        return SdkStore.get().record("ota.published", new HashMap<String, String>());
    }

    static String current(DeviceBean device) {
        Object reported = device.dps.get("firmware");
        return reported == null ? "1.0.0" : reported.toString();
    }

    /** The published version the device does not run yet, or null. */
    public static String newer(DeviceBean device) {
        String version = published().get(device.productId);
        return version == null || version.equals(current(device)) ? null : version;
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
