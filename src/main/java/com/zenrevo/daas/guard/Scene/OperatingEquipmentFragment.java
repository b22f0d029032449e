/*
 * Lists the devices and device groups of a home, or of one room, that can be picked for a scene,
 * and sends a tap to the matching setup screen. initialize reads room, home, scene type, position
 * and pid from the fragment arguments, wires two lists and calls initAction, whose service
 * callback hands the loaded devices to initData for filtering and display. A tap on an infrared
 * device that is not KNX goes through goplane and gotoScenePanel. These put a scene-specific panel
 * description into the SDK's per-product cache, open the device panel, and put the original
 * description back when that device's panel opens. Any other tap goes to DeviceCategory.toJump.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.DeviceCategory;
import com.zenrevo.daas.guard.databinding.FragmentOperatingequipmentBinding;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.panelcaller.api.OnPanelOpenListener;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.device.ActionDeviceGroup;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.UiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatingEquipmentFragment extends BaseFragment {


    private FragmentOperatingequipmentBinding binding;
    private OperatingEquipmentAdapter adapter;
    private OperatingGroupEquipmentAdapter groupEquipmentAdapter;
    /**
     * Devices shown in the myRecy list; initData swaps in a new list on every call.
     */
    private List<DeviceBean> roomList;
    private List<GroupBean> groupList;
    private DeviceCategory deviceCategory;
    /**
     * 0 means no room filter, so every device from the service is considered; any other value
     * keeps only devices in that room's device list.
     */
    private long roomsid;
    private long homeId;
    /**
     * 2 loads condition devices instead of action devices; the value is also passed on to toJump.
     */
    private int SceneType;
    /**
     * When non-empty, only ZigBee sub-devices whose mesh id equals this value are listed, and the
     * group list is hidden.
     */
    private String pid;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only "jsonStr" is stored here; the keys read by initialize are absent from this Bundle, so
     * they read as 0 or null.
     */
    public static OperatingEquipmentFragment newInstance(String stringExtra) {
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr",stringExtra);
        OperatingEquipmentFragment fragment = new OperatingEquipmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutId() {
        // initialize uses the binding created here.
        binding = FragmentOperatingequipmentBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        Bundle arguments = getArguments();
        roomList = new ArrayList<>();
        groupList = new ArrayList<>();
        roomsid = arguments.getLong("roomsid");
        homeId = arguments.getLong("homeId");
        SceneType = arguments.getInt("scenetype");
        // Fragment-level value handed to toJump, not a row index.
        position = arguments.getInt("position");
        pid = arguments.getString("pid");
        adapter = new OperatingEquipmentAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(mContext));
        binding.myRecy.setAdapter(adapter);
        // Binds the still-empty list so the adapter has data before the asynchronous load
        // finishes.
        adapter.setNewData(roomList);
        deviceCategory = new DeviceCategory(mContext);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position1) {
                // Infrared devices that are not KNX open their own panel with a scene UI instead
                // of the generic jump.
                if(ABBDeviceUtils.isINFRAREDDeviceType(adapter.getData().get(position1)) && !ABBDeviceUtils.isKNXDevice(adapter.getData().get(position1))){
                    // Fetches the home's task devices to get per-device ext data; an error leaves
                    // the tap with no effect.
                    ThingHomeSdk.getSceneManagerInstance().getTaskDevAndGoupList(homeId, new IThingResultCallback<SceneTaskGroupDevice>() {
                        @Override
                        public void onSuccess(SceneTaskGroupDevice sceneTaskGroupDevice) {
                            DeviceBean deviceBean = adapter.getData().get(position1);
                            // exts maps a device id to a map. A missing exts, device entry or
                            // "uiid" ends the tap silently.
                            Map ext = sceneTaskGroupDevice.getExts() == null ? null : (Map) sceneTaskGroupDevice.getExts().get(deviceBean.devId);
                            if (ext == null || ext.get("uiid") == null) {
                                return;
                            }
                            String uiid = ext.get("uiid").toString();
                            goplane(deviceBean, uiid);

                        }
                        @Override
                        public void onError(String s, String s1) {

                        }
                    });
                }else {
                    // Passes the field position from the arguments, not the tapped row index
                    // position1.
                    deviceCategory.toJump(adapter.getData().get(position1),SceneType,position,pid);
                }

            }
        });
        groupEquipmentAdapter = new OperatingGroupEquipmentAdapter();
        binding.myRecyGroup.setLayoutManager(new LinearLayoutManager(mContext));
        binding.myRecyGroup.setAdapter(groupEquipmentAdapter);
        groupEquipmentAdapter.setNewData(groupList);
        groupEquipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified name is needed because the parameter position hides the field.
                deviceCategory.toJump(groupEquipmentAdapter.getData().get(position),SceneType,OperatingEquipmentFragment.this.position,pid);
            }
        });
        initAction();
        // Hides groups from the start when pid is set; initData never makes llGroup visible in
        // that case.
        if(!TextUtils.isEmpty(pid)){
            binding.myRecyGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds both lists from a service result. With roomsid 0 it walks the result's devices.
     * Otherwise it walks the room's device list and keeps room devices whose id appears in the
     * result. With pid empty, infrared sub-devices are kept only if isINFRAREDDeviceType holds,
     * and all other devices are kept. With pid set, only ZigBee sub-devices whose mesh id equals
     * pid are kept. Example: pid "m1" keeps a ZigBee sub-device with mesh id "m1" and drops one
     * with "m2".
     */
    public void initData(ActionDeviceGroup actionDeviceGroup) {
        roomList = new ArrayList<>();
        groupList = new ArrayList<>();
        if (roomsid == 0) {
            if(actionDeviceGroup != null && actionDeviceGroup.getDevices() != null){
                if(TextUtils.isEmpty(pid)){
                    for (DeviceBean bean : actionDeviceGroup.getDevices()) {
                        // Null entries are skipped in both branches of this loop.
                        if(bean != null && (bean.isInfraredSubDev())){
                            if(ABBDeviceUtils.isINFRAREDDeviceType(bean)){
                                roomList.add(bean);
                            }
                        }
                        else {
                            if(bean != null){
                                roomList.add(bean);
                            }
                        }
                    }
                }else {
                    for (DeviceBean bean : actionDeviceGroup.getDevices()) {
                        if(bean != null && !TextUtils.isEmpty(bean.getMeshId()) && bean.getMeshId().equals(pid) && bean.isZigBeeSubDev()){
                            roomList.add(bean);
                        }
                    }
                }
            }
            // The device section is shown only when at least one device passed the filter.
            adapter.setNewData(roomList);
            if (adapter.getData().size() > 0) {
                binding.llroot.setVisibility(View.VISIBLE);
            } else {
                binding.llroot.setVisibility(View.GONE);
            }
            // Groups are copied without filtering; they are displayed only when pid is empty.
            if(actionDeviceGroup.getGroups() != null && actionDeviceGroup.getGroups().size() > 0){
                groupList.addAll(actionDeviceGroup.getGroups());
            }
            groupEquipmentAdapter.setNewData(groupList);

            if (groupList.size() > 0) {
                if(TextUtils.isEmpty(pid)) {
                    binding.llGroup.setVisibility(View.VISIBLE);
                }
            } else {
                binding.llGroup.setVisibility(View.GONE);
            }
        } else {
            // In the room branch, groups and llGroup are left unchanged. If the room bean is null,
            // the adapters keep their previous data.
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getRoomBean(roomsid);
            if (roomBean != null) {
                for (DeviceBean deviceBean : roomBean.getDeviceList()) {
                    if(deviceBean != null){
                        // Compares each room device with every result device. A device id that
                        // appears twice in the result adds the room device twice.
                        for (DeviceBean bean : actionDeviceGroup.getDevices()) {
                            if (deviceBean.getDevId().equals(bean.getDevId())) {
                                if(TextUtils.isEmpty(pid)) {
                                    if (deviceBean.isInfraredSubDev()) {
                                        if (ABBDeviceUtils.isINFRAREDDeviceType(deviceBean)) {
                                            roomList.add(deviceBean);
                                        }
                                    } else {
                                        roomList.add(deviceBean);
                                    }
                                }else {
                                    if(!TextUtils.isEmpty(deviceBean.getMeshId()) && deviceBean.getMeshId().equals(pid) && deviceBean.isZigBeeSubDev()){
                                        roomList.add(deviceBean);
                                    }
                                }

                            }

                        }
                    }
                }
                adapter.setNewData(roomList);
                if (adapter.getData().size() > 0) {
                    binding.llroot.setVisibility(View.VISIBLE);
                } else {
                    binding.llroot.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shows loading and requests the devices for homeId. Success and error both dismiss loading,
     * and an error shows the second message as a toast.
     */
    public void initAction() {
        showLoading();
        // Condition devices come back as a plain list.
        if (SceneType == 2) {
            ThingHomeSdk.getSceneServiceInstance().deviceService().getConditionDeviceAll(homeId, new IResultCallback<List<DeviceBean>>() {
                @Override
                public void onSuccess(List<DeviceBean> deviceBeans) {
                    dismissLoading();
                    // Wrapped with empty groups and an empty map, so for scene type 2 the group
                    // list always ends up empty.
                    ActionDeviceGroup actionDeviceGroup = new ActionDeviceGroup(deviceBeans, new ArrayList<>(), new HashMap<>());
                    if(roomsid == 0) {
                        initData(actionDeviceGroup);
                    }else {
                        // For a specific room, initData runs only if the SDK has that room
                        // locally; otherwise the lists stay as initialize left them.
                        if (ThingHomeSdk.getDataInstance().getRoomBean(roomsid) != null) {
                            initData(actionDeviceGroup);
                        }
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    ToastUtil1.s(s1);
                    dismissLoading();
                }
            });
        } else {
            ThingHomeSdk.getSceneServiceInstance().deviceService().getActionDeviceAll(homeId, new IResultCallback<ActionDeviceGroup>() {
                @Override
                public void onSuccess(ActionDeviceGroup actionDeviceGroup) {
                    dismissLoading();
                    if(roomsid == 0) {
                        initData(actionDeviceGroup);
                    }else {
                        if (ThingHomeSdk.getDataInstance().getRoomBean(roomsid) != null) {
                            initData(actionDeviceGroup);
                        }
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    ToastUtil1.s(s1);
                    dismissLoading();
                }
            });
        }

    }

    /**
     * Set by goplane and read by gotoScenePanel and its panel-open listener, so they carry state
     * between the two methods.
     */
    ProductPanelInfoBean oldProductPanelInfoBean;
    IThingDevicePlugin iTuyaDevicePlugin;
    AbsPanelCallerService absPanelCallerService;
    ProductPanelInfoBean sceneProductPanelInfoBean;
    int position;
    /**
     * Does nothing for an empty uiid. It looks up the cached panel info for the device's product;
     * if there is none, it fetches it and continues in the callback. A fetch error drops the tap.
     */
    private void goplane(DeviceBean dev,String panelUiid){
        if(!TextUtils.isEmpty(panelUiid)) {
            iTuyaDevicePlugin = (IThingDevicePlugin) PluginManager.service(IThingDevicePlugin.class);
            oldProductPanelInfoBean = iTuyaDevicePlugin.getThingSmartDeviceInstance().getDeviceProductPanelInfoBean(dev.productId);
            absPanelCallerService = (AbsPanelCallerService) MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService.class.getName());
            if (oldProductPanelInfoBean == null) {
                iTuyaDevicePlugin.getThingSmartDeviceInstance().getProductPanelInfoBean(dev.productId, new IThingDataCallback<ProductPanelInfoBean>() {
                    @Override
                    public void onSuccess(ProductPanelInfoBean bean) {
                        oldProductPanelInfoBean = bean;
                        gotoScenePanel(panelUiid, dev);
                    }

                    @Override
                    public void onError(String s, String s1) {

                    }
                });
            }else {
                gotoScenePanel(panelUiid,dev);
            }
        }
    }

    /**
     * panelUiid is a JSON object with string fields "id" and "android_online"; for example
     * {"id":"a","android_online":"2"} gives the UI name "a_2". The rest of the UiInfo is copied
     * from the product's cached panel info.
     */
    private void gotoScenePanel(String panelUiid, DeviceBean dev) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(panelUiid);
            String id = (String) jsonObject.get("id");
            String android_online = (String) jsonObject.get("android_online");
            UiInfo uiInfo = new UiInfo();
            if (oldProductPanelInfoBean != null) {
                if (oldProductPanelInfoBean.getUiInfo() != null) {
                    uiInfo.setUi(id + "_" + android_online);
                    uiInfo.setAppRnVersion(oldProductPanelInfoBean.getUiInfo().getAppRnVersion());
                    uiInfo.setName(oldProductPanelInfoBean.getUiInfo().getName());
                    uiInfo.setPhase(oldProductPanelInfoBean.getUiInfo().getPhase());
                    uiInfo.setRnFind(oldProductPanelInfoBean.getUiInfo().getRnFind());
                    uiInfo.setType(oldProductPanelInfoBean.getUiInfo().getType());
                    uiInfo.setUiConfig(oldProductPanelInfoBean.getUiInfo().getUiConfig());
                }
                // The new bean keeps the id, panel config and i18n time of the cached one and
                // differs only in its UiInfo. If the cached bean has no UiInfo, that UiInfo stays
                // empty.
                sceneProductPanelInfoBean = new ProductPanelInfoBean();
                sceneProductPanelInfoBean.setId(oldProductPanelInfoBean.getId());
                sceneProductPanelInfoBean.setPanelConfig(oldProductPanelInfoBean.getPanelConfig());
                sceneProductPanelInfoBean.setI18nTime(oldProductPanelInfoBean.getI18nTime());
                sceneProductPanelInfoBean.setUiInfo(uiInfo);
            }
        } catch (Exception e) {
            // A parse failure or a non-string value is only logged; the put below still runs with
            // whatever sceneProductPanelInfoBean currently holds.
            e.printStackTrace();
        }
        // Replaces the cached panel info for this product so the panel opens with the scene UI.
        iTuyaDevicePlugin.getThingSmartDeviceInstance().putDeviceProductPanelInfoBean(dev.productId, sceneProductPanelInfoBean);
        // Captured into a local so a later tap that reassigns the field cannot change what the
        // listener puts back.
        final ProductPanelInfoBean restorePanelInfoBean = oldProductPanelInfoBean;
        if (absPanelCallerService != null) {
            // The listener runs for every panel opening but only acts for this device id, so it
            // stays registered until this device's panel opens.
            absPanelCallerService.registerPanelOpenListener(new OnPanelOpenListener() {
                @Override
                public void onOpenPanel(String s, long l) {
                    if (TextUtils.equals(s, dev.devId)) {
                        //面板跳转成功，还原对移动端的修改
                        iTuyaDevicePlugin.getThingSmartDeviceInstance().putDeviceProductPanelInfoBean(dev.productId, restorePanelInfoBean);
                        absPanelCallerService.unregisterPanelOpenListener(this);
                    }
                }
            });
            absPanelCallerService.goPanel(getActivity(), dev);

        }
    }
}
