/*
 * Shows the project configuration screen for one room and lets an installer run setup tasks, then
 * mark construction complete. Room, community and family ids come from the launching intent, and a
 * fixed set of action tiles goes into a two-column grid; onItemClick opens the next screen by
 * matching each tile's devId. Each time the screen resumes, the home is read from the SDK cache,
 * or fetched when missing or empty, and devices whose product id is in a fixed set are collected
 * into subList. The next-step button uses the size of subList to pick a confirmation path that
 * ends in presenter.completeConstruction. onSucc and onFail then close the screen or show the
 * error.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.DrawableUtils;
import com.zenrevo.daas.guard.databinding.ActivityProjectGatewayConfigBinding;
import com.zenrevo.daas.guard.device.ChooseRouteModeActivity;
import com.zenrevo.daas.guard.device.RoomAdapter;
import com.zenrevo.daas.guard.device.ScanCodeActivity;
import com.zenrevo.daas.guard.device.ScanLoginActivity;
import com.zenrevo.daas.guard.device.SystemDeviceManageActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectGateWayDialog;
import com.zenrevo.daas.guard.mine.authority.MemberActivity;
import com.zenrevo.daas.network.request.VerifyConstructionVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own grid item listener, click listener and presenter view, so every tap and
 * presenter result is handled in this class.
 */
public class ProjectGatewayConfigActivity extends BaseMvpActivity<ProjectConfigPresenter, ProjectConfigContract.V> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ProjectConfigContract.V {


    /**
     * Built when the field is initialised and handed back from createPresenter, so showDialog
     * calls completeConstruction on the same instance the base class received.
     */
    private ProjectConfigPresenter presenter = new ProjectConfigPresenter<>();
    private ImageView imgBack;
    private TextView textTitle;
    private TextView textright;
    private RoomAdapter mRoomAdapter;
    /**
     * Holds the tiles shown in the grid; initView replaces it with an empty list and initData then
     * fills it and gives it to the adapter.
     */
    private List deviceList = new ArrayList<>();
    /**
     * These strings serve both as the devId of the tiles built in initData and as the keys that
     * onItemClick compares against.
     */
    public static String SCENE_AUTOMATION = "scene_automation";
    public static String CHECK_DEVICE = "check_device";
    public static String ADD_SYSTEM_DEVICE_MANAGE = "add_system_device_manage";
    public static String SYSTEM_DEVICE_MANAGE = "system_device_manage";
    public static String ROOM_MANAGE = "room_manage";
    /**
     * Room id from the "roomId" extra, 0 when absent; forwarded to the add-system-device screen
     * and sent as a string in completeConstruction.
     */
    private int rooid;

    private String communityName;
    private String tenementName;
    private String unitName;
    private String roomName;

    /**
     * Home id for every SDK lookup; 0 when the "familyId" extra is null or empty.
     */
    private long familyId;
    private boolean isFromTuYaPage;
    /**
     * When null or empty, showPop lists the matching gateways for selection; when set, showPop
     * opens the scan screen with this id directly.
     */
    public String devId;

    /**
     * Tile keys for gateway and control entries, matched in onItemClick alongside the constants
     * above.
     */
    public static String MICA_GATEWAY = "mica_gateway";
    public static String CENTER_CONTROL = "center_control";
    public static String RS_485_GATEWAY = "rs_485_gateway";
    public static String THREE_IN_ONE_THERMOSTAT = "3-in-1_thermostat";


    private ActivityProjectGatewayConfigBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before initView, which reads binding
        // views and calls findViewById. initView must run before initData, because initData passes
        // the list to the adapter that initView creates.
        super.onCreate(savedInstanceState);
        binding = ActivityProjectGatewayConfigBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected ProjectConfigPresenter createPresenter() {
        return presenter;
    }


    private void initData() {
        // Missing int extras default to 0 here, and missing string extras stay null.
        rooid = getIntent().getIntExtra("roomId", 0);
        communityName = getIntent().getStringExtra("communityName");
        tenementName = getIntent().getStringExtra("tenementName");
        unitName = getIntent().getStringExtra("unitName");
        roomName = getIntent().getStringExtra("name");
        // The id arrives as a string, for example "42" becomes 42L. Long.parseLong throws
        // NumberFormatException on non-numeric text, so only empty or null input falls back to 0.
        String stringExtra = getIntent().getStringExtra("familyId");
        if (!TextUtils.isEmpty(stringExtra)) {
            familyId = Long.parseLong(stringExtra);
        } else {
            familyId = 0;
        }
        // Plain concatenation with no separators; a null part appears as the text "null".
        binding.tvHomeName2.setText(communityName + tenementName + unitName + roomName);


        // Tiles are built as DeviceBean objects so the adapter can render them like devices, and
        // the devId set here is what onItemClick dispatches on.
        DeviceBean mDeviceBean2 = new DeviceBean();
        mDeviceBean2.setDevId(ADD_SYSTEM_DEVICE_MANAGE);
        mDeviceBean2.setName(getString(R.string.add_device_system));
        // Icon path resolved from the drawable resource named "system_device_manage".
        mDeviceBean2.setIconUrl(DrawableUtils.getDrawablePath(this, DrawableUtils.getResourceId(this, "system_device_manage", "drawable")));
        mDeviceBean2.setProductId(ADD_SYSTEM_DEVICE_MANAGE);
        mDeviceBean2.setIsShare(true);
        mDeviceBean2.setIsOnline(true);


        DeviceBean mDeviceBean6 = new DeviceBean();
        mDeviceBean6.setDevId(SCENE_AUTOMATION);
        mDeviceBean6.setName(getString(R.string.Scene_automation));
        // Scene tile uses a remote icon and a fixed product id, unlike the other tiles, whose
        // icons come from local drawables.
        mDeviceBean6.setIconUrl("https://images.tuyacn.com/smart/icon/bay1632793093393jaoM/1658484388a1201c532aa.png");
        mDeviceBean6.setProductId("pgf7saj4");
        mDeviceBean6.setIsShare(true);
        mDeviceBean6.setIsOnline(true);


        DeviceBean mDeviceBean7 = new DeviceBean();
        mDeviceBean7.setDevId(CHECK_DEVICE);
        mDeviceBean7.setName(getString(R.string.check_device));
        mDeviceBean7.setIconUrl(DrawableUtils.getDrawablePath(this, DrawableUtils.getResourceId(this, "check_device", "drawable")));
        mDeviceBean7.setProductId("pgf7saj4");
        mDeviceBean7.setIsShare(true);
        mDeviceBean7.setIsOnline(true);


        DeviceBean mDeviceBean8 = new DeviceBean();
        mDeviceBean8.setDevId(SYSTEM_DEVICE_MANAGE);
        mDeviceBean8.setName(getString(R.string.device_system));
        mDeviceBean8.setIconUrl(DrawableUtils.getDrawablePath(this, DrawableUtils.getResourceId(this, "system_device_manage", "drawable")));
        mDeviceBean8.setProductId(SYSTEM_DEVICE_MANAGE);
        mDeviceBean8.setIsShare(true);
        mDeviceBean8.setIsOnline(true);


        DeviceBean mDeviceBean4 = new DeviceBean();
        mDeviceBean4.setDevId(ROOM_MANAGE);
        mDeviceBean4.setName(getString(R.string.room_manage));
        mDeviceBean4.setIconUrl(DrawableUtils.getDrawablePath(this, DrawableUtils.getResourceId(this, "room_manage", "drawable")));
        mDeviceBean4.setProductId(ROOM_MANAGE);
        mDeviceBean4.setIsShare(true);
        mDeviceBean4.setIsOnline(true);


        // Insertion order is grid order: add system device, check device, scene automation, room
        // manage.
        deviceList.add(mDeviceBean2);
        deviceList.add(mDeviceBean7);
        deviceList.add(mDeviceBean6);
        deviceList.add(mDeviceBean4);

        mRoomAdapter.setNewData(deviceList);
    }


    @Override
    protected void onResume() {
        super.onResume();
        queryHomeList();
    }

    /**
     * Reads the cached home first. When it is null or has no devices, an asynchronous fetch is
     * started, while the cached value is still applied right away. With null, subList is only
     * cleared until the fetch callback applies the fetched home.
     */
    private void queryHomeList() {
        HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
        if (mHomeBean == null || mHomeBean.getDeviceList().isEmpty()) {
            getHomeDetail();
        }
        setNextStepBtStatus(mHomeBean);
    }

    private void getHomeDetail() {
        // Both callbacks update subList. An error passes null, which leaves subList empty, so the
        // next-step button falls into its zero-gateway branch.
        ThingHomeSdk.newHomeInstance(familyId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                setNextStepBtStatus(bean);
                LogUtil.i(ProjectGatewayConfigActivity.class.getName(), "查询家庭类别成功");
            }

            @Override
            public void onError(String errorCode, String error) {
                setNextStepBtStatus(null);
            }
        });
    }

    /**
     * Gateways found in the current home. It is rebuilt on every setNextStepBtStatus call, and
     * onClick chooses its path on a size of 0, 1, or 2 and more.
     */
    List<DeviceBean> subList = new ArrayList<>();

    /**
     * Clears subList, then keeps each device whose product reference id is one of five fixed ids.
     * For example, a home with three devices, two of them matching, leaves a size of 2, and the
     * next-step tap goes straight to showDialog. The button is left clickable in both branches, so
     * the real decision is made in onClick.
     */
    private void setNextStepBtStatus(HomeBean mHomeBean) {
        subList.clear();
        if (mHomeBean != null && mHomeBean.getDeviceList() != null) {
            if (mHomeBean.getDeviceList().size() > 0) {
                List<DeviceBean> mDeviceBeans = mHomeBean.getDeviceList();
                for (int i = 0; i < mDeviceBeans.size(); i++) {
                    // Each device's getProductRefBean() is dereferenced, so every device in the
                    // list needs a product reference.
                    if (mDeviceBeans.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                            || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
                            || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("vokrvdtnw6mitjq9")
                            || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("fvrq3avmvtkzhpm7")
                            || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("w80arsik7b6j5zyv")
                    ) {
                        subList.add(mDeviceBeans.get(i));
                    }
                }
            }
            if (subList.size() > 0) {
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
            } else {
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
            }
        }


    }

    private void initView() {
        // These header views come from the included title bar by id rather than through the
        // binding.
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.project_configuration));


        textright = findViewById(R.id.tv_right);
        textright.setVisibility(View.VISIBLE);
        textright.setText(getResources().getString(R.string.history));
        textright.setOnClickListener(this);


        // The next-step button, back arrow and history text all route to onClick below.
        binding.nextStepBt.setOnClickListener(this);


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Two fixed columns; the staggered manager created above is not attached.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Reset here so initData always starts from an empty list.
        deviceList = new ArrayList<>();
        // The adapter is created only once and receives the activity before it is attached.
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomAdapter();
            mRoomAdapter.setActivity(this);
        }
        binding.recyclerView.setAdapter(mRoomAdapter);
        mRoomAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof DeviceBean) {
            final DeviceBean bean = (DeviceBean) item;
            //mica网关
            if (bean.getDevId().equals(MICA_GATEWAY)) {
                // Route mode selection receives the tile's product id under "PID" and the home id
                // as a long.
                Intent intent = new Intent(this, ChooseRouteModeActivity.class);
                intent.putExtra("PID", bean.getProductId());
                intent.putExtra("homeId", familyId);
                startActivity(intent);
            } else if (bean.getDevId().equals(THREE_IN_ONE_THERMOSTAT)) {
                //三合一恒温器
                showPop(bean.getProductId());
            } else if (bean.getDevId().equals(RS_485_GATEWAY)) {
                //rs485网关
                showPop(bean.getProductId());
            } else if (bean.getDevId().equals(SCENE_AUTOMATION)) {
                //场景自动化
                Intent intent = new Intent(this, SceneManagerAcitivty.class);
                // The flag tells the scene screen it was opened from this project page.
                intent.putExtra("homeId", familyId);
                intent.putExtra("isFromProjectPage",true);
                startActivity(intent);
            } else if (bean.getDevId().equals(CHECK_DEVICE)) {
                //设备检查
                Intent intent = new Intent(this, CheckDeviceActivity.class);
                intent.putExtra("familyId", familyId);
                startActivity(intent);
            } else if (bean.getDevId().equals(CENTER_CONTROL)) {
                //中控链接
                Intent intent = new Intent(ProjectGatewayConfigActivity.this, ScanLoginActivity.class);
                // Passed as a string here, unlike the long used for the other targets.
                intent.putExtra("familyId", String.valueOf(familyId));
                startActivity(intent);
            } else if (bean.getDevId().equals(SYSTEM_DEVICE_MANAGE)) {
                //系统设备管理
                Intent intent = new Intent(ProjectGatewayConfigActivity.this, SystemDeviceManageActivity.class);
                intent.putExtra("homeId", familyId);
                startActivity(intent);
            } else if (bean.getDevId().equals(ROOM_MANAGE)) {
                //房间管理
                Intent intent = new Intent(ProjectGatewayConfigActivity.this, MemberActivity.class);
                intent.putExtra("HomeId", familyId);
                startActivity(intent);
            } else if (bean.getDevId().equals(ADD_SYSTEM_DEVICE_MANAGE)) {
                //添加系统设备
                Intent intent = new Intent(ProjectGatewayConfigActivity.this, AddSystemDeviceActivity.class);
                // Forwards every intent value read in initData, so the add screen gets the same
                // room context.
                intent.putExtra("communityName", communityName);
                intent.putExtra("tenementName", tenementName);
                intent.putExtra("unitName", unitName);
                intent.putExtra("name", roomName);
                intent.putExtra("roomId", rooid);
                intent.putExtra("HomeId", familyId);
                startActivity(intent);
            }
        }
    }

    /**
     * Starts a gateway pairing flow for the given product id. With a cached home, it filters
     * devices by four of the five ids used for subList. Empty devId with matches opens a selection
     * dialog, and with no matches opens showSetPop. A set devId opens the scan screen directly.
     * With no cached home, it fetches details and applies the same logic, filtering by two ids.
     */
    private void showPop(String pid) {
        HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
        if (mHomeBean != null) {
            List<DeviceBean> mDeviceBeans = mHomeBean.getDeviceList();
            List<DeviceBean> mDeviceList = new ArrayList<>();
            for (int i = 0; i < mDeviceBeans.size(); i++) {
                if (mDeviceBeans.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                        || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
                        || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("vokrvdtnw6mitjq9")
                        || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("fvrq3avmvtkzhpm7")
                ) {

                    // Only these four product ids qualify here, one fewer than in
                    // setNextStepBtStatus.
                    mDeviceList.add(mDeviceBeans.get(i));

                }
            }
            if (TextUtils.isEmpty(devId)) {
                    if (mDeviceList.size() > 0) {
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                        // Before any navigation, a home role of 0 shows the scan-code tip and
                        // stops; the same check repeats in each branch below.
                        if (homeBean != null && homeBean.getRole() == 0) {
                            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                        // The dialog lists mDeviceList, so the position it reports indexes that
                        // same list.
                        SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(ProjectGatewayConfigActivity.this, mDeviceList);
                        mSelectGateWayDialog.show();


                        mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (mDeviceList.get(position) instanceof DeviceBean) {
                                    DeviceBean deviceBean = mDeviceList.get(position);
                                    Intent intent = new Intent(ProjectGatewayConfigActivity.this, ScanCodeActivity.class);
                                    intent.putExtra("pid", pid);
                                    // The selected gateway's devId goes to the scan screen
                                    // together with the product id chosen on the grid.
                                    intent.putExtra("deviceId", mDeviceList.get(position).devId);
                                    intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                    intent.putExtra("homeId", familyId);
                                    intent.putExtra("isFromProjectPage",true);
                                    ProjectGatewayConfigActivity.this.startActivity(intent);
                                    mSelectGateWayDialog.dismiss();
                                }
                                // Dismissed again after the branch, so the dialog closes even when
                                // no intent is started.
                                mSelectGateWayDialog.dismiss();
                            }
                        });

                    } else {
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                        if (homeBean != null && homeBean.getRole() == 0) {
                            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                        // No gateway of these types in the home, so the user is offered gateway
                        // setup instead.
                        showSetPop(pid);
                    }

            } else {
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                if (homeBean != null && homeBean.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
                // Direct path that uses the stored devId; no home id or project-page flag is
                // attached here.
                Intent intent = new Intent(this, ScanCodeActivity.class);
                intent.putExtra("pid", pid);
                intent.putExtra("deviceId", devId);
                intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                startActivity(intent);
            }
        }else {
            // Cache miss: the home is fetched and the result handled in the callback, where
            // mDeviceBeans comes from the fetched bean rather than the outer null one.
            ThingHomeSdk.newHomeInstance(familyId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean mHomeBean) {
                    List<DeviceBean> mDeviceBeans = mHomeBean.getDeviceList();
                    List<DeviceBean> mDeviceList = new ArrayList<>();
                    for (int i = 0; i < mDeviceBeans.size(); i++) {
                        // Only two product ids are accepted on this fetched-home path.
                        if (mDeviceBeans.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                || mDeviceBeans.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
                        ) {

                            mDeviceList.add(mDeviceBeans.get(i));

                        }
                    }
                    if (TextUtils.isEmpty(devId)) {
                        if (mDeviceList.size() > 0) {
                            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                            if (homeBean != null && homeBean.getRole() == 0) {
                                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                return;
                            }
                            SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(ProjectGatewayConfigActivity.this, mDeviceList);
                            mSelectGateWayDialog.show();


                            mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Unlike the cached path, this intent carries only pid,
                                    // deviceId and the flag, with no home id.
                                    Intent intent = new Intent(ProjectGatewayConfigActivity.this, ScanCodeActivity.class);
                                    intent.putExtra("pid", pid);
                                    intent.putExtra("deviceId", mDeviceList.get(position).devId);
                                    intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                    ProjectGatewayConfigActivity.this.startActivity(intent);
                                    mSelectGateWayDialog.dismiss();
                                }
                            });
                        } else {
                            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                            if (homeBean != null && homeBean.getRole() == 0) {
                                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                return;
                            }
                            showSetPop(pid);
                        }
                    } else {
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                        if (homeBean != null && homeBean.getRole() == 0) {
                            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                        Intent intent = new Intent(ProjectGatewayConfigActivity.this, ScanCodeActivity.class);
                        intent.putExtra("pid", pid);
                        intent.putExtra("deviceId", devId);
                        intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                        ProjectGatewayConfigActivity.this.startActivity(intent);
                    }
                }

                // Failures are ignored, so the tap shows no feedback when the fetch fails.
                @Override
                public void onError(String errorCode, String error) {
                }
            });
        }
    }


    /**
     * One-button prompt telling the user to configure a gateway first; its button opens route mode
     * with the product id and home id, then closes the prompt.
     */
    private void showSetPop(String pid) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.device_set_gateway_configure));
        promptDialog.setCancelText(getResources().getString(R.string.confirm));
        promptDialog.setClickText(getString(R.string.device_set_gateway));
        promptDialog.setOneBtn();
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectGatewayConfigActivity.this, ChooseRouteModeActivity.class);
                intent.putExtra("PID", pid);
                intent.putExtra("homeId", familyId);
                ProjectGatewayConfigActivity.this.startActivity(intent);
                promptDialog.dismiss();
            }
        });

        promptDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning screen triggers a fresh home fetch so subList and the button state follow
        // changes made there.
        super.onActivityResult(requestCode, resultCode, data);
        getHomeDetail();
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes this screen, and the right-hand title text opens the configuration
        // history.
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            startActivity(new Intent(this, ProjectConfigHistoryActivity.class));
        } else if (v.getId() == R.id.next_step_bt) {
            // Two or more gateways go straight to the completion notice.
            if (subList.size() >= 2) {
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
                showDialog();
            } else if (subList.size() == 1) {
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
                showConfirmDialog(getString(R.string.affirm_is_add_gateaway), true);
            } else {
                // No gateways: the prompt only informs the user, because false stops the chain.
                // The button turns gray but stays clickable.
                showConfirmDialog(getString(R.string.is_add_gateaway), false);
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon_gray);
                binding.nextStepBt.setClickable(true);
            }
        }
    }

    /**
     * Single-button prompt whose title is the given text. Only the cancel listener is set, so that
     * button dismisses the prompt and, when isConfirm is true, opens showDialog.
     */
    private void showConfirmDialog(String content, boolean isConfirm) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(content);
        promptDialog.setCancelText(getResources().getString(R.string.confirm));
        promptDialog.setClickText(getResources().getString(R.string.confirm));
        promptDialog.setOneBtn();
        promptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
                if (isConfirm) {
                    showDialog();
                }
            }
        });
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The dismiss listener calls dismiss again on the same dialog when it closes by
                // any route.
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Two-button completion notice. Confirming dismisses it and sends the room id as a string to
     * presenter.completeConstruction; the result arrives in onSucc or onFail. Cancel only closes
     * it.
     */
    private void showDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.config_notice));
        promptDialog.setCancelText(getResources().getString(R.string.cancel));
        // Dims the cancel text so the confirm button stands out.
        promptDialog.setCancelTextStyle(getColor(R.color.gray_tex));
        promptDialog.setClickText(getResources().getString(R.string.confirm));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
                VerifyConstructionVO constructionVO = new VerifyConstructionVO();
                // A room id of 0, from a missing extra, is sent as "0".
                constructionVO.setRoomId(String.valueOf(rooid));
                ProjectGatewayConfigActivity.this.presenter.completeConstruction(constructionVO);
            }
        });
        promptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }


    @Override
    public void onSucc(BaseResponse response) {
        if (response.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/completeConstruction")) {
            ToastUtil.showLong(this, "施工完成");
            finish();
        }
    }

    @Override
    public void onFail(String errMsg) {
        if (errMsg.contains("11008")) {
            ToastUtil.showLong(this, "施工超时或施工状态已被重置");
            finish();
        } else {
            ToastUtil.showLong(this, errMsg);
        }

    }

}
