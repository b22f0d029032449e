// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Multi-control groups kept in the store; the automations of a device are its "parent rules". */
public final class ThingMultiControl implements IThingDeviceMultiControl {
    private final SdkStore store = SdkStore.get();

    private Map<Integer, MultiControlBean> groups() {
        return store.record("multi.control", new LinkedHashMap<Integer, MultiControlBean>());
    }

    /** The device's data points, one per key of its state; a Boolean one is a switch, coded "switch_" and its id. */
    @Override
    public void getDeviceDpInfoList(String devId, IThingDataCallback<ArrayList<DeviceDpInfoBean>> callback) {
        DeviceBean device = store.device(devId);
        ArrayList<DeviceDpInfoBean> list = new ArrayList<>();
        if (device != null) {
            for (Map.Entry<String, Object> entry : device.dps.entrySet()) {
                String key = entry.getKey();
                String code = entry.getValue() instanceof Boolean ? "switch_" + key : key;
                DeviceDpInfoBean dp = new DeviceDpInfoBean();
                dp.setDpId(key);
                dp.setCode(code);
                dp.setName(code);
                list.add(dp);
            }
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }

    @Override
    public void getMultiControlDeviceList(long homeId, IThingDataCallback<ArrayList<MultiControlDevInfoBean>> callback) {
        ArrayList<MultiControlDevInfoBean> list = new ArrayList<>();
        synchronized (store) {
            for (DeviceBean d : store.home(homeId).getDeviceList()) {
                MultiControlDevInfoBean info = new MultiControlDevInfoBean();
                info.setDevId(d.devId);
                info.setName(d.name);
                info.setIconUrl(d.iconUrl);
                for (MultiControlBean g : groups().values()) {
                    for (MultiControlBean.GroupDetailBean detail : g.getGroupDetail()) {
                        if (d.devId.equals(detail.getDevId()) && !info.getMultiControlIds().contains(g.getId())) {
                            info.getMultiControlIds().add(g.getId());
                        }
                    }
                }
                list.add(info);
            }
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }

    @Override
    public void getDeviceDpLinkRelation(String devId, IThingDataCallback<DeviceMultiControlRelationBean> callback) {
        DeviceMultiControlRelationBean relation = new DeviceMultiControlRelationBean();
        synchronized (store) {
            for (MultiControlBean g : groups().values()) {
                DeviceMultiControlRelationBean.McGroupsBean mc = new DeviceMultiControlRelationBean.McGroupsBean();
                mc.setId(g.getId());
                mc.setGroupName(g.getGroupName());
                boolean mine = false;
                for (MultiControlBean.GroupDetailBean detail : g.getGroupDetail()) {
                    DeviceMultiControlRelationBean.McGroupsBean.GroupDetailBean d = new DeviceMultiControlRelationBean.McGroupsBean.GroupDetailBean();
                    d.setDevId(detail.getDevId());
                    d.setDpId(detail.getDpId());
                    mc.getGroupDetail().add(d);
                    mine |= devId.equals(detail.getDevId());
                }
                if (mine) relation.getMcGroups().add(mc);
            }
            for (NormalScene scene : automationsOf(devId)) {
                DeviceMultiControlRelationBean.ParentRulesBean rule = new DeviceMultiControlRelationBean.ParentRulesBean();
                rule.setName(scene.getName());
                for (SceneCondition c : scene.getConditions()) {
                    if (!devId.equals(c.getEntityId())) continue;
                    DeviceMultiControlRelationBean.ParentRulesBean.DpListBean dp = new DeviceMultiControlRelationBean.ParentRulesBean.DpListBean();
                    dp.setDpId(c.getEntitySubIds());
                    rule.getDpList().add(dp);
                }
                relation.getParentRules().add(rule);
            }
        }
        SdkStore.post(() -> callback.onSuccess(relation));
    }

    @Override
    public void queryLinkInfoByDp(String devId, String dpId, IThingDataCallback<MultiControlLinkBean> callback) {
        MultiControlLinkBean link = new MultiControlLinkBean();
        synchronized (store) {
            for (MultiControlBean g : groups().values()) {
                boolean mine = false;
                for (MultiControlBean.GroupDetailBean detail : g.getGroupDetail()) {
                    mine |= devId.equals(detail.getDevId()) && dpId.equals(String.valueOf(detail.getDpId()));
                }
                if (!mine) continue;
                MultiControlLinkBean.MultiGroupBean group = new MultiControlLinkBean.MultiGroupBean();
                group.setId(g.getId());
                group.setGroupName(g.getGroupName());
                group.setEnabled(g.isEnabled());
                for (MultiControlBean.GroupDetailBean detail : g.getGroupDetail()) {
                    MultiControlLinkBean.MultiGroupBean.GroupDetailBean d = new MultiControlLinkBean.MultiGroupBean.GroupDetailBean();
                    d.setId(g.getId());
                    d.setMultiControlId(g.getId());
                    d.setDevId(detail.getDevId());
                    DeviceBean device = store.device(detail.getDevId());
                    d.setDevName(device == null ? null : device.name);
                    d.setDpId(detail.getDpId());
                    d.setDpName(String.valueOf(detail.getDpId()));
                    d.setEnable(detail.isEnable());
                    group.getGroupDetail().add(d);
                }
                link.setMultiGroup(group);
            }
            for (NormalScene scene : automationsOf(devId)) {
                MultiControlLinkBean.ParentRulesBean rule = new MultiControlLinkBean.ParentRulesBean();
                rule.setId(scene.getId());
                rule.setName(scene.getName());
                link.getParentRules().add(rule);
            }
        }
        SdkStore.post(() -> callback.onSuccess(link));
    }

    /** Saves a group (a new id when it has none); a group with no members is deleted. */
    @Override
    public void saveDeviceMultiControl(long homeId, MultiControlBean bean, IThingResultCallback<MultiControlBean> callback) {
        synchronized (store) {
            if (bean.getGroupDetail() == null || bean.getGroupDetail().isEmpty()) {
                groups().remove(bean.getId());
            } else {
                if (bean.getId() == 0) bean.setId((int) store.nextId());
                for (MultiControlBean.GroupDetailBean detail : bean.getGroupDetail()) detail.setId(bean.getId());
                groups().put(bean.getId(), bean);
            }
        }
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    @Override
    public void enableMultiControl(long multiControlId, IThingResultCallback<Boolean> callback) {
        setEnabled(multiControlId, true, callback);
    }

    @Override
    public void disableMultiControl(long multiControlId, IThingResultCallback<Boolean> callback) {
        setEnabled(multiControlId, false, callback);
    }

    private void setEnabled(long id, boolean enabled, IThingResultCallback<Boolean> callback) {
        MultiControlBean group = groups().get((int) id);
        if (group == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "multi-control " + id + " not found"));
            return;
        }
        group.setEnabled(enabled);
        SdkStore.post(() -> callback.onSuccess(true));
    }

    /** Automations (scenes with conditions) whose conditions read the device. */
    private List<NormalScene> automationsOf(String devId) {
        List<NormalScene> list = new ArrayList<>();
        for (List<NormalScene> scenes : store.scenes.values()) {
            for (NormalScene scene : scenes) {
                for (SceneCondition c : scene.getConditions()) {
                    if (devId.equals(c.getEntityId()) && !list.contains(scene)) list.add(scene);
                }
            }
        }
        return list;
    }
}
