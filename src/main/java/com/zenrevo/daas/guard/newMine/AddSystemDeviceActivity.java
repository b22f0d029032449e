/*
 * Shows a two-column grid of system device types for one project room and sends each tap to the
 * matching setup screen. initData reads the room and home details from the launching Intent,
 * builds placeholder DeviceBean tiles whose devId holds one of the static keys, and gives them to
 * RoomAdapter; onItemClick then picks a branch by that devId. On every resume, and after any
 * result comes back, the home's devices from ThingHomeSdk are filtered by product ID into subList,
 * and the next-step click reads subList to choose a dialog. Confirming that dialog calls
 * presenter.completeConstruction with the room ID, and onSucc or onFail report the outcome and may
 * close the screen.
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
 * 全屋智能版项目 新建系统设备类型列表页面
 */
public class AddSystemDeviceActivity extends BaseMvpActivity<ProjectConfigPresenter, ProjectConfigContract.V> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ProjectConfigContract.V {


    /**
     * Keys stored in each tile's devId and compared with equals in onItemClick. initData builds
     * tiles only for MICA_GATEWAY, THREE_IN_ONE_THERMOSTAT, RS_485_GATEWAY and CENTER_CONTROL; the
     * other keys have branches in onItemClick but no tile is built for them here.
     */
    public static String MICA_GATEWAY = "mica_gateway";
    public static String THREE_IN_ONE_THERMOSTAT = "3-in-1_thermostat";
    public static String RS_485_GATEWAY = "rs_485_gateway";
    public static String SCENE_AUTOMATION = "scene_automation";
    public static String CHECK_DEVICE = "check_device";
    public static String CENTER_CONTROL = "center_control";
    public static String SYSTEM_DEVICE_MANAGE = "system_device_manage";
    public static String ROOM_MANAGE = "room_manage";


    /**
     * Inflated in onCreate before setContentView; later code reaches nextStepBt, recyclerView and
     * tvHomeName2 through it.
     */
    private ActivityProjectGatewayConfigBinding binding;

    /**
     * Taken from the "HomeId" extra, with 0 when absent. It is the key for every ThingHomeSdk
     * lookup and is passed to child screens under different extra names ("homeId", "familyId",
     * "HomeId"), and once as a String.
     */
    private long familyId;
    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Raw list created in initView and filled in initData, so initView has to run first.
     */
    private List deviceList;
    private RoomAdapter mRoomAdapter;


    /**
     * When non-empty, showPop skips the gateway picker and opens ScanCodeActivity with this ID.
     * This class never assigns it, so while it stays null the picker path runs.
     */
    public String devId;
    /**
     * Room ID from the "roomId" extra, 0 when absent; showDialog sends it as a string in the
     * completion request.
     */
    private int rooid;
    private String communityName;
    private String tenementName;
    private String unitName;
    private String roomName;
    private TextView textright;
    /**
     * Forwarded unchanged to the scan and auto-add screens; this class never sets it, so it stays
     * false.
     */
    private boolean isFromTuYaPage;
    /**
     * Created when the field is initialised and returned from createPresenter, so showDialog calls
     * the same presenter instance that the base class holds.
     */
    private ProjectConfigPresenter presenter = new ProjectConfigPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectGatewayConfigBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // initView must come before initData, because initData adds to deviceList and calls
        // mRoomAdapter, and both are created in initView.
        initView();
        initData();
    }

    @Override
    protected ProjectConfigPresenter createPresenter() {
        return presenter;
    }

    private void initData() {
        rooid = getIntent().getIntExtra("roomId", 0);
        communityName = getIntent().getStringExtra("communityName");
        tenementName = getIntent().getStringExtra("tenementName");
        unitName = getIntent().getStringExtra("unitName");
        roomName = getIntent().getStringExtra("name");
        familyId = getIntent().getLongExtra("HomeId", 0);
        // Java string concatenation turns a missing extra into the text "null". For example, "A" +
        // "B" + null + "101" shows as "ABnull101".
        binding.tvHomeName2.setText(communityName + tenementName + unitName + roomName);

        // Each tile is a local DeviceBean rather than a real device. devId holds the dispatch key
        // and productId is the value later forwarded as the pid.
        DeviceBean micaGateway = new DeviceBean();
        micaGateway.setDevId(MICA_GATEWAY);
        micaGateway.setName(getString(R.string.mica_gateway));
        micaGateway.setIsShare(true);
        micaGateway.setIsOnline(true);
        micaGateway.setIconUrl("https://images.tuyacn.com/smart/icon/bay1632793093393jaoM/16584842546f742cb48d5.png");
        // The same string is the first product ID accepted by the filters in setNextStepBtStatus
        // and showPop.
        micaGateway.setProductId("bpgj56fqmj9wjxim");

        DeviceBean threeInOneThermostat = new DeviceBean();
        threeInOneThermostat.setDevId(THREE_IN_ONE_THERMOSTAT);
        threeInOneThermostat.setName(getString(R.string.three_in_one_thermostat));
        threeInOneThermostat.setIconUrl("https://images.tuyacn.com/smart/icon/bay1632793093393jaoM/16584845254d4a77817b8.png");
        // The pid that showPop passes to ScanCodeActivity, or to ChooseRouteModeActivity through
        // showSetPop, when the thermostat tile is tapped.
        threeInOneThermostat.setProductId("pgf7saj4");
        threeInOneThermostat.setIsShare(true);
        threeInOneThermostat.setIsOnline(true);

        DeviceBean RS485Gateway = new DeviceBean();
        RS485Gateway.setDevId(RS_485_GATEWAY);
        RS485Gateway.setName(getString(R.string.rs_485_gateway));
        RS485Gateway.setIconUrl("https://images.tuyacn.com/smart/icon/bay1632793093393jaoM/16584848387fe3c23a0f5.png");
        // Forwarded by showPop in the same way as the thermostat's product ID.
        RS485Gateway.setProductId("1ahno0jj");
        RS485Gateway.setIsShare(true);
        RS485Gateway.setIsOnline(true);


        DeviceBean centerControl = new DeviceBean();
        centerControl.setDevId(CENTER_CONTROL);
        centerControl.setName(getString(R.string.android_system_centercontrol));
        // The icon is a local drawable named "center_control", resolved by DrawableUtils to a path
        // string, while the other tiles use remote images.
        centerControl.setIconUrl(DrawableUtils.getDrawablePath(this, DrawableUtils.getResourceId(AddSystemDeviceActivity.this, "center_control", "drawable")));
        // This product ID is also accepted by the setNextStepBtStatus filter, but neither showPop
        // filter accepts it.
        centerControl.setProductId("w80arsik7b6j5zyv");
        centerControl.setIsShare(true);
        centerControl.setIsOnline(true);


        // Insertion order is grid order. With two columns, the gateway and thermostat form the
        // first row and the RS-485 gateway and central control form the second.
        deviceList.add(micaGateway);
        deviceList.add(threeInOneThermostat);
        deviceList.add(RS485Gateway);
        deviceList.add(centerControl);


        // Replaces the adapter's contents with the four tiles.
        mRoomAdapter.setNewData(deviceList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so subList reflects devices added on the setup
        // screens.
        queryHomeList();

    }

    private void queryHomeList() {
        // Reads the SDK's cached home for familyId; this can be null when nothing is cached.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
        // A missing or empty cached home triggers a network fetch. The line below still runs at
        // once with the cached value, and the fetch callback then recomputes the state.
        if (homeBean == null || homeBean.getDeviceList().isEmpty()) {
            getHomeDetail();
        }
        // With a null home this only clears subList; the callback from getHomeDetail may fill it
        // in later.
        setNextStepBtStatus(homeBean);
    }

    private void getHomeDetail() {
        ThingHomeSdk.newHomeInstance(familyId)
                .getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // A successful fetch recomputes subList from the fresh device list.
                        setNextStepBtStatus(homeBean);
                        LogUtil.i(AddSystemDeviceActivity.class.getName(), "查询家庭类别成功");
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // A failed fetch passes null, which leaves subList empty, so the next-step
                        // click then shows the "is_add_gateaway" prompt.
                        setNextStepBtStatus(null);
                    }
                });
    }

    /**
     * State shared between setNextStepBtStatus, which rewrites it, and the next-step branch of
     * onClick, which decides by its size.
     */
    List<DeviceBean> subList = new ArrayList<>();

    /**
     * Rebuilds subList from the home's devices that match one of five product IDs, then restyles
     * the next-step button.
     */
    private void setNextStepBtStatus(HomeBean homeBean) {
        // Cleared before the null check, so a null home or null device list leaves subList empty
        // rather than stale.
        subList.clear();
        if (homeBean != null && homeBean.getDeviceList() != null) {
            if (homeBean.getDeviceList().size() > 0) {
                //点亮下一步按钮
                List<DeviceBean> subAllList = homeBean.getDeviceList();
                for (int i = 0; i < subAllList.size(); i++) {
                    // Example: a home holding devices with product IDs "bpgj56fqmj9wjxim",
                    // "w80arsik7b6j5zyv" and one unlisted ID gives a subList of size 2. The
                    // next-step click then goes straight to showDialog.
                    if (subAllList.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || subAllList.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") || subAllList.get(i).getProductRefBean().getProductId().equals("vokrvdtnw6mitjq9") || subAllList.get(i).getProductRefBean().getProductId().equals("fvrq3avmvtkzhpm7") || subAllList.get(i).getProductRefBean().getProductId().equals("w80arsik7b6j5zyv")) {
                        subList.add(subAllList.get(i));
                    }
                }
            }
            // Both branches set the same background and make the button clickable, so the count
            // only matters when onClick reads subList.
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

        // Back and title views come from the header layout through findViewById rather than
        // through the binding.
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.project_configuration));
        textright = (TextView) findViewById(R.id.tv_right);
        // The right-hand header text reads "history" and opens ProjectConfigHistoryActivity
        // through onClick.
        textright.setVisibility(View.VISIBLE);
        textright.setText(getResources().getString(R.string.history));
        textright.setOnClickListener(this);

        binding.nextStepBt.setOnClickListener(this);
        // The click listener is registered, but the button is hidden here, and nothing in this
        // class makes it visible again.
        binding.nextStepBt.setVisibility(View.GONE);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The grid uses two columns of equal spans.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Must exist before initData adds the tiles.
        deviceList = new ArrayList();
        // The adapter is created only once; setActivity hands it this activity.
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomAdapter();
            mRoomAdapter.setActivity(this);
        }
        binding.recyclerView.setAdapter(mRoomAdapter);
        // Taps on tiles are routed to onItemClick.
        mRoomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The instanceof check ignores any item that is not a DeviceBean.
        Object object = baseQuickAdapter.getItem(i);
        if (object instanceof DeviceBean) {
            DeviceBean deviceBean = (DeviceBean) object;
            // Each key starts a different screen, and each screen expects the home ID under its
            // own extra name.
            if (deviceBean.getDevId().equals(MICA_GATEWAY)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, ChooseRouteModeActivity.class);
                intent.putExtra("PID", deviceBean.getProductId());
                intent.putExtra("homeId", familyId);
                startActivity(intent);
            } else if (deviceBean.getDevId().equals(THREE_IN_ONE_THERMOSTAT)) {
                // The thermostat and the RS-485 gateway share showPop; only the product ID passed
                // in differs.
                showPop(deviceBean.getProductId());
            } else if (deviceBean.getDevId().equals(RS_485_GATEWAY)) {
                showPop(deviceBean.getProductId());
            } else if (deviceBean.getDevId().equals(SCENE_AUTOMATION)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, SceneManagerAcitivty.class);
                intent.putExtra("homeId", familyId);
                intent.putExtra("isFromProjectPage", true);
                startActivity(intent);
            } else if (deviceBean.getDevId().equals(CHECK_DEVICE)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, CheckDeviceActivity.class);
                intent.putExtra("familyId", familyId);
                startActivity(intent);
            } else if (deviceBean.getDevId().equals(CENTER_CONTROL)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, ScanLoginActivity.class);
                // ScanLoginActivity receives the family ID as a String, while the other screens
                // get a long.
                intent.putExtra("familyId", String.valueOf(familyId));
                startActivity(intent);
            } else if (deviceBean.getDevId().equals(SYSTEM_DEVICE_MANAGE)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, SystemDeviceManageActivity.class);
                intent.putExtra("homeId", familyId);
                startActivity(intent);
            } else if (deviceBean.getDevId().equals(ROOM_MANAGE)) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, MemberActivity.class);
                intent.putExtra("HomeId", familyId);
                startActivity(intent);
            }
        }

    }

    /**
     * Decides how to add a device that needs a gateway. It collects the home's gateways, blocks
     * homes whose role is 0 with a toast, and then opens a gateway picker, a prompt to set up a
     * gateway first, or the scan screen directly.
     */
    private void showPop(String pid) {

        // A cached home is used when present; otherwise the else branch fetches it.
        if (ThingHomeSdk.getDataInstance().getHomeBean(familyId) != null) {
            List<DeviceBean> deviceBeanList = ThingHomeSdk.getDataInstance().getHomeBean(familyId).getDeviceList();
            List<DeviceBean> subList1 = new ArrayList<>();
            for (int i = 0; i < deviceBeanList.size(); i++) {
                // The cached path accepts four gateway product IDs; the fetched path below accepts
                // only the first two.
                if (deviceBeanList.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || deviceBeanList.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") || deviceBeanList.get(i).getProductRefBean().getProductId().equals("vokrvdtnw6mitjq9") || deviceBeanList.get(i).getProductRefBean().getProductId().equals("fvrq3avmvtkzhpm7")) {
                    subList1.add(deviceBeanList.get(i));
                }
            }

            // With no preset devId, the user picks a gateway. When the home has none, the user is
            // prompted to set one up.
            if (TextUtils.isEmpty(devId)) {
                if (subList1.size() > 0) {
                    HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                    // Role 0 stops the flow with the scan_qrcode_Tips toast. The same check guards
                    // each branch before any dialog or navigation.
                    if (homeBean1 != null && homeBean1.getRole() == 0) {
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    // The picker lists subList1, and position indexes into that same list.
                    SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(AddSystemDeviceActivity.this, subList1);
                    mSelectGateWayDialog.show();
                    mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Gateways with either of these two product IDs go to
                            // AutomaticallyAddAcivity instead of the scan screen.
                            if (subList1.get(position).getProductId().equals("vokrvdtnw6mitjq9") || subList1.get(position).getProductId().equals("fvrq3avmvtkzhpm7")) {
                                Intent intent = new Intent(AddSystemDeviceActivity.this, AutomaticallyAddAcivity.class);
                                intent.putExtra("homeId", familyId);
                                intent.putExtra("deviceId", subList1.get(position).devId);
                                intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                startActivity(intent);
                            } else {
                                if (subList1.get(position) instanceof DeviceBean) {
                                    DeviceBean deviceBean = subList1.get(position);
                                    // The scan screen receives the tapped tile's pid and the
                                    // chosen gateway's devId, and is told it was opened from the
                                    // project page.
                                    Intent intent = new Intent(AddSystemDeviceActivity.this, ScanCodeActivity.class);
                                    intent.putExtra("pid", pid);
                                    intent.putExtra("deviceId", subList1.get(position).devId);
                                    intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                    intent.putExtra("homeId", familyId);
                                    intent.putExtra("isFromProjectPage", true);
                                    startActivity(intent);
                                    mSelectGateWayDialog.dismiss();
                                }
                            }

                            // Closes the picker whichever branch ran.
                            mSelectGateWayDialog.dismiss();
                        }
                    });
                } else {
                    // When the home has no matching gateway, showSetPop sends the user to gateway
                    // setup instead.
                    HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                    if (homeBean1 != null && homeBean1.getRole() == 0) {
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    showSetPop(pid);
                }
            } else {
                // With a preset devId, the scan screen opens directly for that gateway.
                HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                if (homeBean1 != null && homeBean1.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
                Intent intent = new Intent(AddSystemDeviceActivity.this, ScanCodeActivity.class);
                intent.putExtra("pid", pid);
                intent.putExtra("deviceId", devId);
                intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                startActivity(intent);
            }
        } else {
            // There is no cached home, so it is fetched first. Errors show the returned message.
            ThingHomeSdk.newHomeInstance(familyId)
                    .getHomeDetail(new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean homeBean) {
                            // The role checks in this callback read the SDK cache, not this
                            // fetched homeBean. When the cache returns null, those checks let the
                            // flow continue.
                            List<DeviceBean> deviceBeanList = homeBean.getDeviceList();
                            List<DeviceBean> subList1 = new ArrayList<>();
                            for (int i = 0; i < deviceBeanList.size(); i++) {
                                if (deviceBeanList.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || deviceBeanList.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                                    subList1.add(deviceBeanList.get(i));
                                }
                            }

                            if (TextUtils.isEmpty(devId)) {//判断是否指定设备
                                if (subList1.size() > 0) {
                                    HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                                    if (homeBean1 != null && homeBean1.getRole() == 0) {
                                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                        return;
                                    }
                                    SelectGateWayDialog dialog = new SelectGateWayDialog(AddSystemDeviceActivity.this, subList1);
                                    dialog.show();
                                    dialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // This picker opens only the scan screen and sends
                                            // neither homeId nor isFromProjectPage.
                                            Intent intent = new Intent(AddSystemDeviceActivity.this, ScanCodeActivity.class);
                                            intent.putExtra("pid", pid);
                                            intent.putExtra("deviceId", subList1.get(position).devId);
                                            intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                                    if (homeBean1 != null && homeBean1.getRole() == 0) {
                                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                        return;
                                    }
                                    showSetPop(pid);
                                }
                            } else {
                                HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                                if (homeBean1 != null && homeBean1.getRole() == 0) {
                                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                    return;
                                }
                                Intent intent = new Intent(AddSystemDeviceActivity.this, ScanCodeActivity.class);
                                intent.putExtra("pid", pid);
                                intent.putExtra("deviceId", devId);
                                intent.putExtra("isFromTuYaPage", isFromTuYaPage);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(String s, String s1) {
                            // A failed fetch shows the second error string as a long toast.
                            ToastUtil.showLong(AddSystemDeviceActivity.this, s1);
                        }
                    });
        }
    }

    /**
     * One-button prompt whose action opens ChooseRouteModeActivity with the given pid and home, so
     * a gateway can be set up first.
     */
    private void showSetPop(String pid) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.device_set_gateway_configure));
        promptDialog.setCancelText(getResources().getString(R.string.confirm));
        promptDialog.setClickText(getString(R.string.device_set_gateway));
        promptDialog.setOneBtn();
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSystemDeviceActivity.this, ChooseRouteModeActivity.class);
                intent.putExtra("PID", pid);
                intent.putExtra("homeId", familyId);
                startActivity(intent);
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches the home after any result, whatever the code. Android calls onResume after
        // this, and it queries the home again.
        getHomeDetail();
    }

    @Override
    public void onClick(View view) {
        // Handles the back arrow, the history text and the next-step button by view ID.
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            startActivity(new Intent(this, ProjectConfigHistoryActivity.class));
        } else if (view.getId() == R.id.next_step_bt) {
            // With two or more matching gateways, the completion dialog opens at once. With
            // exactly one, the user first confirms with a prompt that then chains into it. With
            // none, only an informational prompt is shown.
            if (subList.size() >= 2) {
                //点亮下一步按钮
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
                showDialog();
            } else if (subList.size() == 1) {
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon);
                binding.nextStepBt.setClickable(true);
                showConfirmDialog(getString(R.string.affirm_is_add_gateaway), true);
            } else {
                showConfirmDialog(getString(R.string.is_add_gateaway), false);
                // The gray background lasts only until setNextStepBtStatus next runs and sets the
                // main background again.
                binding.nextStepBt.setBackgroundResource(R.drawable.bg_main_icon_gray);
                binding.nextStepBt.setClickable(true);
            }

        }

    }

    /**
     * When type is true, pressing the button dismisses this prompt and then opens showDialog; when
     * false, it only closes.
     */
    private void showConfirmDialog(String content, boolean type) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(content);
        promptDialog.setCancelText(getResources().getString(R.string.confirm));
        promptDialog.setClickText(getResources().getString(R.string.confirm));
        promptDialog.setOneBtn();
        promptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (type) {
                    showDialog();
                }
            }
        });
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Two-button confirmation: cancel only closes, and confirm closes and requests completion of
     * construction.
     */
    private void showDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.config_notice));
        promptDialog.setCancelText(getResources().getString(R.string.cancel));
        promptDialog.setCancelTextStyle(getColor(R.color.gray_tex));
        promptDialog.setClickText(getResources().getString(R.string.confirm));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                VerifyConstructionVO verifyConstructionVO = new VerifyConstructionVO();
                // A room ID that was missing from the Intent is sent as "0".
                verifyConstructionVO.setRoomId(String.valueOf(rooid));
                // The presenter reports the result through onSucc or onFail.
                presenter.completeConstruction(verifyConstructionVO);
            }
        });
        promptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Only a response from the completion endpoint shows the completion toast and closes the
        // screen; other responses are ignored here.
        if (baseResponse.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/completeConstruction")) {
            ToastUtil.showLong(this, "施工完成");
            finish();
        }
    }

    @Override
    public void onFail(String msg) {
        // A message containing "11008" shows a fixed toast saying construction timed out or its
        // state was reset, and closes the screen. Any other message is shown as-is and the screen
        // stays open.
        if (msg.contains("11008")) {
            ToastUtil.showLong(this, "施工超时或施工状态已被重置");
            finish();
        } else {
            ToastUtil.showLong(this, msg);
        }
    }

    /**
     * Empty; this screen keeps no presenter-driven dialog that needs closing.
     */
    @Override
    public void dismissDialog() {

    }
}
