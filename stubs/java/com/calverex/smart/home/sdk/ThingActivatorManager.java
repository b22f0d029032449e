// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IGwSearchListener;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.config.bean.VerifyBean;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.QrScanBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Pairing. A device takes part only once it is in pairing mode ({@link SdkStore#powerOnForPairing});
 * a pairing binds it to the token's (or given) home and reports it through onActiveSuccess, or ends
 * with the error "1006" when no device turned up in time. A gateway's sub-device search pairs every
 * device it finds until its time-out.
 */
public final class ThingActivatorManager {
    private final SdkStore store = SdkStore.get();

    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        String token = store.newToken(homeId);
        SdkStore.post(() -> callback.onSuccess(token));
    }

    /** Reads a device QR code: a URL or text carrying the device's {@code uuid}. */
    public void deviceQrCodeParse(String content, IThingDataCallback<QrScanBean> callback) {
        String uuid = null;
        if (content != null) {
            Uri uri = Uri.parse(content.trim());
            uuid = uri.isHierarchical() ? uri.getQueryParameter("uuid") : null;
        }
        if (uuid == null || uuid.isEmpty()) {
            SdkStore.post(() -> callback.onError(ThingErrors.PARAM_ERROR, "not a device QR code"));
            return;
        }
        JSONObject data = new JSONObject();
        data.put("uuid", uuid);
        QrScanBean bean = new QrScanBean();
        bean.setActionName("device_net_conn_bind_qr");
        bean.setActionData(data);
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    public GwActivator newThingGwActivator() {
        return new GwActivator();
    }

    /** Wired-gateway pairing: its searcher reports each gateway in pairing mode once. */
    public static final class GwActivator {
        public IThingGwSearcher newSearcher() {
            return new IThingGwSearcher() {
                private boolean listening;

                @Override
                public void registerGwSearchListener(IGwSearchListener listener) {
                    listening = true;
                    List<HgwBean> found = new ArrayList<>();
                    synchronized (SdkStore.get()) {
                        for (DeviceBean d : SdkStore.get().pairable) {
                            HgwBean gw = new HgwBean();
                            gw.gwId = d.uuid;
                            gw.uuid = d.uuid;
                            gw.productKey = d.productId;
                            found.add(gw);
                        }
                    }
                    for (HgwBean gw : found) {
                        SdkStore.post(() -> {
                            if (listening) listener.onDevFind(gw);
                        });
                    }
                }

                @Override
                public void unRegisterGwSearchListener() {
                    listening = false;
                }
            };
        }
    }

    public IThingActivator newGwActivator(ThingGwActivatorBuilder builder) {
        return new Pairing(builder.getListener(), builder.getTimeOut(), false) {
            @Override
            DeviceBean pair() {
                Long homeId = store.homeOfToken(builder.getToken());
                DeviceBean device = homeId == null ? null : store.takePairable(builder.getHgwBean().getUuid());
                return device == null ? null : store.bindDevice(homeId, device);
            }
        };
    }

    /** Pairs every sub-device in pairing mode until the time-out (the one with the given MAC, when set) to the gateway. */
    public IThingActivator newGwSubDevActivator(ThingGwSubDevActivatorBuilder builder) {
        return new Pairing(builder.getListener(), builder.getTimeOut(), builder.getSubDevMac() == null) {
            @Override
            DeviceBean pair() {
                String gwId = builder.getDevId();
                HomeBean home = store.homeOfDevice(gwId);
                DeviceBean device = home == null ? null : store.takePairable(builder.getSubDevMac());
                if (device == null) return null;
                device.parentDevId = gwId;
                device.parentId = gwId;
                device.meshId = gwId;
                device.nodeId = Long.toHexString(store.nextId());
                device.zigBeeSubDev = true;
                return store.bindDevice(home.getHomeId(), device);
            }
        };
    }

    /** Pairs the device the QR code names, once it is switched on in pairing mode. */
    public IThingActivator newQRCodeDevActivator(ThingQRCodeActivatorBuilder builder) {
        return new Pairing(builder.getListener(), builder.getTimeOut(), false) {
            @Override
            DeviceBean pair() {
                DeviceBean device = store.takePairable(builder.getUuid());
                return device == null ? null : store.bindDevice(builder.getHomeId(), device);
            }
        };
    }

    /** Product name and icon of a device in pairing mode. */
    public void getActivatorDeviceInfo(String productKey, String uuid, String key,
                                       IThingDataCallback<ConfigProductInfoBean> callback) {
        ConfigProductInfoBean bean = new ConfigProductInfoBean();
        synchronized (store) {
            for (DeviceBean d : store.pairable) {
                if (productKey != null && productKey.equals(d.productId)) {
                    bean.setName(d.name);
                    bean.setIcon(d.iconUrl);
                }
            }
        }
        if (bean.getName() == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "product " + productKey + " unknown"));
        } else {
            SdkStore.post(() -> callback.onSuccess(bean));
        }
    }

    /** A one-time code that lets a voice assistant link this account. */
    public void generatePinCode(String type, IThingResultCallback<VerifyBean> callback) {
        VerifyBean bean = new VerifyBean();
        bean.setVerificationCode(String.format("%06d", new Random().nextInt(1000000)));
        store.record("pin.codes", new ArrayList<String>()).add(bean.getVerificationCode());
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    /**
     * A running pairing: it looks for a device every second and ends with the first it pairs (with
     * {@code many}, it goes on pairing each one it finds); at the time-out (seconds) it ends, failing
     * with 1006 when it paired none.
     */
    abstract static class Pairing implements IThingActivator {
        private final IThingSmartActivatorListener listener;
        private final long timeOutSeconds;
        private final boolean many;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean running;
        private boolean paired;
        private long deadline;

        Pairing(IThingSmartActivatorListener listener, long timeOutSeconds, boolean many) {
            this.listener = listener;
            this.timeOutSeconds = timeOutSeconds;
            this.many = many;
        }

        abstract DeviceBean pair();

        @Override
        public void start() {
            running = true;
            paired = false;
            deadline = SystemClock.uptimeMillis() + timeOutSeconds * 1000;
            handler.post(this::look);
        }

        private void look() {
            if (!running) return;
            DeviceBean device = pair();
            if (device != null) {
                paired = true;
                running = many;
                listener.onStep("device_bind_success", device);
                listener.onActiveSuccess(device);
            }
            if (!running) return;
            long left = deadline - SystemClock.uptimeMillis();
            if (left > 0) {
                handler.postDelayed(this::look, Math.min(1000, left));
                return;
            }
            running = false;
            if (!paired) listener.onError(ThingErrors.ACTIVATOR_TIMEOUT, "no device in pairing mode was found");
        }

        @Override
        public void stop() {
            running = false;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }
}
