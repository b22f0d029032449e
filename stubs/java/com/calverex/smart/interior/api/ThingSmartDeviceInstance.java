// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ThingZigbeeLinkQualityBean;
import com.calverex.smart.sdk.bean.UiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Panel data of products (as the app last put them) and the link quality of a gateway's sub-devices. */
public final class ThingSmartDeviceInstance {
    private Map<String, ProductPanelInfoBean> panels() {
        return SdkStore.get().record("product.panels", new HashMap<String, ProductPanelInfoBean>());
    }

    public ProductPanelInfoBean getDeviceProductPanelInfoBean(String productId) {
        return panels().get(productId);
    }

    public void putDeviceProductPanelInfoBean(String productId, ProductPanelInfoBean bean) {
        panels().put(productId, bean);
    }

    /** The product's panel data; a product nobody set up has a panel with no UI details. */
    public void getProductPanelInfoBean(String productId, IThingDataCallback<ProductPanelInfoBean> callback) {
        ProductPanelInfoBean bean = panels().get(productId);
        if (bean == null) {
            bean = new ProductPanelInfoBean();
            bean.setId(productId);
            bean.setUiInfo(new UiInfo());
        }
        ProductPanelInfoBean answer = bean;
        SdkStore.post(() -> callback.onSuccess(answer));
    }

    /**
     * The device asked for and its sub-devices, each with the link quality it reported (data point
     * "lqi"); a device without a parent is a gateway.
     */
    public void queryZigbeeQli(String gatewayId, int count, IThingDataCallback<ArrayList<ThingZigbeeLinkQualityBean>> callback) {
        SdkStore store = SdkStore.get();
        ArrayList<ThingZigbeeLinkQualityBean> list = new ArrayList<>();
        DeviceBean gateway = store.device(gatewayId);
        if (gateway != null) list.add(quality(gateway, gateway.parentDevId == null ? "true" : "false"));
        for (DeviceBean d : store.subDevices(gatewayId)) list.add(quality(d, "false"));
        SdkStore.post(() -> callback.onSuccess(list));
    }

    private static ThingZigbeeLinkQualityBean quality(DeviceBean d, String isGateway) {
        ThingZigbeeLinkQualityBean q = new ThingZigbeeLinkQualityBean();
        q.setDeviceId(d.devId);
        q.setDeviceName(d.name);
        q.setIsGateway(isGateway);
        Object lqi = d.dps.get("lqi");
        q.setLqi(lqi instanceof Number ? ((Number) lqi).intValue() : 0);
        return q;
    }
}
