/*
 * Lets the user build a new device group around one seed device, or edit the members and name of
 * an existing group, then sends the result to the home SDK. Two lists sit side by side:
 * deviceAdapter holds the current members and deviceNotJoinedAdapter holds the online candidates.
 * Tapping an item moves it across, and addDevice and removeDevice record the moves. On confirm the
 * path splits by group kind. A WiFi group is created with its members and then has its member list
 * set, while a Zigbee group is created empty and then has devices removed, added and its list
 * synced in chained callbacks. Each chain ends by finishing the screen or, when a room id came
 * back from the naming screen, by adding the group to that room.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.zenrevo.daas.guard.mine.authority.DeviceAdapter;
import com.zenrevo.daas.guard.mine.authority.DeviceNotJoinedAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;
import com.calverex.stencil.event.type.PageCloseEventModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView imgBack;
    private RecyclerView recyclerAddedDevs;
    private RecyclerView recyclerNotAddDevs;
    private DeviceAdapter deviceAdapter;
    private DeviceNotJoinedAdapter deviceNotJoinedAdapter;
    /**
     * Members shown in the upper list; in new-group mode it starts with just the seed device.
     */
    private List<DeviceBean> addedDeviceList = new ArrayList<>();
    /**
     * Candidate devices collected by the two query callbacks and handed to the lower list; each
     * query appends to it.
     */
    private List<DeviceBean> OptionalDeviceList = new ArrayList<>();
    /**
     * Devices moved into the member list during this visit, seeded with the seed device. Only its
     * size is read: it decides whether the Zigbee save calls addDeviceToGroup.
     */
    private List<DeviceBean> addDevice = new ArrayList<>();
    /**
     * Devices taken out of the member list during this visit. A non-empty list sends the Zigbee
     * edit flow through delDeviceToGroup first.
     */
    private List<DeviceBean> removeDevice = new ArrayList<>();
    private TextView textTitle;
    private Button btnConfirm;
    /**
     * Seed device parsed from the "deviceBean" extra; null when an existing group is opened by id.
     * A category code containing "wf" marks it as a WiFi device.
     */
    private DeviceBean deviceBean;
    /**
     * Group being edited, loaded by getGroupBean; null in new-group mode, and many branches use
     * that null to tell creation from editing.
     */
    private GroupBean groupBean;
    private long currentHomeId;
    /**
     * -1 means no group exists yet; the createZigbeeGroup callback replaces it with the new id. A
     * WiFi creation passes its new id along instead of storing it here.
     */
    private long groupId;
    /**
     * Group name, taken from the existing group or from the result of request 101. While it is
     * empty, confirm opens the naming popup instead of saving.
     */
    private String name;
    private ConfirmPopupView popupView;
    /**
     * From the "type" extra, default 0. With 0, the WiFi and room success paths also post a
     * page-close event and ask for the device tab.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        initView();
        initData();
    }

    /**
     * Room chosen on the naming screen, from request 101. A value of 0 means no room, and then the
     * flow finishes without calling addGroup.
     */
    private long roomid;

    private void initData() {
        // Home id stored under "CurrentHomeId", 0 when absent; the home, room and group SDK calls
        // here are scoped to it.
        currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        groupId = getIntent().getLongExtra("id", -1);
        type = getIntent().getIntExtra("type", 0);
        String productsBean = getIntent().getStringExtra("deviceBean");
        // A non-empty "deviceBean" extra selects new-group mode; otherwise the "id" extra names a
        // group to edit. This runs after initView because it fills deviceAdapter.
        if (!TextUtils.isEmpty(productsBean)) {
            deviceBean = (DeviceBean) JsonUtils.getObjectFromJson(productsBean, new TypeToken<DeviceBean>() {
            }.getType());
            //新开群组
            addedDeviceList.add(deviceBean);
            deviceAdapter.setDevId(deviceBean.getDevId());
            addDevice.add(deviceBean);
            deviceAdapter.setNewData(addedDeviceList);
            if (deviceBean.getCategoryCode().contains("wf")) {
                queryDeviceListToAddWiFiGroup(deviceBean.getProductId());
            } else {
                // For Zigbee, the seed's parent id is passed as the mesh id of the candidate
                // query.
                queryDeviceListToAddGroup(deviceBean.getProductId(), deviceBean.getParentId());
            }
        } else {
            // Edit mode: groupId is the "id" extra, or -1 when the extra is absent.
            getGroupBean(groupId);
        }
    }


    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        textTitle = (TextView) findViewById(R.id.textTitle);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        // Only a hint is set here; the real text is filled in by getGroupBean or by the naming
        // result.
        textTitle.setHint(getResources().getString(R.string.device_create_group));
        imgBack.setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        recyclerAddedDevs = findViewById(R.id.recycler_added_devs);
        recyclerNotAddDevs = findViewById(R.id.recycler_not_add_devs);
        deviceAdapter = new DeviceAdapter(true);
        deviceAdapter.setShow(true);
        recyclerAddedDevs.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddedDevs.setAdapter(deviceAdapter);
        deviceNotJoinedAdapter = new DeviceNotJoinedAdapter();
        deviceNotJoinedAdapter.setShow(true);
        recyclerNotAddDevs.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotAddDevs.setAdapter(deviceNotJoinedAdapter);


        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // The row's device is read through get(position) several times before it
                        // is removed from the member data in the last step. This order must be
                        // kept, because removing first would make the later reads see the next
                        // row.
                        deviceNotJoinedAdapter.addData(deviceAdapter.getData().get(position));
                        // Only the first match by devId leaves addDevice, and the device goes into
                        // removeDevice regardless. Example: seed D1 is in addDevice; tapping D1
                        // leaves addDevice empty and removeDevice as [D1].
                        for (int i = 0; i < addDevice.size(); i++) {
                            if (addDevice.get(i).getDevId().equals(deviceAdapter.getData().get(position).getDevId())) {
                                addDevice.remove(i);
                                break;
                            }
                        }
                        removeDevice.add(deviceAdapter.getData().get(position));
                        deviceAdapter.getData().remove(position);
                        deviceAdapter.notifyDataSetChanged();
                        // Confirm stays usable only while at least one member remains; emptying
                        // the list greys it out and disables it.
                        if (deviceAdapter.getData().size() > 0) {
                            btnConfirm.setBackgroundResource(R.drawable.shape_bg_black);
                            btnConfirm.setEnabled(true);
                        } else {
                            btnConfirm.setBackgroundResource(R.drawable.shape_bg_ash);
                            btnConfirm.setEnabled(false);
                        }
                        break;
                }
            }
        });
        deviceNotJoinedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // Mirrors the member-row handler: the device joins the members and
                        // addDevice, and its first match by devId leaves removeDevice. The source
                        // row is removed only after these reads.
                        deviceAdapter.addData(deviceNotJoinedAdapter.getData().get(position));
                        addDevice.add(deviceNotJoinedAdapter.getData().get(position));
                        for (int i = 0; i < removeDevice.size(); i++) {
                            if (removeDevice.get(i).getDevId().equals(deviceNotJoinedAdapter.getData().get(position).getDevId())) {
                                removeDevice.remove(i);
                                break;
                            }
                        }
                        deviceNotJoinedAdapter.getData().remove(position);
                        deviceNotJoinedAdapter.notifyDataSetChanged();
                        if (deviceAdapter.getData().size() > 0) {
                            btnConfirm.setBackgroundResource(R.drawable.shape_bg_black);
                            btnConfirm.setEnabled(true);
                        } else {
                            btnConfirm.setBackgroundResource(R.drawable.shape_bg_ash);
                            btnConfirm.setEnabled(false);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnConfirm:
                // The order of checks matters. A missing name wins, then a changed name on an
                // existing group (the rename itself continues the save), then the seed device's
                // kind, then the edited group's type, where 0 means WiFi.
                if (TextUtils.isEmpty(name)) {
                    showReNamePop();
                } else if (groupBean != null && !name.equals(groupBean.getName())) {
                    showLoading();
                    renameGroup(name);
                } else if (deviceBean != null) {
                    if (deviceBean.getCategoryCode().contains("wf")) {
                        showLoading();
                        createWiFiGroup(name);

                    } else {
                        showLoading();
                        createGroup(name);
                    }
                } else if (groupBean != null) {
                    if (groupBean.getGroupType() == 0) {
                        showLoading();
                        createWiFiGroup(name);
                    } else {
                        showLoading();
                        createGroup(name);
                    }
                }
                break;
        }
    }

    /**
     * 命名弹窗
     */
    ReNamePop reNamePop;

    /**
     * The name typed here goes straight to the create call and is not stored in name. An existing
     * group is renamed to it first, as a changed name is on confirm.
     */
    public void showReNamePop() {
        reNamePop = new ReNamePop(this, "");
        reNamePop.setContent(getResources().getString(R.string.device_group_name));
        reNamePop.showAtLocation(textTitle, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String str) {
                showLoading();
                if (groupBean != null) {
                    renameGroup(str);
                } else if (deviceBean.getCategoryCode().contains("wf")) {
                    createWiFiGroup(str);
                } else {
                    createGroup(str);
                }
            }
        });
    }


    /**
     * 创建ZigBee群组
     *
     * @param s
     */
    public void createGroup(String s) {
        // New Zigbee group: it is created empty from the seed device's product and parent. The
        // returned id is kept in groupId, and the returned local id is used to push the current
        // members.
        if (groupId == -1) {
            ThingHomeSdk.newHomeInstance(currentHomeId).createZigbeeGroup(deviceBean.getProductId(), deviceBean.getParentId(), s, new IThingResultCallback<CloudZigbeeGroupCreateBean>() {
                @Override
                public void onSuccess(CloudZigbeeGroupCreateBean cloudZigbeeGroupCreateBean) {
                    groupId = cloudZigbeeGroupCreateBean.getGroupId();
                    String localId = cloudZigbeeGroupCreateBean.getLocalId();
                    addDeviceToGroup(localId);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissLoading();
                    ToastUtil1.s(errorMessage);
                }
            });
        } else {
            // A pending removal runs first, and its callback then sends any additions or syncs the
            // member list. When nothing changed the screen finishes at once.
            if (removeDevice.size() > 0) {
                delDeviceToGroup(groupBean.getLocalId());
            } else if (addDevice.size() > 0) {
                addDeviceToGroup(groupBean.getLocalId());
            } else {
                finish();
            }
        }
    }

    /***
     * 向群组删除设备
     * @param localId
     */
    public void delDeviceToGroup(String localId) {
        // The delete request lists every device currently in the candidate list, not only those in
        // removeDevice.
        List<DeviceBean> deviceBeans = new ArrayList<>();
        deviceBeans.addAll(deviceNotJoinedAdapter.getData());
        List<String> list = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {
            list.add(deviceBean.getDevId());
        }

        // The mesh comes from the edited group when there is one, otherwise from the seed device.
        String meshId = groupBean == null ? deviceBean.getMeshId() : groupBean.getMeshId();
        ThingHomeSdk.newZigbeeGroupInstance(currentHomeId).delDeviceToGroup(meshId, list, localId,
                new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
                    @Override
                    public void onSuccess(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {

                        // Only a non-null result continues; a null result triggers no further
                        // call. With pending additions the add step follows, which itself syncs
                        // the list; otherwise the remaining members are synced directly.
                        if (zigbeeGroupCreateResultBean != null) {
                            if (addDevice.size() > 0) {
                                addDeviceToGroup(groupBean.getLocalId());
                            } else {
                                List<DeviceBean> deviceBeans = new ArrayList<>();
                                deviceBeans.addAll(deviceAdapter.getData());
                                List<String> list = new ArrayList<>();
                                for (DeviceBean deviceBean : deviceBeans) {
                                    list.add(deviceBean.getDevId());
                                }
                                updateGroupDeviceList(groupId, list);
                            }
                        }
                    }

                    @Override
                    public void onError(String s, String s1) {
                        dismissLoading();
                        ToastUtil1.s(s1);
                    }
                });
    }


    /***
     * 向群组添加设备
     * @param localId
     */
    public void addDeviceToGroup(String localId) {
        // The add request carries every current member, not just addDevice, so devices already in
        // the group are sent again.
        List<DeviceBean> deviceBeans = new ArrayList<>();
        deviceBeans.addAll(deviceAdapter.getData());
        List<String> list = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {
            list.add(deviceBean.getDevId());
        }
        String meshId = groupBean == null ? deviceBean.getMeshId() : groupBean.getMeshId();
        ThingHomeSdk.newZigbeeGroupInstance(currentHomeId).addDeviceToGroup(meshId, list, localId, new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean groupCreateResultBean) {
                if (groupCreateResultBean != null) {
                    if (groupCreateResultBean.getSuccess() != null && groupCreateResultBean.getSuccess().size() > 0) {
                        List<String> success = new ArrayList<>();
                        success.addAll(groupCreateResultBean.getSuccess());
                    }
                    if (groupCreateResultBean.getFailure() != null && groupCreateResultBean.getFailure().size() > 0) {
                        List<String> failure = new ArrayList<>();
                        failure.addAll(groupCreateResultBean.getFailure());
                    }
                }
                // The sync runs whatever the result holds, null included, regardless of the
                // per-device success and failure lists.
                List<DeviceBean> deviceBeans = new ArrayList<>();
                deviceBeans.addAll(deviceAdapter.getData());
                List<String> list = new ArrayList<>();
                for (DeviceBean deviceBean : deviceBeans) {
                    list.add(deviceBean.getDevId());
                }
                updateGroupDeviceList(groupId, list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
                // An add failure dismisses the group only when it was just created here. A group
                // that existed before this screen opened is kept.
                if (groupBean == null) {
                    dismissGroup(groupId);
                }
            }
        });
    }

    /**
     * 更新群组设备列表
     *
     * @param id
     * @param listNames
     */
    public void updateGroupDeviceList(long id, List<String> listNames) {
        // This group instance is built from the group id and given the home id, unlike the
        // home-scoped calls elsewhere.
        ThingHomeSdk.newZigbeeGroupInstance(id).updateGroupDeviceList(currentHomeId, listNames, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                dismissLoading();
                // As on an add failure, only a group created here is dismissed.
                if (groupBean == null) {
                    dismissGroup(id);
                }
            }

            @Override
            public void onSuccess() {
                // With no room chosen, the screen finishes here: it toasts created or modified
                // depending on whether groupBean is set, and broadcasts a home device reload. With
                // a room, the group goes on to addGroup.
                if (roomid == 0) {
                    if (groupBean == null) {
                        ToastUtil1.s(getResources().getString(R.string.created_successfully));
                    } else {
                        ToastUtil1.s(getResources().getString(R.string.modified_successfully));
                    }
                    Constants.getInstance().sendBroadcast(CreateGroupActivity.this, "com.receive.ReGetHomeRoosDevice");
                    dismissLoading();
                    finish();
                } else {
                    addGroup(id);
                }
            }
        });
    }

    /***
     * 查看可添加的设备
     * @param meshId
     */
    public void queryDeviceListToAddGroup(String productId, String meshId) {
        // groupId is -1 for a new group. A candidate is kept only if it is online and not already
        // a member. When any member is a KNX device, a candidate whose product id differs from
        // that member's is dropped too.
        ThingHomeSdk.newHomeInstance(currentHomeId).queryZigbeeDeviceListToAddGroup(groupId, productId, meshId, new IThingResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> list) {
                for (GroupDeviceBean groupDeviceBean : list) {
                    if (!groupDeviceBean.isOnline()) {
                        continue;
                    }
                    boolean b = true;
                    for (DeviceBean deviceBean : deviceAdapter.getData()) {
                        if (deviceBean.getDevId().equals(groupDeviceBean.getDeviceBean().getDevId())) {
                            b = false;
                        }
                        // The inner loop has no break, so every member is checked. Example:
                        // members are [K1, KNX, product P]; candidate Y of product P is kept and
                        // candidate X of product Q is dropped.
                        if (ABBDeviceUtils.isKNXDevice(deviceBean) && !deviceBean.getProductId().equals(groupDeviceBean.getProductId())) {
                            b = false;
                        }
                    }
                    if (b) {
                        OptionalDeviceList.add(groupDeviceBean.getDeviceBean());
                    }
                }
                deviceNotJoinedAdapter.setNewData(OptionalDeviceList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                dismissLoading();
            }
        });
    }

    /**
     * 添加群组到房间
     *
     * @param id
     */
    public void addGroup(long id) {

        // Last step when a room was chosen: the group is added to room roomid, and only then is a
        // home detail reload broadcast.
        ThingHomeSdk.newRoomInstance(roomid).addGroup(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (groupBean == null) {
                    ToastUtil1.s(getResources().getString(R.string.created_successfully));
                } else {
                    ToastUtil1.s(getResources().getString(R.string.modified_successfully));
                }
                Constants.getInstance().sendBroadcast(CreateGroupActivity.this, "com.receive.ReGetHomeDetail");
                dismissLoading();
                //关闭相关页面并跳转到设备页
                if (type == 0) {
                    ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                    RxBus.get().post("turnToDeviceFragment", "");
                }
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // This failure dismisses the group whether or not groupBean is set, unlike the add
                // and sync failures.
                dismissGroup(id);
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of request 101 supplies the name shown in the title and the optional room; a
        // later confirm then skips the popup.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            name = data.getStringExtra("name");
            textTitle.setText(name);
            roomid = data.getLongExtra("roomid", 0);
        }
    }

    /**
     * 获取群组详情
     *
     * @param id
     */
    public void getGroupBean(long id) {
        long homeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        // The SDK's cached group is read first. When it is missing, the home detail is fetched and
        // the cache is read again in its callback. Both paths then fill the title, the member list
        // and the candidate query the same way.
        groupBean = ThingHomeSdk.getDataInstance().getGroupBean(id);
        if (groupBean == null) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    groupBean = ThingHomeSdk.getDataInstance().getGroupBean(id);
                    name = groupBean.getName();
                    ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
                    textTitle.setText(getResources().getString(R.string.device_group_device));
                    deviceAdapter.setNewData(groupBean.getDeviceBeans());
                    if (groupBean.getGroupType() == 0) {
                        //wifi群组
                        queryDeviceListToAddWiFiGroup(groupBean.getProductId());
                    } else {
                        //zigbee群组
                        queryDeviceListToAddGroup(groupBean.getProductId(), groupBean.getMeshId());
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);
                }
            });
        } else {
            name = groupBean.getName();
            textTitle.setText(getResources().getString(R.string.device_group_device));
            deviceAdapter.setNewData(groupBean.getDeviceBeans());
            if (groupBean.getGroupType() == 0) {
                //wifi群组
                queryDeviceListToAddWiFiGroup(groupBean.getProductId());
            } else {
                //zigbee群组
                queryDeviceListToAddGroup(groupBean.getProductId(), groupBean.getMeshId());
            }
        }
    }

    /***
     * 重命名群组名称
     */
    public void renameGroup(String newName) {
        // Renames the group stored in groupId. On success the save continues with a member update
        // for WiFi or a member add for Zigbee, so the rename and the membership change go out in
        // one confirm.
        ThingHomeSdk.newGroupInstance(groupId).renameGroup(newName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                // 编辑已有群组时没有 deviceBean，按群组类型判断
                if (deviceBean != null ? deviceBean.getCategoryCode().contains("wf") : groupBean.getGroupType() == 0) {
                    updateDeviceList(groupBean.getId());
                } else {
                    addDeviceToGroup(groupBean.getLocalId());
                }
            }
        });

    }

    // -------------------创建群组------------------------------------------

    /**
     * 创建WiFi群组
     *
     * @param s
     */
    public void createWiFiGroup(String s) {
        if (groupId == -1) {
            // WiFi groups are created with their members in one call; the returned id then goes
            // through updateDeviceList, which also handles the room step.
            List<DeviceBean> deviceBeans = deviceAdapter.getData();
            List<String> listNames = new ArrayList<>();
            for (DeviceBean deviceBean : deviceBeans) {
                listNames.add(deviceBean.getDevId());
            }
            ThingHomeSdk.newHomeInstance(currentHomeId).createGroup(deviceBean.getProductId(), s, listNames, new IThingResultCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    updateDeviceList(aLong);

                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil1.s(errorMessage);
                    dismissLoading();
                }
            });

        } else {
            // Editing an existing WiFi group only replaces its member list.
            updateDeviceList(groupBean.getId());
        }
    }

    /**
     * 更新群组设备列表
     *
     * @param id
     */
    public void updateDeviceList(Long id) {
        List<DeviceBean> deviceBeans = deviceAdapter.getData();
        List<String> listNames = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {
            listNames.add(deviceBean.getDevId());
        }
        String meshId = groupBean == null ? deviceBean.getMeshId() : groupBean.getMeshId();
        // Replaces the group's member list with the devIds of every current member.
        ThingHomeSdk.newGroupInstance(id).updateDeviceList(listNames, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                // Same ending as updateGroupDeviceList, but without the home reload broadcast and
                // with the type 0 page-close and device-tab events.
                if (roomid == 0) {
                    if (groupBean == null) {
                        ToastUtil1.s(getResources().getString(R.string.created_successfully));
                    } else {
                        ToastUtil1.s(getResources().getString(R.string.modified_successfully));
                    }
                    dismissLoading();
                    //关闭相关页面并跳转到设备页
                    if (type == 0) {
                        ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                        RxBus.get().post("turnToDeviceFragment", "");
                    }
                    finish();
                } else {
                    addGroup(id);
                }

            }
        });
    }

    /**
     * 查询可添加到群组的设备 wifi
     */
    public void queryDeviceListToAddWiFiGroup(String productId) {
        ThingHomeSdk.newHomeInstance(currentHomeId).queryDeviceListToAddGroup(groupId, productId, new IThingResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> list) {
                // Unlike the Zigbee query, this callback hides the loading indicator.
                dismissLoading();
                for (GroupDeviceBean groupDeviceBean : list) {
                    // As in the Zigbee query: offline devices and current members are skipped, the
                    // rest of the list is still read.
                    if (!groupDeviceBean.isOnline()) {
                        continue;
                    }
                    // A candidate is kept only if no member shares its devId and some member is
                    // non-KNX or the candidate's product id equals the queried product id. An
                    // empty member list leaves b false. Example: members are [K1, KNX] and the
                    // queried product is P; a candidate of product P is kept and one of product Q
                    // is not.
                    boolean b = false;
                    for (DeviceBean deviceBean : deviceAdapter.getData()) {
                        if (deviceBean.getDevId().equals(groupDeviceBean.getDeviceBean().getDevId())) {
                            b = false;
                            break;
                        }
                        if (!ABBDeviceUtils.isKNXDevice(deviceBean)
                                || groupDeviceBean.getProductId().equals(productId)) {
                            b = true;
                        }
                    }
                    if (b) {
                        OptionalDeviceList.add(groupDeviceBean.getDeviceBean());
                    }
                }
                deviceNotJoinedAdapter.setNewData(OptionalDeviceList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    public void dismissGroup(long id) {
        // Both callbacks are empty, so the outcome of the dismissal is not reported.
        ThingHomeSdk.newGroupInstance(id).dismissGroup(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess() {

            }


        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen calls the SDK directly and supplies no presenter.
        return null;
    }


}
