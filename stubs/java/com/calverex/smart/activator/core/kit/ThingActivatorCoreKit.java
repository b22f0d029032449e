// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager;
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean;
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean;
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean;
import com.calverex.smart.activator.core.kit.bean.RouterBroadConnTypeBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey;
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean;
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean;
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder;
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder;
import com.calverex.smart.activator.core.kit.callback.IbtConnectListener;
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activator kit. Its product catalogue is made of the products the cloud has seen (devices bound
 * or in pairing mode), by their category; scans find the devices in pairing mode; a pairing binds them
 * to the builder's home ({@code relationId}).
 */
public final class ThingActivatorCoreKit {
    public static final ThingActivatorCoreKit INSTANCE = new ThingActivatorCoreKit();
    private static final String NO_CATEGORY = "other";

    private ThingActivatorCoreKit() {
    }

    public static CommonBizOpt getCommonBizOpt() {
        return new CommonBizOpt();
    }

    public static ActiveManager getActiveManager() {
        return new ActiveManager();
    }

    public static ScanDeviceManager getScanDeviceManager() {
        return ScanDeviceManager.INSTANCE;
    }

    public static BtConfig getBtConfig() {
        return new BtConfig();
    }

    /** One product per product id, as the first device of it shows it. */
    static Map<String, DeviceBean> products() {
        Map<String, DeviceBean> products = new LinkedHashMap<>();
        SdkStore store = SdkStore.get();
        synchronized (store) {
            List<DeviceBean> all = new ArrayList<>(store.devices.values());
            all.addAll(store.pairable);
            for (DeviceBean d : all) {
                if (d.productId != null && !products.containsKey(d.productId)) products.put(d.productId, d);
            }
        }
        return products;
    }

    static String categoryOf(DeviceBean d) {
        return d.deviceCategory == null ? NO_CATEGORY : d.deviceCategory;
    }

    static CategoryLevelThirdBean item(DeviceBean d) {
        CategoryLevelThirdBean item = new CategoryLevelThirdBean();
        item.setPid(d.productId);
        item.setName(d.name);
        item.setIcon(d.iconUrl);
        return item;
    }

    public static final class CommonBizOpt {
        public void getDeafultDeviceListData(IResultResponse<CategoryResultBean> callback) {
            CategoryResultBean result = new CategoryResultBean();
            List<String> codes = new ArrayList<>();
            for (DeviceBean d : products().values()) {
                String code = categoryOf(d);
                if (codes.contains(code)) continue;
                codes.add(code);
                CategoryLevelOneBean level1 = new CategoryLevelOneBean();
                level1.setLevel1Code(code);
                level1.setName(code);
                level1.setType(1);
                result.getLevel1List().add(level1);
            }
            SdkStore.post(() -> callback.onSuccess(result));
        }

        public void getDeviceLevelSecondData(String level1Code, int type, IResultResponse<List<CategoryLevelTwoBean>> callback) {
            CategoryLevelTwoBean level2 = new CategoryLevelTwoBean();
            level2.setLevel2Code(level1Code);
            level2.setName(level1Code);
            for (DeviceBean d : products().values()) {
                if (categoryOf(d).equals(level1Code)) level2.getLevel3Items().add(item(d));
            }
            List<CategoryLevelTwoBean> list = new ArrayList<>();
            list.add(level2);
            SdkStore.post(() -> callback.onSuccess(list));
        }

        public void getDeviceLevelThirdDetailData(int type, String pid, IResultResponse<CategoryLevelThirdBean> callback) {
            DeviceBean product = products().get(pid);
            if (product == null) {
                SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "product " + pid + " unknown"));
            } else {
                CategoryLevelThirdBean item = item(product);
                SdkStore.post(() -> callback.onSuccess(item));
            }
        }

        /** The security configuration of pairing: none is set. */
        public void getSecurityConfig(IResultResponse<String> callback) {
            SdkStore.post(() -> callback.onSuccess(""));
        }

        /**
         * The ways the router on the phone's hotspot link can reach the internet: the stand-in's routers
         * (devices in pairing mode) all offer DHCP, PPPoE and a static address, DHCP first.
         */
        public void getRouterBroadConnType(String token, IResultResponse<RouterBroadConnTypeBean> callback) {
            if (token == null || SdkStore.get().homeOfToken(token) == null) {
                SdkStore.post(() -> callback.onError(ThingErrors.PARAM_ERROR, "no pairing token"));
                return;
            }
            if (SdkStore.get().pairable.isEmpty()) {
                SdkStore.post(() -> callback.onError(ThingErrors.TIMEOUT, "no router on the hotspot link"));
                return;
            }
            RouterBroadConnTypeBean bean = new RouterBroadConnTypeBean();
            bean.getBroadConnType().addAll(java.util.Arrays.asList("DHCP", "PPPOE", "STATIC_IP"));
            SdkStore.post(() -> callback.onSuccess(bean));
        }

        /** Binds freshly paired sub-devices to a gateway of their home. */
        public void autoBindSubDevice2Gateway(String gatewayId, List<String> devIds, Business.ResultListener<Boolean> listener) {
            SdkStore store = SdkStore.get();
            BusinessResponse response = new BusinessResponse();
            synchronized (store) {
                for (String devId : devIds) {
                    DeviceBean d = store.device(devId);
                    if (d == null) continue;
                    d.parentDevId = gatewayId;
                    d.meshId = gatewayId;
                }
            }
            response.success = true;
            SdkStore.post(() -> listener.onSuccess(response, true, "autoBindSubDevice2Gateway"));
        }

        /** The mini-program that binds devices by hand: there is none. */
        public void getManualBindMiniProgramPath(Business.ResultListener<String> listener) {
            BusinessResponse response = new BusinessResponse();
            response.errorCode = ThingErrors.UNSUPPORTED;
            response.errorMsg = "no mini-programs";
            SdkStore.post(() -> listener.onFailure(response, null, "getManualBindMiniProgramPath"));
        }

        /** Sub-device capacity of gateways; the stand-in's gateways set no limit and do not bind by themselves. */
        public void getGatewayProperty(List<String> gatewayIds, Business.ResultListener<ArrayList<GatewayPropertyBean>> listener) {
            ArrayList<GatewayPropertyBean> list = new ArrayList<>();
            for (String id : gatewayIds) {
                GatewayPropertyBean bean = new GatewayPropertyBean();
                bean.setGwId(id);
                bean.getSubMaximum().setBlu(Integer.MAX_VALUE);
                list.add(bean);
            }
            BusinessResponse response = new BusinessResponse();
            response.success = true;
            SdkStore.post(() -> listener.onSuccess(response, list, "getGatewayProperty"));
        }
    }

    /** Scans: each finds the devices in pairing mode once, then finishes after its time-out. */
    public static final class ScanDeviceManager {
        static final ScanDeviceManager INSTANCE = new ScanDeviceManager();
        private final Map<Long, ThingActivatorScanCallback> running = new LinkedHashMap<>();

        public ThingActivatorScanKey startScan(ThingActivatorScanBuilder builder, ThingActivatorScanCallback callback) {
            return scan(builder.getMillisTimeOut(), callback);
        }

        public ThingActivatorScanKey startBlueToothDeviceSearch(long millisTimeOut, List<ScanType> types,
                                                              ThingActivatorScanCallback callback) {
            return scan(millisTimeOut, callback);
        }

        private ThingActivatorScanKey scan(long millisTimeOut, ThingActivatorScanCallback callback) {
            ThingActivatorScanKey key = new ThingActivatorScanKey();
            key.setId(SdkStore.get().nextId());
            running.put(key.getId(), callback);
            List<ThingActivatorScanDeviceBean> found = new ArrayList<>();
            synchronized (SdkStore.get()) {
                for (DeviceBean d : SdkStore.get().pairable) {
                    ThingActivatorScanDeviceBean bean = new ThingActivatorScanDeviceBean();
                    bean.setUniqueId(d.uuid);
                    bean.setName(d.name);
                    bean.setProductId(d.productId);
                    bean.getSupprotActivatorTypeList().add(d.zigBeeSubDev ? ThingDeviceActiveModeEnum.ZIGBEE_SUB : ThingDeviceActiveModeEnum.BLE_WIFI);
                    found.add(bean);
                }
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for (ThingActivatorScanDeviceBean bean : found) {
                    if (running.containsKey(key.getId())) callback.deviceFound(bean);
                }
            });
            handler.postDelayed(() -> {
                if (running.remove(key.getId()) != null) callback.scanFinish();
            }, millisTimeOut);
            return key;
        }

        public void stopScan(ThingActivatorScanKey key) {
            if (key != null) running.remove(key.getId());
        }
    }

    public static final class ActiveManager {
        public IThingActiveManager newThingActiveManager() {
            return new ActiveRunner();
        }

        public void removeSubDevice(ThingActivatorScanDeviceBean bean) {
            if (bean != null) SdkStore.get().takePairable(bean.getUniqueId());
        }

        public void resetDeviceList(Object key, List<?> beans) {
        }

        public void changeZigBeeSubToOldModel(List<ThingActivatorScanDeviceBean> beans, IResultCallback callback) {
            SdkStore.post(callback::onSuccess);
        }
    }

    /**
     * Pairs the devices a builder names into its home; a gateway builder makes them its sub-devices.
     * A builder that names no scanned device (a device joined through its hotspot, a QR code or as a
     * Wi-Fi accessory) pairs the device in pairing mode with its uuid (any one without a uuid) into
     * the home its token was issued for.
     */
    static final class ActiveRunner implements IThingActiveManager {
        private boolean stopped;

        @Override
        public void startActive(ThingDeviceActiveBuilder builder) {
            stopped = false;
            List<ThingActivatorScanDeviceBean> beans = new ArrayList<>();
            if (builder.getThingActivatorScanDeviceBean() != null) beans.add(builder.getThingActivatorScanDeviceBean());
            beans.addAll(builder.getMeshSearchBeans());
            beans.addAll(builder.getSubSearchBeans());
            beans.addAll(builder.getLightningSearchBeans());
            if (beans.isEmpty()) {
                ThingActivatorScanDeviceBean joined = new ThingActivatorScanDeviceBean();
                String uuid = builder.getUuid();
                joined.setUniqueId(uuid == null || uuid.isEmpty() ? null : uuid);
                beans.add(joined);
            }
            IThingMeshDeviceActiveListener listener = builder.getListener();
            SdkStore.post(() -> {
                for (ThingActivatorScanDeviceBean bean : beans) {
                    if (stopped) return;
                    DeviceBean device = bind(builder, bean);
                    if (listener == null) continue;
                    if (device == null) {
                        listener.onActiveError(new ThingDeviceActiveErrorBean(builder.getActiveModel(), 0, null, null,
                                bean.getName(), bean.getUniqueId(), ThingErrors.TIMEOUT, "device left pairing mode", null, null));
                    } else {
                        listener.onFind(device.devId);
                        listener.onBind(device.devId);
                        listener.onActiveSuccess(device);
                    }
                }
                if (listener != null && !stopped) listener.onFinish();
            });
        }

        private static DeviceBean bind(ThingDeviceActiveBuilder builder, ThingActivatorScanDeviceBean bean) {
            SdkStore store = SdkStore.get();
            DeviceBean device = store.takePairable(bean.getUniqueId());
            if (device == null) return null;
            long homeId = builder.getRelationId();
            Long tokenHome = builder.getToken() == null ? null : store.homeOfToken(builder.getToken());
            if (tokenHome != null) homeId = tokenHome;
            String gwId = builder.getGwId();
            if (gwId != null && store.device(gwId) != null) {
                HomeBean home = store.homeOfDevice(gwId);
                if (home != null) homeId = home.getHomeId();
                device.parentDevId = gwId;
                device.parentId = gwId;
                device.meshId = gwId;
                device.nodeId = Long.toHexString(store.nextId());
                device.zigBeeSubDev = true;
            }
            return store.bindDevice(homeId, device);
        }

        @Override
        public void resumeActive(ThingResumeActiveBuilder builder) {
        }

        @Override
        public void stop(String uuid) {
            stopped = true;
        }

        @Override
        public void stopActive() {
            stopped = true;
        }

        /** The Wi-Fi networks a device sees: the phone's last scan. */
        @Override
        public void requestWifiList(WifiInfoRequestBean request, IResultResponse<List<ThingActiveWifiInfoBean>> callback) {
            List<ThingActiveWifiInfoBean> list = new ArrayList<>();
            for (android.net.wifi.ScanResult r : com.calverex.smart.android.common.scanhelper.WifiScanManager.getInstance().getScanCache()) {
                ThingActiveWifiInfoBean info = new ThingActiveWifiInfoBean();
                info.setSsid(r.SSID);
                info.setRssi(r.level);
                list.add(info);
            }
            SdkStore.post(() -> callback.onSuccess(list));
        }
    }

    /** Bluetooth links to paired devices: the stand-in's devices need none. */
    public static final class BtConfig {
        public void doBTConnect(DeviceBean device, IbtConnectListener listener) {
            SdkStore.post(listener::onSuccess);
        }
    }
}
