/*
 * Lets the user search for sub-devices through a gateway, then name each device found and place it
 * in a room. When the screen opens, device categories load in the background. A clickable span in
 * the search hint calls initData, which resolves the home, stops for role 0, and then either uses
 * the gateway id from the intent or asks the user to pick one of the home's gateways.
 * subDevActivator starts an activator whose callbacks switch between the search, empty and list
 * views, and it appends each activated device to the adapter. Tapping a listed device opens a
 * chain of dialogs for room binding and renaming; their success paths send refresh broadcasts.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.device.AddSystemActivity;
import com.zenrevo.daas.guard.device.AutomaticallyAddAdapter;
import com.zenrevo.daas.guard.device.DeviceTypeBean;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectGateWayDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean;
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AutomaticallyAddAcivity extends BaseMvpActivity implements View.OnClickListener {
    private RelativeLayout rlRecycler;
    private ImageView ivSearching;
    private RelativeLayout rlSearch;
    private LinearLayout llSearch;
    private RecyclerView myRecy;
    private TextView tvSearchState;
    private LinearLayout ll_no_device;
    private AutomaticallyAddAdapter adapter;
    /**
     * Gateway picked in the selection dialog. It stays null when the gateway id came from the
     * intent, and the retry button uses that to decide which id to restart with.
     */
    private DeviceBean bean;
    private SelectRoomDialog mSelectRoomDialog;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private TextView tvAutoSearch;
    private boolean isFromTuYaPage;
    /**
     * Gateway id from the "deviceId" extra. When it is non-empty, initData skips gateway selection
     * and starts activation on this id directly.
     */
    public String devId;
    private ReNameDialog reNameDialog;
    /**
     * From the "homeId" extra, 0 when absent. A non-zero value overrides the stored
     * "CurrentHomeId" in both initData and getHomeDetail.
     */
    private long homeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_automanually_add_device);
        initView();

    }

    /**
     * Activator from the latest subDevActivator call. The confirm button and onDestroy stop it.
     */
    private IThingActivator mTuyaGWSubActivator;
    /**
     * Gateway whose sub-device listener is currently registered. It is unregistered before being
     * replaced and again in onDestroy, so only the latest instance holds a listener.
     */
    private IThingGateway mSubDevGateway;
    private void initView() {
        homeId = getIntent().getLongExtra("homeId",0);
        devId = getIntent().getStringExtra("deviceId");
        isFromTuYaPage = getIntent().getBooleanExtra("isFromTuYaPage",false);
        ivSearching = findViewById(R.id.iv_searching);
        tvAutoSearch = findViewById(R.id.tvAutoSearch);
        tvSearchState = findViewById(R.id.tvSearchState);
        llSearch = findViewById(R.id.llSearch);
        myRecy = findViewById(R.id.myRecy);
        rlRecycler  = findViewById(R.id.rlRecycler);
        rlSearch  = findViewById(R.id.rlSearch);
        ll_no_device  = findViewById(R.id.ll_no_device);
        GlideUtil.getInstance().loadLocalGifUrl(this,R.drawable.icon_searching,ivSearching);
        findViewById(R.id.btnDetermine).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.textTitle)).setText(R.string.device_auto_add);
        // Category loading starts here and runs on its own. Its callbacks only touch mDataList,
        // count and defaultWglist, not the views below.
        getDeviceLevelFirstData();

        myRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutomaticallyAddAdapter();
        myRecy.setAdapter(adapter);
        // Passes the tapped device together with its position, so that a later rename can update
        // that same adapter row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getHomeDetail((DeviceBean) AutomaticallyAddAcivity.this.adapter.getData().get(position),position);
            }
        });

        setAutoSearchView();
        // Builds an HTML string with two font colors, a black state label followed by a blue
        // status text; Html.fromHtml turns it into styled text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder . append("<font color=\"#000000\">").append(getResources().getString(R.string.txt_search_state)).append("</font> <font color=\"#3366FF\">").append(getResources().getString(R.string.distribution_network_status)).append("</font>");

        String textsearch  = stringBuilder.toString();
        tvSearchState.setText(Html.fromHtml(textsearch));
    }

    /**
     * Makes only the trailing search word of the hint clickable. Example: if the distribution text
     * is "Tap " and the search text is "Search", strAuto is "Tap Search", lastIndexOf returns 4
     * and textEnd is 10. Using lastIndexOf selects the appended copy even when the first string
     * also contains the search word.
     */
    private void setAutoSearchView() {
        String strAuto = getString(R.string.device_distribution)+getString(R.string.device_search);
        String search =getString(R.string.device_search);
        int textStart = strAuto.lastIndexOf(search);
        int textEnd = textStart + search.length();
        SpannableStringBuilder textSpan = new SpannableStringBuilder(strAuto);
        textSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicking the span is the only path shown that starts the home lookup and the
                // gateway search.
                initData();
            }
        },textStart,textEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This UnderlineSpan subclass sets the paint to the fixed blue and turns underlining off,
        // so the clickable range is drawn colored but not underlined.
        textSpan.setSpan(new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3366ff"));
                ds.setUnderlineText(false);
            }
        },textStart,textEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAutoSearch.setText(textSpan);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // search word would not respond.
        tvAutoSearch.setMovementMethod(LinkMovementMethod.getInstance());
        tvAutoSearch.setHighlightColor(getResources().getColor(R.color.color_00000000));
    }
    private void initData() {
        // The stored home id defaults to 0L and is unboxed from the Long that getParam returns.
        long currentHomeid = (Long) SharedPreferencesUtils.getParam(this,"CurrentHomeId", 0L);
        if (homeId != 0) {
            currentHomeid =homeId;
        }
        // Tries the cached home first. When the cache has no bean, the else branch fetches the
        // home from the network and repeats the same role check, filter and branch inside its
        // callback.
        HomeBean homeBean= ThingHomeSdk.getDataInstance().getHomeBean(currentHomeid);
        if (homeBean!=null) {
            //当前是访客，不能操作
            if (homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            //展示网关列表for抓集合
            List<DeviceBean> deviceBeans = homeBean.getDeviceList();
            List<DeviceBean> deviceList = new ArrayList<>();
            // Keeps only devices whose product id equals one of two fixed ids; all other devices
            // in the home are left out of the gateway list.
            for (int i = 0; i < deviceBeans.size(); i++) {
                if(deviceBeans.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || deviceBeans.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")){  //GATEWAY
                    deviceList.add(deviceBeans.get(i));
                }
            }
            // With no devId (null or empty), the user picks a gateway from the filtered list, or
            // only gets a toast if none matched. Otherwise activation starts on devId at once and
            // the search panel replaces the hint.
            if (TextUtils.isEmpty(devId)) {
                if(deviceList.size() >0){
                    showSetPop(deviceList);
                }else{
                    showSetPop();
                }
            } else {
                subDevActivator(devId);
                llSearch.setVisibility(View.VISIBLE);
                tvAutoSearch.setVisibility(View.GONE);
                ll_no_device.setVisibility(View.GONE);
            }
        }else{
            // Network fallback. On error only the message is toasted, and the views stay as they
            // were.
            ThingHomeSdk.newHomeInstance(currentHomeid).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    //当前是访客，不能操作
                    if (bean.getRole() == 0) {
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    //展示网关列表for抓集合
                    List<DeviceBean> deviceBeans = bean.getDeviceList();
                    List<DeviceBean> deviceList = new ArrayList<>();
                    for (int i = 0; i < deviceBeans.size(); i++) {
                        if (deviceBeans.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")|| deviceBeans.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                            deviceList.add(deviceBeans.get(i));
                        }
                    }
                    if (TextUtils.isEmpty(devId)) {
                        if(deviceList.size() >0){
                            showSetPop(deviceList);
                        }else{
                            showSetPop();
                        }
                    } else {
                        subDevActivator(devId);
                        llSearch.setVisibility(View.VISIBLE);
                        tvAutoSearch.setVisibility(View.GONE);
                        ll_no_device.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    ToastUtil1.s(errorMsg);
                }
            });
        }
    }
    //提示设置网关
    private void showSetPop() {
        ToastUtil1.s(getResources().getString(R.string.device_set_gateway_configure));
    }

    //显示网关列表
    public void showSetPop(final List<DeviceBean> device) {
        SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(this, device);
        mSelectGateWayDialog.show();
        mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
            @Override
            public void onItemClick(int which) {
                bean = device.get(which);
                subDevActivator(bean.getDevId());
                llSearch.setVisibility(View.VISIBLE);
                tvAutoSearch.setVisibility(View.GONE);
                mSelectGateWayDialog.dismiss();
                ll_no_device.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Registers a listener on the gateway that only logs, then builds and starts a new activator
     * whose callbacks switch the views. Each call replaces the previous listener and overwrites
     * mTuyaGWSubActivator.
     */
    private void subDevActivator(String devId) {
        // Unregistering first means the earlier gateway instance no longer holds a listener once
        // mSubDevGateway is replaced.
        if (mSubDevGateway != null) {
            mSubDevGateway.unRegisterSubDevListener();
        }
        mSubDevGateway = ThingHomeSdk.newGatewayInstance(devId);
        mSubDevGateway.registerSubDevListener(new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String nodeId, String dpStr) {
                LogUtil.i("onSubDevDpUpdate nodeId："+nodeId+"----dpStr:"+dpStr);
            }

            @Override
            public void onSubDevRemoved(String subDevId) {
                LogUtil.i("onSubDevRemoved  devId:"+subDevId);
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
                LogUtil.i("onSubDevStatusChanged  onlines size:"+onlines.size()+"---offlines size : " +offlines.size());
            }
        });
        // The builder ties the activator to the given gateway id and attaches the listener that
        // drives the view changes.
        ThingGwSubDevActivatorBuilder builder = new ThingGwSubDevActivatorBuilder()
                .setDevId(devId)
                .setTimeOut(100)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("子设备配网失败 onError ："+errorCode+"---errorMsg:"+errorMsg);
                        // Error code "1006" shows a fixed localized message; any other code shows
                        // the message text that came with the error.
                        if("1006".equals(errorCode)){
                            ToastUtil.showShort(AutomaticallyAddAcivity.this,getResources().getString(R.string.device_confirm_distribution));
                        }else{
                            ToastUtil.showShort(AutomaticallyAddAcivity.this,""+errorMsg);
                        }
                        // On any error the search panels are hidden and the no-device view is
                        // shown; its retry button calls subDevActivator again.
                        rlSearch.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        ll_no_device.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        LogUtil.i("配网成功");
                        //添加设备成功之后
                        rlRecycler.setVisibility(View.VISIBLE);
                        rlSearch.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        // Each onActiveSuccess call appends one row. The row's position is what
                        // the item click later passes on to renaming.
                        adapter.addData(devResp);
                    }
                    @Override
                    public void onStep(String step, Object data) {
                        LogUtil.i("子设备onStep step: "+step);
                    }

                });
        mTuyaGWSubActivator = ThingHomeSdk.getActivatorInstance().newGwSubDevActivator(builder);
        mTuyaGWSubActivator.start();
    }

    /**
     * Resolves the home the same way initData does, cache first and then network. If the network
     * call fails, no dialog opens.
     */
    private void getHomeDetail(DeviceBean bean,int position) {
        long currentHomeid = (Long) SharedPreferencesUtils.getParam(this,"CurrentHomeId", 0L);
        if (homeId != 0) {
            currentHomeid =homeId;
        }
        HomeBean homeBean= ThingHomeSdk.getDataInstance().getHomeBean(currentHomeid);
        if (homeBean != null) {
            showAddGateWaySucceedDialog(bean, homeBean,position);
        }else{
            ThingHomeSdk.newHomeInstance(currentHomeid).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeDetail) {
                    LogUtil.i("getHomeDetail getDeviceList"+homeDetail.getDeviceList().size());
                    showAddGateWaySucceedDialog(bean, homeDetail,position);
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                }
            });
        }

    }

    /**
     * 子设备配网成功显示弹窗
     */
    private void showAddGateWaySucceedDialog(DeviceBean bean, HomeBean homeBean,int position) {
        // Dismisses any dialog still showing before the field is replaced, because the room and
        // rename callbacks later write to whatever mAddGateWaySucceedDialog holds.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }

        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(this, bean.name, bean.iconUrl);
        mAddGateWaySucceedDialog.show();

        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // A roomId of zero or below is ignored, so confirming without a chosen room does
                // nothing.
                if (roomId > 0) {   //绑定房间
                    bindDeviceToRoom(bean.devId, roomId);
                }
            }

            @Override
            public void onChooseRoomClick() {
                showSelectRoomDialog(homeBean);
            }
            @Override
            public void reNameDevice(String deviceName) {
                showReNamePop(deviceName,bean.devId,position);
            }
        });
    }

    /**
     * 绑定房间
     */
    private void bindDeviceToRoom(String devId, long roomId) {
        // On success it toasts, closes AddSystemActivity through ActivityManager, broadcasts the
        // device id with type 5, and then finishes this activity. On error it only toasts the
        // message.
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: "+code+"--error: "+error);
                ToastUtil.showShort(AutomaticallyAddAcivity.this,error);
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort(AutomaticallyAddAcivity.this,getResources().getString(R.string.device_succeeded));
                ActivityManager.getInstance().finish(AddSystemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceId",devId);
                bundle.putInt("type",5);
                Constants.getInstance().sendBroadcast(AutomaticallyAddAcivity.this,"com.receive.ReGetHomeRoosDevice",bundle);
                finish();
            }
        });
    }

    /**
     * 选择房间，当前家庭无房间时提示
     */
    private void showSelectRoomDialog(HomeBean homeBean) {
        // If the home has no rooms, only a toast is shown and no dialog opens.
        if (homeBean.getRooms().size() == 0) {  //没有房间
            ToastUtil1.l(getString(R.string.family_no_room));
        } else {
            if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) {
                mSelectRoomDialog.dismiss();
            }

            mSelectRoomDialog = new SelectRoomDialog(this, homeBean.getRooms());
            mSelectRoomDialog.show();
            mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    // Writes the chosen room's name and id into the success dialog, which then
                    // passes a room id to onSureClick.
                    mAddGateWaySucceedDialog.setSelectFloorRoom(homeBean.getRooms().get(which).getName(), homeBean.getRooms().get(which).getRoomId());
                    mSelectRoomDialog.dismiss();
                }
            });
        }
    }


    /**
     * 修改设备名称
     */
    private void showReNamePop(String deviceName,String devId,int position) {
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }

        reNameDialog = new ReNameDialog(this, deviceName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String yourName) {
                // An empty name is rejected with a toast, and the rename dialog stays open.
                if (TextUtils.isEmpty(yourName)) {
                    ToastUtil.showShort(AutomaticallyAddAcivity.this,getResources().getString(R.string.device_name_no_null));
                } else {
                    // The request runs asynchronously. On success the adapter row at position, the
                    // success dialog's name and a home-detail broadcast are all updated. On
                    // failure only the error is toasted.
                    ThingHomeSdk.newDeviceInstance(devId) .renameDevice(yourName, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            ToastUtil.showShort(AutomaticallyAddAcivity.this,error);
                        }

                        @Override
                        public void onSuccess() {

                            ToastUtil.showShort(AutomaticallyAddAcivity.this,getResources().getString(R.string.device_rename));
                            adapter.getData().get(position).setName(yourName);
                            adapter.notifyDataSetChanged();
                            mAddGateWaySucceedDialog.setDeviceName(yourName);
                            Constants.getInstance().sendBroadcast(AutomaticallyAddAcivity.this,"com.receive.ReGetHomeDetail");
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for its
                    // result.
                    reNameDialog.dismiss();
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDetermine) {
            mTuyaGWSubActivator.stop();
            ActivityManager.getInstance().finish(AddSystemActivity.class);
            Intent intent = new Intent();
            Constants.getInstance().sendBroadcast(this,"com.receive.ReGetHomeRoosDevice");
            finish();
        }else if(view.getId() == R.id.btn_retry){
            if (bean == null) {
                subDevActivator(devId);
            }else{
                subDevActivator(bean.getDevId());
            }
            llSearch.setVisibility(View.VISIBLE);
            tvAutoSearch.setVisibility(View.GONE);
            ll_no_device.setVisibility(View.GONE);
        }else if(view.getId() == R.id.imgBack){
            finish();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTuyaGWSubActivator!=null) {
            mTuyaGWSubActivator.stop();
        }
        if (mSubDevGateway != null) {
            mSubDevGateway.unRegisterSubDevListener();
        }
    }

    /**
     * Holds one DeviceTypeBean per level-one category, in the order they were returned, so each
     * second-level callback can find its entry by index.
     */
    private List<DeviceTypeBean> mDataList = new ArrayList<>();
    /**
     * Number of level-one categories; count must reach it before the completion step runs.
     */
    private int level1Size = 0;
    /**
     * level 1, level 2, level 3 category list
     */
    public void getDeviceLevelFirstData() {
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeafultDeviceListData(new IResultResponse<CategoryResultBean>() {
            @Override
            public void onSuccess(CategoryResultBean categoryResultBean) {
                LogUtil.i("categoryResultBean :" + JsonUtils.getJsonStr(categoryResultBean));
                // Example: with 3 level-one categories, 3 beans are added first and then 3
                // second-level requests are sent with indexes 0, 1 and 2. With 0 categories, no
                // request is sent and the completion step never runs.
                level1Size = categoryResultBean.getLevel1List().size();
                for (int i = 0; i < level1Size; i++) {
                    DeviceTypeBean deviceTypeBean = new DeviceTypeBean(categoryResultBean.getLevel1List().get(i), categoryResultBean.getDefaultWglist());
                    mDataList.add(deviceTypeBean);
                }
                for (int j = 0; j < level1Size; j++) {
                    getDeviceLevelSecondData(categoryResultBean.getLevel1List().get(j), j);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtil.i("categoryResultBean :" + errorMsg);
            }
        });

    }
    /**
     * Counts answered second-level requests, whether they succeeded or failed.
     */
    private int count = 0;
    /**
     * Set by whichever second-level callback arrives last, taken from that callback's own entry.
     */
    public List<CategoryLevelThirdBean> defaultWglist = new ArrayList<>();
    public void getDeviceLevelSecondData(CategoryLevelOneBean levelOne, int index) {
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelSecondData(levelOne.getLevel1Code(), levelOne.getType(), new IResultResponse<List<CategoryLevelTwoBean>>() {
            @Override
            public void onSuccess(List<CategoryLevelTwoBean> categoryLevelTwoBeans) {
                // Only the first level-two item's level-three list is stored. An empty reply
                // leaves the entry unchanged.
                if (!categoryLevelTwoBeans.isEmpty()) {
                    mDataList.get(index).setCategoryLevelThirdBeans(categoryLevelTwoBeans.get(0).getLevel3Items());
                }
                // count rises on success and on error, and both paths run the completion check.
                count++;
                // Example: with level1Size 3 and replies arriving for indexes 2, 0, 1, the reply
                // for index 1 makes count 3, so defaultWglist is taken from entry 1.
                if (count == level1Size) {
                    Log.e("forUrlBuilder",JsonUtils.getJsonStr(mDataList));
                    defaultWglist = mDataList.get(index).getDefaultWglist();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                count++;
                if (count == level1Size) {
                    defaultWglist = mDataList.get(index).getDefaultWglist();
                }
            }
        });

    }
}
