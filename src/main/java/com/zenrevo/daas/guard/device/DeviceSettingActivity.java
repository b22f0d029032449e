/*
 * Shows and drives the settings screen for one smart-home device, whose id comes from the
 * "deviceID" intent extra. onCreate reads the extras, binds the views and starts an asynchronous
 * offline-reminder query. Every outcome of that query posts message 0 to the main-thread handler,
 * which calls initData to fill the header and build the menu rows. Row taps dispatch on each row's
 * SettingEnum, and most actions first check the member role of the resolved home. The bottom
 * button removes an owned device or a received share, and technical-support signing results return
 * from the presenter through onSucc, keyed by request URL.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.DeleteDevicePopup;
import com.zenrevo.daas.guard.dialog.DeviceMessageDialog;
import com.zenrevo.daas.guard.dialog.KNXSignMessagePop;
import com.zenrevo.daas.guard.dialog.OKPopup;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.zenrevo.daas.guard.mine.knx.KNXSignContact;
import com.zenrevo.daas.guard.mine.knx.KNXSignPresenter;
import com.zenrevo.daas.network.response.KNXOperationMessageResponse;
import com.zenrevo.daas.network.response.KNXSignedStatusResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.stencil.event.type.PageCloseEventModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingActivity extends BaseMvpActivity implements View.OnClickListener, KNXSignContact.V {
    private View llRoot;
    private View rlTitleTop;
    private TextView tvName;
    private ImageView imgBack;
    private TextView textTitle;
    private ImageView iv_right;
    private RecyclerView myRecy;
    private RelativeLayout rlDeviceInfo;
    /**
     * Starts empty. It receives mData only in hindDeleteBtn, and only for devices that are not
     * shared.
     */
    private DeviceSettingAdapter adapter;
    /**
     * Menu rows built by setValue. It is filled only while empty, so repeated initData calls do
     * not duplicate rows.
     */
    private List<DeviceSettingBean> mData;
    private TextView tvDeviceLocation;
    private TextView tvDeviceName;
    private ImageView img_device_icon;
    private Button btnDeleteRoute;
    private DeleteDevicePopup mConfirmPopup;
    private OKPopup mReplacePopup;
    /**
     * SDK device id taken from the "deviceID" extra. It is used for every cache lookup and SDK
     * call in this screen.
     */
    private String deviceId;
    /**
     * Home id from the intent, defaulting to 0L. Where a home is needed, 0 means fall back to the
     * "CurrentHomeId" preference.
     */
    private long homeId;
    private int type;
    private DeviceMessageDialog mDeviceMessageDialog;
    /**
     * Cached device bean. initData, setValue and the receiver reload it from the SDK data
     * instance, and it stays null until the first reload finds the device.
     */
    private DeviceBean deviceBean;
    private OKPopup mOKPopup;
    // 删除弹框类型，传给 DeleteDevicePopup
    int DeleteDevicetype;
    ConfirmPopup mConfirmPopup1;
    private IntentFilter intentFilter;
    private LocalReceiver receiver;
    /**
     * The same instance is returned by createPresenter, so KNX status, accept and revoke calls
     * made through this field report back through onSucc.
     */
    private KNXSignPresenter kNXSignPresenter = new KNXSignPresenter();
    /**
     * True only when the SDK reports offline-reminder support. It decides whether the first
     * product branch of setValue adds the reminder row.
     */
    private boolean isOfflineReminder;
    /**
     * Current reminder switch value. It is loaded by getOfflineReminderStatus and flipped only
     * after a successful set call.
     */
    private boolean offlineReminderStatus;
    /**
     * Bound to the main looper so that SDK callbacks can trigger the UI build on the main thread.
     * Only message 0 is handled, and it runs initData.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // The receiver listens for device name or icon changes and is unregistered in onDestroy.
        intentFilter = new IntentFilter("com.receive.deviceNeme");
        receiver = new LocalReceiver();
        registerReceiver(receiver, intentFilter);
        deviceId = getIntent().getStringExtra("deviceID");
        // Read with default 0. Nothing else in this class reads type.
        type = getIntent().getIntExtra("type", 0);
        homeId = getIntent().getLongExtra("homeId", 0L);
        // Must run before initData, because it creates mData and the adapter that setValue and
        // hindDeleteBtn use.
        initView();
        // Starts the async chain that ends in initData, so the header and menu stay empty until an
        // SDK callback arrives.
        isOfflineReminder();
    }


    /**
     * setValue fills mData first, and hindDeleteBtn then hands mData to the adapter. Reversing the
     * order would show an empty list on the first pass.
     */
    private void initData() {
        setValue();
        hindDeleteBtn();
    }


    //KNX 与 485 设备隐藏移除按钮
    private void hindDeleteBtn() {
        // Returns early when the device is not in the SDK cache, leaving the button and header in
        // their layout defaults.
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean == null) {
            return;
        }
        // KNX and 485 devices hide the button, but the next check re-shows it for one product id,
        // so that product wins even if it also matches here.
        if (ABBDeviceUtils.isKNXDevice(deviceBean) || ABBDeviceUtils.is485DeviceType(deviceBean)) {
            btnDeleteRoute.setVisibility(View.GONE);
        }
        if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {
            btnDeleteRoute.setVisibility(View.VISIBLE);
        }
        // Owned device: the rows are shown, the location shows the room name or a "not bound"
        // placeholder, and the arrow signals that tapping the header opens the device settings.
        if (!deviceBean.isShare) {
            adapter.setNewData(mData);
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.devId);
            if (roomBean != null && !TextUtils.isEmpty(roomBean.getName())) {
                tvDeviceLocation.setText(roomBean.getName());
            } else {
                tvDeviceLocation.setText(getResources().getString(R.string.device_not_bound_room));
            }
            iv_right.setVisibility(View.VISIBLE);
        } else {
            // Shared device: the button becomes "remove share", the arrow is hidden, and no rows
            // are handed to the adapter. The location line is filled later by the sharer query.
            btnDeleteRoute.setVisibility(View.VISIBLE);
            btnDeleteRoute.setText(getResources().getString(R.string.device_remove_share));
            iv_right.setVisibility(View.INVISIBLE);
            HomeBusiness homeBusiness = new HomeBusiness();
            homeBusiness.querySharerResownerListUrl(deviceId, new Business.ResultListener<SharerResownerBean>() {

                @Override
                public void onFailure(BusinessResponse businessResponse, SharerResownerBean sharerResownerBean, String s) {
                    // On failure only the message is toasted, and the location text keeps its
                    // previous value.
                    ToastUtil1.s(s);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, SharerResownerBean sharerResownerBean, String s) {
                    // A null or empty mobile is replaced with "", so the formatted string never
                    // prints "null" next to the sharer's name.
                    if (TextUtils.isEmpty(sharerResownerBean.getMobile())) {
                        sharerResownerBean.setMobile("");
                    }
                    tvDeviceLocation.setText(getResources().getString(R.string.device_share1,
                            sharerResownerBean.getName(), sharerResownerBean.getMobile()));
                }
            });
        }
    }

    private void setValue() {
        // Same cache reload as hindDeleteBtn. A missing device leaves the list empty and no click
        // listener set.
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean == null) {
            return;
        }
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
            tvDeviceName.setText(deviceBean.getName());
        }
        // The icon is loaded only when the bean has a non-empty URL, so the placeholder image
        // stays otherwise.
        if (!TextUtils.isEmpty(deviceBean.getIconUrl())) {
            GlideUtil.getInstance().loadUrl(this, deviceBean.iconUrl, img_device_icon);
        }

        // Product ids are checked before categories, and the first matching branch wins. A device
        // whose product id matches a list never reaches the category branches. The single |
        // between the equals calls evaluates every comparison, but gives the same result as ||.
        if (mData.size() == 0) {
            if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_replaceWG), SettingEnum.gateway));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_technical), SettingEnum.RequestTechnicalSupport));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.network_monitoring), SettingEnum.network_monitoring));
                // In this branch the reminder row depends on the support query. The "wg2" branch
                // adds it without checking support.
                if (isOfflineReminder) {
                    mData.add(new DeviceSettingBean(getResources().getString(R.string.offline_reminder),
                            SettingEnum.offline_reminder, offlineReminderStatus));
                }
            } else if ((deviceBean.getProductRefBean().getProductId().equals("s3nnuwzzenp3nfaa")) |
                    (deviceBean.getProductRefBean().getProductId().equals("zjm25ka3"))) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_shared_device), SettingEnum.SharedDevices));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
            } else if (deviceBean.getProductRefBean().getProductId().equals("rfdo1vyrpqdojdzt")) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_shared_device), SettingEnum.SharedDevices));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
            } else if (deviceBean.getProductRefBean().getProductId().equals("zjcp0q6tu2g9area")) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.scene_automation), SettingEnum.Scenarios));
            } else if ((deviceBean.getProductRefBean().getProductId().equals("vcicqc60cdaaixq1")) |
                    (deviceBean.getProductRefBean().getProductId().equals("wq3t2lruqz2swarb")) |
                    (deviceBean.getProductRefBean().getProductId().equals("pau26tekr7pwxxev")) |
                    (deviceBean.getProductRefBean().getProductId().equals("bv6d4ycgx7r1z9eu"))) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_shared_device), SettingEnum.SharedDevices));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
            } else if ((deviceBean.getProductRefBean().getProductId().equals("ikfcwacr0nplhvve")) |
                    (deviceBean.getProductRefBean().getProductId().equals("fakd5jhdqp07o6u1")) |
                    (deviceBean.getProductRefBean().getProductId().equals("mrofcagpnakostoh")) |
                    (deviceBean.getProductRefBean().getProductId().equals("kzm5yff7esutka12"))) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
            } else if (deviceBean.getDeviceCategory().equals("wg2")) {
                // A "wg2" device gets six rows in this order: information, replace gateway,
                // update, network check, Zigbee check and offline reminder.
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_replaceWG), SettingEnum.gateway));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_update), SettingEnum.upgrade));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.network_monitoring), SettingEnum.network_monitoring));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.zigbee_monitoring), SettingEnum.zigbee_monitoring));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.offline_reminder),
                        SettingEnum.offline_reminder, offlineReminderStatus));
            } else if (deviceBean.getDeviceCategory().equals("cz")) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_shared_device), SettingEnum.SharedDevices));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_update), SettingEnum.upgrade));
            } else if (deviceBean.getDeviceCategory().equals("cjkg") || deviceBean.getDeviceCategory().equals("wnykq")) {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Multi_Control), SettingEnum.MultiControl));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_update), SettingEnum.upgrade));
            } else {
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_information), SettingEnum.EquipmentInformation));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Scenarios_and_automation), SettingEnum.Scenarios));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_Multi_Control), SettingEnum.MultiControl));
                mData.add(new DeviceSettingBean(getResources().getString(R.string.created_shared_device), SettingEnum.SharedDevices));
                // The group row appears only when the bean supports groups. Otherwise this branch
                // yields five rows: information, scenes, multi-control, sharing and update.
                if (deviceBean.isSupportGroup()) {
                    mData.add(new DeviceSettingBean(getResources().getString(R.string.device_create_group), SettingEnum.group));
                }
                mData.add(new DeviceSettingBean(getResources().getString(R.string.device_update), SettingEnum.upgrade));
            }
        }
        // Set on every setValue run, replacing any earlier listener. Dispatch reads the enum of
        // the row at the tapped position from the adapter's current data.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.EquipmentInformation)) {
                    // Any open information dialog is closed before a new one is created, so only
                    // the latest one is tracked for Activityfinish.
                    if (mDeviceMessageDialog != null && mDeviceMessageDialog.isShowing()) {
                        mDeviceMessageDialog.dismiss();
                    }
                    mDeviceMessageDialog = new DeviceMessageDialog(DeviceSettingActivity.this);
                    mDeviceMessageDialog.show();
                    mDeviceMessageDialog.showDeviceMessage(deviceBean);
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.Scenarios)) {//场景与自动化
                    // Home resolution: a non-zero intent homeId wins, otherwise the stored
                    // "CurrentHomeId" is used. For example, homeId 0 with a stored 123 looks up
                    // home 123. A role of 0 blocks the action with a toast, while a null home bean
                    // lets it through.
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    startActivity(new Intent(DeviceSettingActivity.this, DeviceSceneAutoActivity.class).putExtra("deviceID", deviceBean.devId));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.SharedDevices)) {//共享设备
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    startActivity(new Intent(DeviceSettingActivity.this, ShareDeviceActivity.class).putExtra("deviceBean", JsonUtils.getJsonStr(deviceBean)));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.group)) {//创建群组
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    startActivity(new Intent(DeviceSettingActivity.this, CreateGroupActivity.class).putExtra("deviceBean", JsonUtils.getJsonStr(deviceBean)));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.upgrade)) {//设备升级
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    // Loading is shown before the OTA query, and both callbacks dismiss it.
                    showLoading();

                    IGetOtaInfoCallback otaInfoCallback = new IGetOtaInfoCallback() {

                        @Override
                        public void onSuccess(List<UpgradeInfoBean> upgradeInfos) {
                            dismissLoading();
                            // The firmware page opens on any successful answer, even an empty
                            // upgrade list.
                            startActivity(new Intent(DeviceSettingActivity.this, FirmwareUpdateActivity.class).putExtra("deviceID", deviceBean.devId));
                        }

                        @Override
                        public void onFailure(String code, String error) {
                            dismissLoading();
                            ToastUtil1.s(error);
                        }
                    };
                    IThingOta thingOta;
                    // Bluetooth and Zigbee sub-devices are addressed through mesh id and node id.
                    // Other devices use only the device id.
                    if (deviceBean.isBluetooth() || deviceBean.isZigBeeSubDev()) {
                        thingOta = ThingHomeSdk.newOTAInstance(deviceBean.getMeshId(), deviceBean.devId, deviceBean.getNodeId());
                    } else {
                        thingOta = ThingHomeSdk.newOTAInstance(deviceBean.devId);
                    }
                    thingOta.getOtaInfo(otaInfoCallback);
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.gateway)) {//创建/替换网关
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);
                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    // This check runs after the role check, so a member sees the role toast even
                    // when the gateway is offline.
                    if (!deviceBean.getIsOnline()) {
                        ToastUtil1.s(getResources().getString(R.string.gateway_explain7));
                        return;
                    }
                    // For this product the replacement page opens only after the user confirms the
                    // popup. Other products navigate at once, passing the product id as "pid".
                    if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {
                        if (mReplacePopup != null && mReplacePopup.isShowing()) {
                            mReplacePopup.dismiss();
                        }
                        mReplacePopup = new OKPopup(DeviceSettingActivity.this);
                        mReplacePopup.setContent("请联系以下Acme授权的运维服务商进行网关替换\n400-555-0100");
                        mReplacePopup.setRightText(getString(R.string.home_I_Know));
                        mReplacePopup.setOnConfirm(new OKPopup.OnConfirm() {
                            @Override
                            public void confirm() {
                                mReplacePopup.dismiss();
                                startActivity(new Intent(DeviceSettingActivity.this, ReplaceOldGatewayActivity.class).putExtra("deviceID", deviceBean.devId)
                                        .putExtra("pid", deviceBean.getProductRefBean().getProductId()));
                            }
                        });
                        mReplacePopup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                    } else {
                        startActivity(new Intent(DeviceSettingActivity.this, ReplaceOldGatewayActivity.class).putExtra("deviceID", deviceBean.devId)
                                .putExtra("pid", deviceBean.getProductRefBean().getProductId()));
                    }
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.control)) {//同步遥控器
                    // The visibility flag is stored in preferences under the device id as key and
                    // defaults to true. The popup text is chosen from the current value.
                    boolean isopen = (boolean) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, deviceBean.devId, true);
                    ConfirmPopup mOKPopup1 = new ConfirmPopup(DeviceSettingActivity.this);
                    mOKPopup1.setContent(isopen ? "关闭后，添加的遥控器将不在【设备】页中展示" : "开启后，添加的遥控器将在【设备】页中展示");
                    mOKPopup1.showAtLocation(myRecy, Gravity.CENTER, 0, 0);
                    // Confirm stores the negated flag and updates the tapped row's bean. Cancel
                    // changes nothing.
                    mOKPopup1.setOnConfirm(new ConfirmPopup.OnConfirm() {

                        @Override
                        public void confirm() {
                            SharedPreferencesUtils.setParam(DeviceSettingActivity.this, deviceBean.devId, !isopen, false);
                            ((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).setIsopen(!isopen);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.MultiControl)) {//多方控制
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);
                    if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    startActivity(new Intent(DeviceSettingActivity.this, MultiControlActivity.class).putExtra("deviceID", deviceBean.devId));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.RequestTechnicalSupport)) {//请求技术支持
                    // A previous support popup is closed first, so mOKPopup always points at the
                    // one on screen.
                    if (mOKPopup != null && mOKPopup.isShowing()) {
                        mOKPopup.dismiss();
                    }
                    mOKPopup = new OKPopup(DeviceSettingActivity.this);
                    mOKPopup.setContent(  "请联系Acme技术服务中心获取帮助。400-555-0100");
                    mOKPopup.setRightText(getString(R.string.home_I_Know));
                    mOKPopup.setOnConfirm(new OKPopup.OnConfirm() {
                        @Override
                        public void confirm() {
                            mOKPopup.dismiss();
                            // The gateway's maintenance signing is shown next, to sign or revoke it.
                            kNXSignPresenter.getKNXSignedStatus(deviceId);
                        }
                    });
                    mOKPopup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);

                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.network_monitoring)) {//网络检测
                    startActivity(new Intent(DeviceSettingActivity.this, CheackDeviceNetWorkActivity.class).putExtra("deviceId",
                            deviceBean.devId));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.zigbee_monitoring)) {//zigbee网络检测
                    // Same check page as above, with "isZigbee" true to select the Zigbee check.
                    startActivity(new Intent(DeviceSettingActivity.this, CheackDeviceNetWorkActivity.class).putExtra("deviceId",
                            deviceBean.devId).putExtra("isZigbee", true));
                } else if (((DeviceSettingBean) DeviceSettingActivity.this.adapter.getData().get(position)).getAnEnum().equals(SettingEnum.offline_reminder)) {//离线提醒
                    // The negated current value is requested. The local flag, the switch image in
                    // the tapped row and the row bean change only on success, so a failure only
                    // logs and leaves the UI as it was. For example, with status false, true is
                    // sent, and on success the row shows ic_btn_open.
                    ThingHomeSdk.newDeviceInstance(deviceId).setOfflineReminderStatus(deviceId,
                            !offlineReminderStatus, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    LogUtil.i(DeviceSettingActivity.class.getName(), "开启离线提醒失败");
                                }

                                @Override
                                public void onSuccess() {
                                    offlineReminderStatus = !offlineReminderStatus;
                                    ImageView offlineRemindre = view.findViewById(R.id.offlineRemindre);
                                    if (offlineReminderStatus) {
                                        offlineRemindre.setImageResource(R.drawable.ic_btn_open);
                                    } else {
                                        offlineRemindre.setImageResource(R.drawable.ic_btn_close);
                                    }

                                    // The row bean is replaced so that a later rebind of this
                                    // position keeps the new switch state.
                                    DeviceSettingActivity.this.adapter.getData().set(position,
                                            new DeviceSettingBean(getResources().
                                                    getString(R.string.offline_reminder),
                                                    SettingEnum.offline_reminder,
                                                    offlineReminderStatus));
                                    DeviceSettingActivity.this.adapter.notifyDataSetChanged();
                                    LogUtil.i(DeviceSettingActivity.class.getName(), "开启离线提醒成功");
                                }
                            });
                }
            }
        });
    }

    /**
     * Support query. When supported, the current status is fetched before initData runs. When
     * unsupported or on error, the flag is cleared and initData is posted straight away.
     */
    private void isOfflineReminder() {
        IThingDevice mDevice = ThingHomeSdk.newDeviceInstance(deviceId);
        mDevice.getOfflineReminderSupportStatus(deviceId, new IThingResultCallback<IsSupportOffLineBean>() {
            @Override
            public void onSuccess(IsSupportOffLineBean result) {
                if (result.isOfflineReminder()) {
                    isOfflineReminder = true;
                    getOfflineReminderStatus(mDevice);
                } else {
                    isOfflineReminder = false;
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                isOfflineReminder = false;
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * On success the flag mirrors the SDK value. On error the flag keeps its previous value, false
     * by default, and initData is still posted so the screen fills.
     */
    private void getOfflineReminderStatus(IThingDevice mDevice) {
        mDevice.getOfflineReminderStatus(deviceId, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    offlineReminderStatus = true;
                } else {
                    offlineReminderStatus = false;
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                handler.sendEmptyMessage(0);
                LogUtil.i(DeviceSettingActivity.class.getName(), "查询离线状态失败");
            }
        });
    }

    /**
     * A null response shows a "no sign message" toast instead of the popup.
     */
    private void showSignMessagePop(KNXSignedStatusResponse mKNXSignedStatusResponse) {
        if (mKNXSignedStatusResponse != null) {
            boolean status;
            // Only "ACCEPTED" counts as signed. "REVOKED" and any other value, including null,
            // count as not signed.
            if ("ACCEPTED".equals(mKNXSignedStatusResponse.technicalSupportStatus)) {
                status = true;
            } else if ("REVOKED".equals(mKNXSignedStatusResponse.technicalSupportStatus)) {
                status = false;
            } else {
                status = false;
            }
            KNXSignMessagePop signMessagePop = new KNXSignMessagePop(this, status);
            signMessagePop.setDeviceMac(deviceId);
            // The company name and contact come from the gateway organization data carried in the
            // status response.
            signMessagePop.setTDName(mKNXSignedStatusResponse.gatewayOrganizationDto.companyName);
            signMessagePop.setCallPhone(mKNXSignedStatusResponse.gatewayOrganizationDto.companyContact);
            // Copied into a final local so the anonymous listener can read it.
            boolean finalIsSign = status;
            signMessagePop.setKNXSignClickListener(new KNXSignMessagePop.KNXSignClickListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    // Not signed: the presenter accepts using the familyId of the first family in
                    // HomeUtils whose external family id equals the resolved home. If no family
                    // matches or the home is null, nothing is sent.
                    if (!finalIsSign) {
                        long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                        long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);
                        for (int i = 0; i < HomeUtils.getInstance().getFamilyBeanList().size(); i++) {
                            if (homeBean != null && homeBean.getHomeId() == HomeUtils.getInstance().getFamilyBeanList().get(i).getTuyaFamilyId()) {
                                kNXSignPresenter.acceptKNXSigned(HomeUtils.getInstance().getFamilyBeanList().get(i).familyId, deviceId);
                                break;
                            }
                        }
                    } else {
                        // Signed: the signing is revoked by the uuid of this status response.
                        kNXSignPresenter.revokeKNXSigned(mKNXSignedStatusResponse.uuid);
                    }
                }
            });
            signMessagePop.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
        } else {
            ToastUtil1.s(getString(R.string.knx_no_sign_message));
        }
    }

    private void initView() {
        // The list is created here, before any callback can run setValue.
        mData = new ArrayList<>();
        llRoot = findViewById(R.id.llRoot);
        rlTitleTop = findViewById(R.id.rl_title_top);
        tvName = findViewById(R.id.tvName);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        myRecy = findViewById(R.id.myRecy);
        tvDeviceName = findViewById(R.id.tv_device_name);
        tvDeviceLocation = findViewById(R.id.tv_device_location);
        btnDeleteRoute = findViewById(R.id.btn_delete_route);
        img_device_icon = findViewById(R.id.img_device_icon);
        rlDeviceInfo = findViewById(R.id.rl_device_info);
        iv_right = findViewById(R.id.iv_right);
        // Header, back and delete clicks all route to onClick.
        rlDeviceInfo.setOnClickListener(this);
        textTitle.setText(getResources().getString(R.string.setup));
        imgBack.setOnClickListener(this);
        btnDeleteRoute.setOnClickListener(this);
        // The adapter starts empty and gets rows only through setNewData in hindDeleteBtn.
        adapter = new DeviceSettingAdapter();
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        myRecy.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the field instance, so the presenter held by the base class and the one used for
        // KNX calls are the same object.
        return kNXSignPresenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            // Closes any tracked popups before finishing.
            Activityfinish();
        } else if (id == R.id.btn_delete_route) {//移除
            // The bean is null until initData has found the device in the SDK cache.
            if (deviceBean == null) {
                ToastUtil1.s(getResources().getString(R.string.failed_to_get_data));
                return;
            }
            // A received share goes to the remove-share confirm, with no role check. An owned
            // device is blocked for members, otherwise the delete popup opens.
            if (deviceBean.isShare) {//共享来的设备，移除共享
                showPop1();
            } else {
                long homeId1 = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
                long cuurHomeId = homeId == 0 ? homeId1 : homeId;
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

                if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
                showPop();
            }
        } else if (id == R.id.rl_device_info) {
            // Shared devices ignore header taps, which matches the arrow hidden in hindDeleteBtn.
            if (deviceBean == null || deviceBean.isShare) {
                return;
            }
            long homeId1 = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            long cuurHomeId = homeId == 0 ? homeId1 : homeId;
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(cuurHomeId);

            if (homeBean != null && homeBean.getRole() == 0) {//成员权限
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            // The "deviceBean" extra carries the device id string, not a serialized bean, and the
            // resolved home id is passed with it.
            startActivity(new Intent(this, DeviceMessageSettingActivity.class).putExtra("deviceBean", deviceId).putExtra("homeId", cuurHomeId));
        }
    }

    private void showPop() {
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }

        // Reset before the worker runs, so a reused field never carries an old type.
        DeleteDevicetype = 0;
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                // Type 1 and type 2 are chosen from two fixed product id lists, and every other
                // product uses 0. The popup is built later, on the main thread.
                if (deviceBean.getProductRefBean().getProductId().equals("exzatgas") | deviceBean.getProductRefBean().getProductId().equals("1ahno0jj")|deviceBean.getProductRefBean().getProductId().equals("pgf7saj4")) {
                    DeleteDevicetype = 1;
                } else if (deviceBean.getProductRefBean().getProductId().equals("zvpp3fqkqjojx54k") | deviceBean.getProductRefBean().getProductId().equals("aioe67azcpnvvxk5") | deviceBean.getProductRefBean().getProductId().equals("ri1m233apzlstn7y")  | deviceBean.getProductRefBean().getProductId().equals("l4fvua789vek0e4r") | deviceBean.getProductRefBean().getProductId().equals("whevzs9imrtaruev")) {
                    DeleteDevicetype = 2;
                } else {
                    DeleteDevicetype = 0;
                }
                // The popup must be created and shown on the main thread, so it is posted back to
                // the main looper.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mConfirmPopup = new DeleteDevicePopup(DeviceSettingActivity.this, DeleteDevicetype);
                        mConfirmPopup.setOnItemClickListener(new DeleteDevicePopup.OnItemClick() {
                            @Override
                            public void confirm(int i) {
                                // Choice 1 only unbinds the device, and choice 2 resets it to
                                // factory settings. Both show loading, and each SDK callback
                                // dismisses it.
                                showLoading();
                                if (i == 1) {//确认移除
                                    removeDevice();
                                } else if (i == 2) {//移除并清空
                                    removeAndClear();
                                }
                            }
                        });
                        mConfirmPopup.showAtLocation(btnDeleteRoute, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        });

    }

    /**
     * 移除设备
     */
    private void removeDevice() {
        // On success the page-close event goes out on the SDK event bus before the screen
        // finishes. On error the message is toasted and the screen stays.
        ThingHomeSdk.newDeviceInstance(deviceBean.devId).removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("removeDevice---onError code:" + code + "---error:" + error);
                ToastUtil1.s(error);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                LogUtil.i("removeDevice---onSuccess");
                showMessage(getResources().getString(R.string.device_deleted_successfully));
                ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                dismissLoading();
                Activityfinish();
            }
        });
    }

    /**
     * Dismisses every tracked popup that exists before finishing, so no popup window outlives the
     * activity. mConfirmPopup1 is not among them.
     */
    private void Activityfinish() {
        if (mConfirmPopup != null) {
            mConfirmPopup.dismiss();
        }
        if (mDeviceMessageDialog != null) {
            mDeviceMessageDialog.dismiss();
        }
        if (mOKPopup != null) {
            mOKPopup.dismiss();
        }
        if (mReplacePopup != null) {
            mReplacePopup.dismiss();
        }
        finish();
    }

    /**
     * 移除设备并恢复出厂设置
     */
    private void removeAndClear() {
        // Same flow as removeDevice, but it uses factory reset and a different success message.
        ThingHomeSdk.newDeviceInstance(deviceBean.devId).resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                LogUtil.i("removeDevice---onSuccess");
                showMessage(getResources().getString(R.string.device_unbind_and_clear));
                ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                dismissLoading();
                Activityfinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 移除收到的共享设备
     */
    public void removeReceivedDevShare() {

        // On success it toasts, posts the page-close event, then finishes. Errors only toast, and
        // the screen stays open.
        ThingHomeSdk.getDeviceShareInstance().removeReceivedDevShare(deviceBean.devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                ToastUtil1.s(getString(R.string.device_share_remove_succeed));
                ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                // For one product id, a "com.receive.switchHome" broadcast is also sent carrying
                // the resolved home id under "tuyaid".
                if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")) {
                    Bundle bundles = new Bundle();
                    long homeId1 = (long) SharedPreferencesUtils.getParam(DeviceSettingActivity.this, "CurrentHomeId", 0L);
                    bundles.putLong("tuyaid", homeId == 0 ? homeId1 : homeId);
                    Constants.getInstance().sendBroadcast(DeviceSettingActivity.this, "com.receive.switchHome", bundles);
                }
                //移除设备刷新我的设备界面
                if (ActivityManager.getInstance().isContains(DeviceMeActivity.class)) {
                    // When the device list activity is in the stack it is told to refresh.
                    // Otherwise the device fragment is requested instead.
                    RxBus.get().post("refresh_device_me", "");
                } else {
                    RxBus.get().post("turnToDeviceFragment", "");
                }
                Activityfinish();
            }
        });
    }

    private void showPop1() {
        // Any open confirm popup is closed before a new one is created.
        if (mConfirmPopup1 != null && mConfirmPopup1.isShowing()) {
            mConfirmPopup1.dismiss();
        }
        mConfirmPopup1=new ConfirmPopup(this);
        mConfirmPopup1.setContent(getResources().getString(R.string.device_want_to_remove));
        mConfirmPopup1.showAtLocation(btnDeleteRoute, Gravity.CENTER, 0, 0);
        mConfirmPopup1.setOnConfirm(new ConfirmPopup.OnConfirm() {

            @Override
            public void confirm() {
                // Confirm removes the received share. Cancel does nothing.
                removeReceivedDevShare();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Results are routed by request URL template: the status lookup opens the sign popup,
        // while accept and revoke show a toast. Any other URL is ignored.
        if ("/v2/gateways/{gatewayId}/technical-support".equals(baseResponse.getRequestUrl())) {
            showSignMessagePop((KNXSignedStatusResponse) baseResponse);
        } else if ("/v2/accept/families/{familyId}/gateways/{gatewayId}/technical-support".equals(baseResponse.getRequestUrl())) {
            KNXOperationMessageResponse mKNXOperationMessageResponse = (KNXOperationMessageResponse) baseResponse;
            ToastUtil1.s(getString(R.string.knx_accept_sign));
        } else if ("/v2/revoke/technical-support/{uuid}".equals(baseResponse.getRequestUrl())) {
            ToastUtil1.s(getString(R.string.knx_revoke_sign));
        }

    }

    @Override
    public void onFail(String message) {

    }

    /**
     * Refreshes the header when a "com.receive.deviceNeme" broadcast arrives, reloading the bean
     * from the SDK cache.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.receive.deviceNeme")) {
                deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
                if (deviceBean == null) {
                    return;
                }
                // The icon reload is not guarded by an empty-URL check, unlike setValue.
                GlideUtil.getInstance().loadUrl(DeviceSettingActivity.this, deviceBean.iconUrl, img_device_icon);
                if (deviceBean != null & !TextUtils.isEmpty(deviceBean.name)) {
                    tvDeviceName.setText(deviceBean.name);
                }

                // An empty device id stops the refresh after the icon and name are updated,
                // leaving the location as it was.
                if (TextUtils.isEmpty(deviceBean.devId)) {
                    return;
                }

                RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.devId);
                // A null room leaves the location text unchanged, so the placeholder below appears
                // only for a room with a blank name.
                if (roomBean == null) {
                    return;
                }
                if (roomBean != null && !TextUtils.isEmpty(roomBean.getName())) {
                    tvDeviceLocation.setText(roomBean.getName());
                } else {
                    tvDeviceLocation.setText(getResources().getString(R.string.device_not_bound_room));
                }

            }
        }
    }
}
