// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A device as the store holds it; unknown devices answer with an error. */
public final class ThingDevice implements IThingDevice {
    private final String devId;
    private final SdkStore store = SdkStore.get();
    private final List<IDevListener> mine = new ArrayList<>();

    public ThingDevice(String devId) {
        this.devId = devId;
    }

    private boolean missing(IResultCallback callback) {
        if (store.device(devId) != null) return false;
        SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "device " + devId + " not found"));
        return true;
    }

    /** Sends data points, a JSON object such as {"1":true}; an offline device does not take them. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        if (missing(callback)) return;
        if (!Boolean.TRUE.equals(store.device(devId).isOnline)) {
            SdkStore.post(() -> callback.onError("DEVICE_OFFLINE", "device " + devId + " is offline"));
            return;
        }
        Map<String, Object> map;
        try {
            map = JSON.parseObject(dps);
        } catch (RuntimeException e) {
            SdkStore.post(() -> callback.onError(ThingErrors.PARAM_ERROR, "dps is not a JSON object"));
            return;
        }
        store.publishDps(devId, map);
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        if (missing(callback)) return;
        store.renameDevice(devId, name);
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        if (missing(callback)) return;
        store.removeDevice(devId);
        SdkStore.post(callback::onSuccess);
    }

    /** Unbinds the device and wipes its state; it waits in pairing mode again. */
    @Override
    public void resetFactory(IResultCallback callback) {
        if (missing(callback)) return;
        // The app keeps the removed bean in its lists; the device that pairs again is a copy.
        DeviceBean device = JSON.parseObject(JSON.toJSONString(store.device(devId)), DeviceBean.class);
        store.removeDevice(devId);
        synchronized (store) {
            device.dps.clear();
            device.devId = null;
            device.parentDevId = null;
            store.pairable.add(device);
        }
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        mine.add(listener);
        store.listen(store.devListeners, devId, listener);
    }

    @Override
    public void unRegisterDevListener() {
        for (IDevListener l : mine) store.unlisten(store.devListeners, devId, l);
        mine.clear();
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    /** The signal the device last reported in its data points, if it reports one. */
    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        DeviceBean device = store.device(devId);
        Object signal = device == null ? null : device.dps.get("signal");
        if (signal == null) {
            SdkStore.post(() -> listener.onError(ThingErrors.UNSUPPORTED, "device reports no signal"));
        } else {
            SdkStore.post(() -> listener.onSignalValueFind(String.valueOf(signal)));
        }
    }

    @Override
    public void getOfflineReminderSupportStatus(String id, IThingResultCallback<IsSupportOffLineBean> callback) {
        IsSupportOffLineBean bean = new IsSupportOffLineBean();
        bean.setOfflineReminder(store.device(id) != null);
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    @Override
    public void getOfflineReminderStatus(String id, IThingResultCallback<Boolean> callback) {
        Boolean on = reminders().get(id);
        SdkStore.post(() -> callback.onSuccess(Boolean.TRUE.equals(on)));
    }

    @Override
    public void setOfflineReminderStatus(String id, boolean enable, IResultCallback callback) {
        reminders().put(id, enable);
        SdkStore.post(callback::onSuccess);
    }

    private Map<String, Boolean> reminders() {
        return store.record("device.offline.reminder", new HashMap<String, Boolean>());
    }
}
