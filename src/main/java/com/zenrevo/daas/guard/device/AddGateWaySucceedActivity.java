/*
 * Shows a newly added gateway with its sub-devices and walks the user through naming a device and
 * placing it in a room. onCreate builds the views, reads the gateway from the intent, listens on
 * the RxBus topic "refresh_device_me" and loads the sub-device list; each event on that topic
 * reloads the list on the UI thread. When the intent asks for binding, or a sub-device is paired,
 * the home detail is fetched and the success dialog opens; the room picker and rename dialog then
 * write their results back into that one dialog. Leaving the activity stops any pairing session
 * and hands the bus subscription back to RxBus.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.SpacesItemDecoration;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AndroidBarUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.alibaba.fastjson.JSON;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AddGateWaySucceedActivity extends BaseMvpActivity implements View.OnClickListener {
    private View rlTitleTop;
    private ImageView imgBack;
    private TextView textTitle;
    private Button btnAddSubDevice;
    private SubDeviceAdapter mSubDeviceAdapter;
    private DeviceBean deviceBean;
    /**
     * Home id from the intent, 0 when the extra is absent; getHomeDetail then falls back to the
     * stored current home.
     */
    private long homeId;
    private ImageView ivSubEmpty;
    private RecyclerView subDeviceRecyclerView;
    private TextView tv0nlineDev;
    private ReNameDialog reNameDialog;
    private IThingActivator mTuyaGWSubActivator;
    private SelectRoomDialog mSelectRoomDialog;
    /**
     * Read from the "shouldBind" extra, false when missing; true makes initData open the success
     * dialog at once for the gateway itself.
     */
    private boolean shouldBind;
    private ImageView ivSetting;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    /**
     * Request code for the settings screen; onActivityResult closes this activity only when that
     * screen returns RESULT_OK for this code.
     */
    private final int DEVICE_REMOVE = 1000;
    /**
     * Kept so onDestroy can pass the same stream to RxBus.unregister.
     */
    private Observable<String> observable;

    /**
     * No presenter is created; every SDK call below is made from this activity directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gateway_succeed);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);
        // initView must run first because initData writes the title into textTitle, and initData
        // must come before getSubDevList, which reads deviceBean.
        initView();
        initData();
        registerEvent();
        getSubDevList();
    }

    /**
     * Fetches the gateway's sub-devices from the SDK and either fills the list or shows the empty
     * image. For a device that ABBDeviceUtils reports as KNX, the add button and online count are
     * hidden before the request, but the list is still loaded.
     */
    private void getSubDevList() {
        if (ABBDeviceUtils.isKNXDevice(deviceBean)) {
            btnAddSubDevice.setVisibility(View.GONE);
            tv0nlineDev.setVisibility(View.GONE);
        }
        ThingHomeSdk.newGatewayInstance(deviceBean.devId).getSubDevList(new IThingDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> devices) {
                if (devices != null && devices.size() > 0) {
                    ivSubEmpty.setVisibility(View.GONE);
                    subDeviceRecyclerView.setVisibility(View.VISIBLE);
                    // The result is copied into a new list for the adapter and online devices are
                    // counted in the same pass; for example 3 sub-devices with 2 online give a
                    // count text ending in ": 2个".
                    List<DeviceBean> tempLists = new ArrayList<>();
                    int onlineNum = 0;
                    for (int i = 0; i < devices.size(); i++) {
                        tempLists.add(devices.get(i));
                        if (devices.get(i).getIsOnline()) {
                            onlineNum++;
                        }
                    }
                    mSubDeviceAdapter.setData(tempLists);
                    tv0nlineDev.setText(getResources().getString(R.string.device_equipment) +": " + onlineNum + "个");
                } else {
                    // A null list and an empty list both land here, showing the empty image and a
                    // zero count.
                    ivSubEmpty.setVisibility(View.VISIBLE);
                    subDeviceRecyclerView.setVisibility(View.GONE);
                    tv0nlineDev.setText(getResources().getString(R.string.device_equipment) + ": 0个");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    private void registerEvent() {
        // Every string posted on this topic triggers a reload; the posted value itself is ignored.
        observable = RxBus.get().register("refresh_device_me", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The reload touches views, so it is posted to the UI thread whatever thread
                // delivers the event.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSubDevList();
                    }
                });
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The gateway arrives as a JSON string extra and is parsed back into a DeviceBean; later
        // steps use its devId, name and product reference.
        deviceBean = JSON.parseObject(intent.getStringExtra("deviceBean"), DeviceBean.class);
        shouldBind = intent.getBooleanExtra("shouldBind", false);
        homeId = getIntent().getLongExtra("homeId",0);
        textTitle.setText(deviceBean.name);
        // Binding right after adding: fetching the home detail opens the success dialog for the
        // gateway, and the broadcast asks other screens to reload home detail.
        if (shouldBind){
            getHomeDetail(deviceBean);
            Constants.getInstance().sendBroadcast(this,"com.receive.ReGetHomeDetail");
        }

    }

    /**
     * 子设备配网
     */
    private void subDevActivator(String gwId) {
        // The loading indicator stays up until the activator listener reports either onError or
        // onActiveSuccess.
        showLoading();
        //监听配网
        ThingHomeSdk.newGatewayInstance(gwId).registerSubDevListener(new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String nodeId, String dpStr) {
                LogUtil.i("onSubDevDpUpdate nodeId："+ nodeId + "----dpStr:"+dpStr);
            }

            @Override
            public void onSubDevRemoved(String devId) {
                LogUtil.i("onSubDevRemoved  devId:"+devId);

            }

            @Override
            public void onSubDevAdded(String devId) {
                LogUtil.i("onSubDevAdded  devId:"+devId);

            }

            @Override
            public void onSubDevInfoUpdate(String devId) {
                LogUtil.i("onSubDevInfoUpdate  devId:"+devId);

            }

            @Override
            public void onSubDevStatusChanged(List<String> onlines, List<String> offlines) {
                LogUtil.i("onSubDevStatusChanged  onlines size:"+onlines.size() +"---offlines size : "+offlines.size());
            }
        });
        // The built activator is kept in mTuyaGWSubActivator so onDestroy can stop and release it.
        ThingGwSubDevActivatorBuilder builder = new ThingGwSubDevActivatorBuilder()
                //传入网关devId
                .setDevId(gwId)
                //配网超时时间设置
                .setTimeOut(100)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("子设备配网失败 onError ："+ errorCode+"---errorMsg:"+errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        dismissLoading();
                        LogUtil.i("子设备配网成功");
                        // A paired sub-device is appended to the adapter and the list made visible
                        // even if it was empty; the count shown here is the adapter's item count,
                        // not an online count.
                        ivSubEmpty.setVisibility(View.GONE);
                        subDeviceRecyclerView.setVisibility(View.VISIBLE);
                        mSubDeviceAdapter.addData(devResp);
                        tv0nlineDev.setText(getResources().getString(R.string.device_equipment)+ ": " + mSubDeviceAdapter.getItemCount());
                        // Then the same success dialog flow used for the gateway starts, this time
                        // for the new sub-device.
                        getHomeDetail(devResp);
                        Constants.getInstance().sendBroadcast(AddGateWaySucceedActivity.this,"com.receive.ReGetHomeDetail");

                    }

                    @Override
                    public void onStep(String step, Object data) {
                        LogUtil.i("子设备onStep step: " + step);
                        LogUtil.i("子设备onStep data: " + data);
                    }
                });
        mTuyaGWSubActivator = ThingHomeSdk.getActivatorInstance().newGwSubDevActivator(builder);
        mTuyaGWSubActivator.start();
    }

    /**
     * Adds the device to the room through the SDK. Success broadcasts the device id with type 5 on
     * the room-devices action; failure shows the SDK message and broadcasts a home detail reload.
     */
    private void bindDeviceToRoom(String deviceId, long roomId) {
        ThingHomeSdk.newRoomInstance(roomId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: "+error);
                ToastUtil.showShort(AddGateWaySucceedActivity.this, error);
                Constants.getInstance().sendBroadcast(AddGateWaySucceedActivity.this,"com.receive.ReGetHomeDetail");
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort(AddGateWaySucceedActivity.this, getResources().getString(R.string.device_succeeded));
                Bundle bundle=new Bundle();
                bundle.putString("deviceId",deviceId);
                bundle.putInt("type",5);
                Constants.getInstance().sendBroadcast(AddGateWaySucceedActivity.this,"com.receive.ReGetHomeRoosDevice",bundle);
            }
        });
    }

    private void getHomeDetail(DeviceBean mDeviceBean) {
        long currentHomeId=(long)SharedPreferencesUtils.getParam(this,"CurrentHomeId",0L);
        // The intent's homeId wins when non-zero; otherwise the id stored under "CurrentHomeId" is
        // used, so homeId 0 with 42 stored queries home 42.
        long id=homeId!=0?homeId:currentHomeId;
        ThingHomeSdk.newHomeInstance(id).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtil.i("getHomeDetail getDeviceList"+ bean.getDeviceList().size());
                // The fetched home also supplies the room list that the room picker later shows.
                showAddGateWaySucceedDialog(mDeviceBean,bean);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    private void initView() {
        rlTitleTop = findViewById(R.id.rl_title_top);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        ivSubEmpty = findViewById(R.id.iv_sub_empty);
        tv0nlineDev = findViewById(R.id.tv_online_dev);
        ivSetting = findViewById(R.id.ivSetting);
        subDeviceRecyclerView = findViewById(R.id.recyclerView_sub_device);
        subDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item spacing uses the dp_16 dimension, truncated to whole pixels.
        subDeviceRecyclerView.addItemDecoration(new SpacesItemDecoration((int)getResources().getDimension(R.dimen.dp_16)));
        imgBack.setOnClickListener(this);
        AndroidBarUtils.setBarPaddingTop(this, rlTitleTop);
        btnAddSubDevice = findViewById(R.id.btn_add_sub_device);
        btnAddSubDevice.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        mSubDeviceAdapter = new SubDeviceAdapter(this);
        subDeviceRecyclerView.setAdapter(mSubDeviceAdapter);
        // Tapping a sub-device looks up the panel caller service by its interface name and opens
        // that device's panel through it.
        mSubDeviceAdapter.setOnItemClickListener(new SubDeviceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(DeviceBean deviceBean) {
                AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                service.goPanelWithCheckAndTip(AddGateWaySucceedActivity.this, deviceBean.devId);
            }
        });
    }

    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean bean){
        // Any success dialog still showing is dismissed so only one is open at a time.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(this, mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        // The product check reads the gateway held in deviceBean, not mDeviceBean; for that fixed
        // product id the room already assigned to the device is preselected, but only if it has a
        // non-empty name and a non-zero id.
        if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")){
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(mDeviceBean.devId);
            if (roomBean != null && !TextUtils.isEmpty(roomBean.getName()) && roomBean.getRoomId() != 0 ) {
                mAddGateWaySucceedDialog.setSelectFloorRoom(roomBean.getName(),roomBean.getRoomId());
            }
        }
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // Only a positive room id leads to binding; 0 or a negative id does nothing here.
                if (roomId != 0 &&roomId> 0) {
                    bindDeviceToRoom(mDeviceBean.devId, roomId);
                }
            }

            @Override
            public void onChooseRoomClick() {
                if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")){ //KNX 不需要选择房间
                } else {
                    // Without a room list the picker is not opened.
                    if (bean.getRooms() == null) {
                        return;
                    }
                    showSelectRoomDialog(bean);
                }
            }

            @Override
            public void reNameDevice(String mDevName) {
                showReNamePop(mDevName,mDeviceBean.devId);
            }
        });
    }

    private void showSelectRoomDialog(HomeBean bean) {

        // An empty room list shows a toast instead of an empty picker.
        if (bean.getRooms().size() == 0){
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }

        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) {
            mSelectRoomDialog.dismiss();
        }
        mSelectRoomDialog = new SelectRoomDialog(this,bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen room's name and id go back into the success dialog, whose confirm
                // button later passes that id to bindDeviceToRoom.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(position).getName(),bean.getRooms().get(position).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }

    private void showReNamePop(String mDevName, String devId) {
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        reNameDialog = new ReNameDialog(this, mDevName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String str) {
                // An empty name is rejected with a toast and the rename dialog stays open.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showShort(AddGateWaySucceedActivity.this, getResources().getString(R.string.device_name_no_null));
                    return;
                }
                ThingHomeSdk.newDeviceInstance(devId).renameDevice(str, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(AddGateWaySucceedActivity.this, error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(AddGateWaySucceedActivity.this, getResources().getString(R.string.device_rename));
                        // The success dialog shows the new name only after the SDK confirms the
                        // rename.
                        mAddGateWaySucceedDialog.setDeviceName(str);
                    }
                });
                // The rename dialog closes as soon as the request is sent, without waiting for its
                // result.
                reNameDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.btn_add_sub_device) {
            // Any open AddDeviceActivity is finished before a fresh one starts with this gateway's
            // devId and homeId, and this screen closes as well.
            ActivityManager.getInstance().finish(AddDeviceActivity.class);
            Intent intent = new Intent(this, AddDeviceActivity.class);
            intent.putExtra("devId",deviceBean.devId);
            intent.putExtra("homeId",homeId);
            intent.putExtra("isFromTuYaPage",true);
            startActivity(intent);
            finish();
        } else if (id == R.id.ivSetting) {
            Intent intents = new Intent(this,DeviceSettingActivity.class);
            intents.putExtra("deviceID",deviceBean.devId);
            intents.putExtra("homeId",homeId);
            // Started for a result so that a RESULT_OK from the settings screen can close this
            // screen too.
            startActivityForResult(intents,DEVICE_REMOVE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pairing session exists only if subDevActivator ran, hence the null check; stop is
        // called before onDestroy.
        if (mTuyaGWSubActivator != null) {
            mTuyaGWSubActivator.stop();
            mTuyaGWSubActivator.onDestroy();
        }
        if (observable != null) {
            RxBus.get().unregister("refresh_device_me", observable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case DEVICE_REMOVE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
