// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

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
 * with the error "1006" when no device turned up in time.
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
        return new Pairing(builder.getListener(), builder.getTimeOut()) {
            @Override
            DeviceBean pair() {
                Long homeId = store.homeOfToken(builder.getToken());
                DeviceBean device = homeId == null ? null : store.takePairable(builder.getHgwBean().getUuid());
                return device == null ? null : store.bindDevice(homeId, device);
            }
        };
    }

    /** Pairs every sub-device in pairing mode (the one with the given MAC, when set) to the gateway. */
    public IThingActivator newGwSubDevActivator(ThingGwSubDevActivatorBuilder builder) {
        return new Pairing(builder.getListener(), builder.getTimeOut()) {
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

    /** Pairs the device the QR code names; the code shows it is at hand. */
    public IThingActivator newQRCodeDevActivator(ThingQRCodeActivatorBuilder builder) {
        return new Pairing(builder.getListener(), builder.getTimeOut()) {
            @Override
            DeviceBean pair() {
                DeviceBean device = store.takePairable(builder.getUuid());
                if (device == null) {
                    device = new DeviceBean();
                    device.uuid = builder.getUuid();
                    device.name = builder.getUuid();
                }
                return store.bindDevice(builder.getHomeId(), device);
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

    /** A running pairing: it pairs on start, and fails with 1006 after the time-out (seconds). */
    abstract static class Pairing implements IThingActivator {
        private final IThingSmartActivatorListener listener;
        private final long timeOutSeconds;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean running;

        Pairing(IThingSmartActivatorListener listener, long timeOutSeconds) {
            this.listener = listener;
            this.timeOutSeconds = timeOutSeconds;
        }

        abstract DeviceBean pair();

        @Override
        public void start() {
            running = true;
            handler.post(() -> {
                if (!running) return;
                DeviceBean device = pair();
                if (device != null) {
                    running = false;
                    listener.onStep("device_bind_success", device);
                    listener.onActiveSuccess(device);
                } else {
                    handler.postDelayed(this::timeOut, timeOutSeconds * 1000);
                }
            });
        }

        private void timeOut() {
            if (!running) return;
            running = false;
            listener.onError(ThingErrors.ACTIVATOR_TIMEOUT, "no device in pairing mode was found");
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
