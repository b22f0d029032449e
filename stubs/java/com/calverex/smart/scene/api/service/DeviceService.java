// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionInnerProperty;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.ConditionOuterProperty;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointDetail;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList;
import com.calverex.smart.scene.model.device.ActionDeviceGroup;
import com.calverex.smart.scene.model.device.StandardSceneInfo;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices and data points scenes can use: a device's data points are the keys of its state, each
 * described as its product's schema describes it (a number's range, step, scale and unit).
 */
public final class DeviceService {
    private final SdkStore store = SdkStore.get();

    public void getConditionDeviceAll(long homeId, IResultCallback<List<DeviceBean>> callback) {
        List<DeviceBean> list = new ArrayList<>(store.home(homeId).getDeviceList());
        SdkStore.post(() -> callback.onSuccess(list));
    }

    public void getActionDeviceAll(long homeId, IResultCallback<ActionDeviceGroup> callback) {
        HomeBean home = store.home(homeId);
        ActionDeviceGroup group = new ActionDeviceGroup(new ArrayList<>(home.getDeviceList()),
                new ArrayList<>(home.getGroupList()), new HashMap<String, Object>());
        SdkStore.post(() -> callback.onSuccess(group));
    }

    public void getActionDeviceDpAll(String devId, IResultCallback<List<ActionDeviceDataPointList>> callback) {
        DeviceBean device = store.device(devId);
        if (device == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "device " + devId + " not found"));
            return;
        }
        List<ActionDeviceDataPointList> list = pointsOf(devId, device);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    /** A group's data points are those of its first device. */
    public void getActionGroupDeviceDpAll(String groupId, IResultCallback<List<ActionDeviceDataPointList>> callback) {
        GroupBean group = store.group(Long.parseLong(groupId));
        List<DeviceBean> devices = group == null ? new ArrayList<DeviceBean>() : group.getDeviceBeans();
        if (devices.isEmpty()) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "group " + groupId + " has no devices"));
            return;
        }
        List<ActionDeviceDataPointList> list = pointsOf(groupId, devices.get(0));
        SdkStore.post(() -> callback.onSuccess(list));
    }

    private List<ActionDeviceDataPointList> pointsOf(String id, DeviceBean device) {
        ActionDeviceDataPointList points = new ActionDeviceDataPointList();
        points.setId(id);
        for (Map.Entry<String, Object> dp : device.dps.entrySet()) {
            ActionDeviceDataPointDetail detail = new ActionDeviceDataPointDetail();
            detail.setDpId(dp.getKey().matches("\\d+") ? Integer.parseInt(dp.getKey()) : 0);
            detail.setDpCode(dp.getKey());
            detail.setDpName(dp.getKey());
            detail.setDpProperty(property(device, dp).toJSONString());
            if (dp.getValue() instanceof Boolean) {
                detail.setValueRangeJson(JSON.toJSONString(Arrays.asList(Arrays.asList(true, "true"), Arrays.asList(false, "false"))));
            }
            points.getDataPoints().add(detail);
        }
        List<ActionDeviceDataPointList> list = new ArrayList<>();
        list.add(points);
        return list;
    }

    /** The data point's property in its product's schema; one the schema leaves out has the type of its value. */
    private JSONObject property(DeviceBean device, Map.Entry<String, Object> dp) {
        Map<String, Map<String, Object>> schema = store.schemas.get(device.productId);
        Map<String, Object> defined = schema == null ? null : schema.get(dp.getKey());
        JSONObject property = defined == null ? new JSONObject() : new JSONObject(new HashMap<>(defined));
        if (!property.containsKey("type")) property.put("type", typeOf(dp.getValue()));
        return property;
    }

    private static String typeOf(Object value) {
        if (value instanceof Boolean) return "bool";
        if (value instanceof Number) return "value";
        return "string";
    }

    /** The data points of a device that a condition can watch. */
    public void getConditionDeviceDpAll(String devId, IResultCallback<List<ConditionItemDetail>> callback) {
        DeviceBean device = store.device(devId);
        if (device == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "device " + devId + " not found"));
            return;
        }
        List<ConditionItemDetail> list = new ArrayList<>();
        for (Map.Entry<String, Object> dp : device.dps.entrySet()) {
            ConditionItemDetail detail = new ConditionItemDetail();
            detail.setEntityId(devId);
            detail.setEntityName(dp.getKey());
            detail.setEntitySubId(dp.getKey());
            detail.setEntityType(1);
            detail.setOperators("==");
            ConditionInnerProperty inner = property(device, dp).toJavaObject(ConditionInnerProperty.class);
            ConditionOuterProperty outer = new ConditionOuterProperty();
            outer.setId(dp.getKey());
            outer.setName(dp.getKey());
            outer.setProperty(inner);
            detail.setProperty(outer);
            if (dp.getValue() instanceof Boolean) {
                List<List<Object>> range = new ArrayList<>();
                range.add(new ArrayList<Object>(Arrays.asList(true, "true")));
                range.add(new ArrayList<Object>(Arrays.asList(false, "false")));
                detail.setValueRangeJson(range);
            }
            list.add(detail);
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }

    /** The local-scene slot of each gateway: a group id and a scene id on that gateway. */
    public void getStandardInfo(List<String> gatewayIds, IResultCallback<List<StandardSceneInfo>> callback) {
        List<StandardSceneInfo> list = new ArrayList<>();
        for (String gwId : gatewayIds) {
            StandardSceneInfo info = new StandardSceneInfo();
            info.setGwId(gwId);
            info.setGid(String.valueOf(store.nextId()));
            info.setSid(String.valueOf(store.nextId()));
            list.add(info);
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }
}
