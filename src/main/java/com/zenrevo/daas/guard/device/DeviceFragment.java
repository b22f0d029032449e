/*
 * Drives the home screen's device list. It has a header showing the current home's name, add,
 * notice and more buttons, and a three-tab pager for rooms, device categories and shared devices.
 * On start it reads the current home id from shared preferences and loads that home from the SDK's
 * in-memory data, or else from the local cache of the matching family-list entry. It then passes
 * the home to all three child fragments. RxBus topics and broadcasts on both the activity and
 * LocalBroadcastManager cover home switches, renames, new devices and hiding the more button. A
 * new device opens a dialog where it can be renamed and bound to a room.
 */
package com.zenrevo.daas.guard.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.BaseHandleMessage;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.databinding.FragmentDeviceListBinding;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.zenrevo.daas.guard.home.HomeContract;
import com.zenrevo.daas.guard.home.HomePresenter;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.zenrevo.daas.guard.mine.authority.MemberActivity;
import com.zenrevo.daas.guard.mine.message.MessageCenterActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页设备列表
 */
public class DeviceFragment extends BaseFragment implements View.OnClickListener, HomeContract.V {


    private boolean shouldRefresh;
    private FragmentDeviceListBinding binding;
    private LocalReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Child pages in tab order: index 0 is the rooms page, 1 the category page and 2 the shared
     * page. This order must match titles, because the tab position is used directly as the pager
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    private CategoryLeveFragment categoryLeveFragment;
    /**
     * A RoomFragment built in initView with roomid -1 in its arguments; it fills the third (shared
     * devices) tab.
     */
    private RoomFragment mSharedFragment;
    private SelectListDialog dialog;
    private IntentFilter intentFilter;
    /**
     * 调用备注名弹框
     */
    private ReNameDialog reNameDialog;
    /**
     * RxBus topic that carries a FamilyBean. Its subscriber sets the header name and broadcasts
     * com.receive.switchHome with that family's id.
     */
    public static final String ENTER_HOME = "enterHome";
    /**
     * Used both as the RxBus topic and as the payload the subscriber compares against, so only a
     * post whose string equals this value hides the button.
     */
    public static final String HIDE_IVMORE = "hindivMore";
    public static final int REFRESH_INVITATION2 = 0X833;
    private HomePresenter homePresenter;
    //是否有未处理的邀请
    private Boolean isInvitation2 = false;
    /**
     * 手动添加设备fragment
     */
    private ManuallyAddDeviceFragment mManuallyAddDeviceFragment;
    /**
     * 添加成功弹窗
     */
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    /**
     * 选择房间
     */
    private SelectRoomDialog mSelectRoomDialog;
    /**
     * 新添加的设备
     */
    private DeviceBean deviceBean;
    /**
     * tab数组
     */
    private String[] titles;
    private RoomsFragment mRoomsFragment;
    /**
     * Index of the last tab accepted by onTabSelected. It starts at 0, is read by showMorePop to
     * choose the menu, and by hindIvMore to decide whether to hide the button at once.
     */
    private int Position;//当前tab位置

    /**
     * Static, so it is shared by every instance of this fragment. hindIvMore sets it, and
     * onTabSelected reads it when tab 1 is chosen to keep ivMore hidden on that tab.
     */
    public static boolean SHOULD_HIDE_IVMORE = false;

    /**
     * 获取实例化对象
     */
    public static DeviceFragment newInstance() {
        // The arguments bundle is empty; the fragment reads nothing from it in the shown code.
        Bundle args = new Bundle();
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutId() {
        binding = FragmentDeviceListBinding.inflate(LayoutInflater.from(mContext));
        // registerObserve() runs here and again from initialize(). The null checks on observable2
        // to observable5 keep each of those subscriptions to one registration.
        registerObserve();
        return binding.getRoot();
    }

    public void showHomeDialog() {
        // Does nothing while main is still null; main is assigned only in initialize.
        MainActivity mainActivity = main;
        if (mainActivity != null) {
            mainActivity.showHomeDialog(binding.ivAddDevice, 4);
        }
    }

    @Override
    protected void initRefreshLayout() {

    }

    @Override
    protected void initialize() {

        // titles must be filled before initView runs, because its tab loop creates one
        // CustomTabView per entry of this array.
        titles = new String[]{getActivity().getResources().getString(R.string.created_room), getActivity().getResources().getString(R.string.created_equipment_type), getActivity().getResources().getString(R.string.created_shared_device)};
        // main must be set before initData, which calls main.showLoading at once and
        // main.dismissLoading in every branch that finishes loading.
        main = (MainActivity) getActivity();
        initView();
        initRefreshLayout();
        initData();
        registerObserve();
        // Hands handler2 to the BaseHandleMessage singleton, in addition to the RxBus path that
        // also posts to it.
        BaseHandleMessage.getInstance().addBaseHandleMessage(handler2);


    }

    public void initData() {
        // The loading indicator opened here is closed by dealHomeBeanData or by getLocalCache's
        // callbacks, depending on which path handles the home.
        main.showLoading();
        // The home lookup runs 150 ms later, posted through a Handler created on the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no stored home the id defaults to 0L. The SDK's home is used only if it is
                // non-null, has a nonzero id and a non-empty name; any other result falls back to
                // getLocalCache, which looks the home up through the family list instead.
                final long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                if (homeBean != null && homeBean.getHomeId() != 0 && !TextUtils.isEmpty(homeBean.getName())) {
                    int currentHomePosition = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
                    main.dismissLoading();
                    dealHomeBeanData(homeBean, currentHomePosition);

                } else {
                    getLocalCache();
                }

            }
        }, 150);


    }

    /**
     * 注册rxbus 事件
     */
    private Observable<String> observable2;
    private Observable<Integer> observable3;
    private Observable observable4;//隐藏右上角
    private Observable<FamilyBean> observable5;//监听切换家庭

    /**
     * Subscribes to four RxBus topics. Each block runs only while its observable field is null, so
     * repeated calls do not add second subscribers; onDestroy unregisters each topic with the same
     * observable.
     */
    public void registerObserve() {
        if (observable2 == null) {
        observable2 = RxBus.get().register("turnToDeviceFragment", String.class);
        observable2.subscribe(new Consumer<String>() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void accept(String json) throws Exception {
                // An empty or null payload is ignored, so deviceBean keeps its previous value.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                // The parsed device is kept in the deviceBean field.
                deviceBean = JsonUtils.getObjectFromJson(json,
                        new TypeToken<DeviceBean>() {
                        }.getType());
                if (deviceBean != null) {
                    // what = 1 matches the only case in handler2. The message carries just the
                    // device id, and handler2 reads the device again from the SDK's data by that
                    // id instead of using the parsed bean.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = deviceBean.getDevId();
                    handler2.sendMessage(msg);
                }
            }
        });
        }

        if (observable3 == null) {
            observable3 = RxBus.get().register("MineFragment", Integer.class);
            observable3.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer obj) throws Exception {
                    // Only the value 4 triggers a refresh of the notice tips; every other integer
                    // posted on this topic is ignored.
                    if (4 == obj) {
                        if (homePresenter != null) {
                            homePresenter.getNoticeTips();
                        }
                    }
                }
            });
        }
        if (observable4 == null) {
            observable4 = RxBus.get().register(HIDE_IVMORE, String.class);
            observable4.subscribe(new Consumer<String>() {

                @Override
                public void accept(String s) throws Exception {
                    if (HIDE_IVMORE.equals(s)) {
                        hindIvMore();
                    }
                }
            });
        }
        if (observable5 == null) {
            observable5 = RxBus.get().register(ENTER_HOME, FamilyBean.class);
            observable5.subscribe(new Consumer<FamilyBean>() {
                @Override
                public void accept(FamilyBean obj) throws Exception {
                    // The header text changes at once. The reload itself happens when the
                    // com.receive.switchHome broadcast is handled, with the family's SDK id in the
                    // homeId extra.
                    binding.tvHomeName2.setText(obj.getName());
                    Bundle bundle = new Bundle();
                    bundle.putLong("homeId", obj.getTuyaFamilyId());
                    Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome", bundle);
                }
            });
        }


    }


    /**
     * 显示是否成功弹窗
     *
     * @param mDeviceBean
     * @param homeBean
     */
    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean homeBean) {
        // An already visible success dialog is closed before the field is replaced. The rename and
        // room-selection callbacks write to whatever this field holds, so they always update the
        // newest dialog.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(getActivity(), mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // A roomId of 0 or less means no room was chosen, so confirming then binds
                // nothing.
                if (roomId > 0) {
                    bindDeviceToRoom(mDeviceBean.devId, roomId);
                }

            }

            @Override
            public void onChooseRoomClick() {
                showSelectRoomDialog(homeBean);
            }

            @Override
            public void reNameDevice(String name) {
                // The rename dialog is pre-filled with the name the success dialog currently
                // shows.
                showReNameDialog(name, mDeviceBean.devId);
            }
        });
    }

    /**
     * 显示修改名称弹窗
     */
    private void showReNameDialog(String curName, String devId) {
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        // Same replace-and-dismiss pattern as the success dialog, so at most one rename dialog is
        // held in the field.
        reNameDialog = new ReNameDialog(getActivity(), curName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String name) {
                // An empty name shows a toast and returns before the dismiss below, leaving the
                // rename dialog open for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_name_no_null));
                    return;
                } else {
                    IThingDevice iThingDevice = ThingHomeSdk.newDeviceInstance(devId);
                    iThingDevice.renameDevice(name, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            ToastUtil.showShort(getActivity(), error);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_rename));
                            // On success the new name is also written into the success dialog so
                            // both stay in step.
                            mAddGateWaySucceedDialog.setDeviceName(name);

                        }
                    });
                }
                // The dialog closes as soon as the rename request is started; the result is
                // reported only by a toast from the SDK callback.
                reNameDialog.dismiss();
            }
        });
    }

    /**
     * 显示选择房间弹窗
     */
    private void showSelectRoomDialog(HomeBean bean) {
        // A home without rooms shows a toast instead of an empty picker.
        if (bean.getRooms().size() == 0) {
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) {
            mSelectRoomDialog.dismiss();
        }
        mSelectRoomDialog = new SelectRoomDialog(getActivity(), bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a room only stores its name and id in the success dialog. The actual
                // binding happens later, when the user confirms there and onSureClick receives a
                // positive roomId.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(position).getName(),
                        bean.getRooms().get(position).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }

    /**
     * 将设备绑定到房间
     *
     * @param roomId
     */
    private void bindDeviceToRoom(String deviceId, long roomId) {
        // Asks the SDK room object for roomId to add the device. On success the
        // com.receive.ReGetHomeRoosDevice broadcast carries the device id and a type value of 5,
        // so listeners can reload the room's devices.
        ThingHomeSdk.newRoomInstance(roomId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: " + error);
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void onSuccess() {

                ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_succeeded));
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceId);
                bundle.putInt("type", 5);
                Constants.getInstance().sendBroadcast(mContext, "com.receive.ReGetHomeRoosDevice", bundle);
            }
        });
    }

    /**
     * Handles the new-device message posted by the turnToDeviceFragment subscriber. The success
     * dialog opens only if the SDK's data knows the device id. The home passed along is the
     * current one read from preferences, and showSelectRoomDialog later takes its room list from
     * it.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    final long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    String devId = (String) msg.obj;
                    DeviceBean mDeviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                    if (mDeviceBean != null) {
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                        showAddGateWaySucceedDialog(mDeviceBean, homeBean);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each RxBus topic is unregistered with the same observable instance registered for it in
        // registerObserve.
        if (observable2 != null) {
            RxBus.get().unregister("turnToDeviceFragment", observable2);
        }
        // The receiver was registered with both the activity and LocalBroadcastManager in
        // initView, so it is removed from both here.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            if (localBroadcastManager != null) {
                localBroadcastManager.unregisterReceiver(receiver);
            }
        }
        if (observable3 != null) {
            RxBus.get().unregister("MineFragment", observable3);
        }
        if (observable4 != null) {
            RxBus.get().unregister(HIDE_IVMORE, observable4);
        }
        if (observable5 != null) {
            RxBus.get().unregister(ENTER_HOME, observable5);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        homePresenter = new HomePresenter(this);
        // One filter lists three actions: switching home, renaming a home and invitations.
        // LocalReceiver branches on these same strings.
        intentFilter = new IntentFilter("com.receive.main.switchHome");
        intentFilter.addAction("com.receive.updataHomeNeme");
        intentFilter.addAction("com.receive.invitations");
        receiver = new LocalReceiver();
        // Registering the same receiver with the activity and with LocalBroadcastManager means a
        // broadcast sent by either route reaches it.
        mActivity.registerReceiver(receiver, intentFilter);
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        binding.elCursor.setVisibility(View.GONE);
        binding.tvHomeName2.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);

        // The add order here sets the pager indexes: rooms 0, category 1, shared 2. This matches
        // the order of titles and the position checks in onTabSelected and showMorePop.
        mRoomsFragment = new RoomsFragment();
        fragments.add(mRoomsFragment);
        mSharedFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomid", -1);
        mSharedFragment.setArguments(bundle);
        categoryLeveFragment = new CategoryLeveFragment();
        fragments.add(categoryLeveFragment);
        fragments.add(mSharedFragment);
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // With three pages and a limit of 3, all child fragments stay alive. dealHomeBeanData
        // relies on this, because it calls into all three pages whichever tab is showing.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0, false);

        for (int i = 0; i < titles.length; i++) {
            CustomTabView tabView = new CustomTabView(getActivity());
            tabView.getTabTextView().setText(titles[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs 1 and 2 need at least one family. Without one, showPop is shown and the
                // method returns before the pager moves or Position changes.
                if (tab.getPosition() > 0) {
                    if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                        showPop();
                        return;
                    }
                }
                // ivMore visibility by tab: hidden on tab 2, shown on tab 0, and on tab 1 hidden
                // only while SHOULD_HIDE_IVMORE is true.
                if (tab.getPosition() == 2) {
                    binding.ivMore.setVisibility(View.GONE);
                } else if (tab.getPosition() == 0) {
                    binding.ivMore.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    if (SHOULD_HIDE_IVMORE){
                        binding.ivMore.setVisibility(View.GONE);
                    }else {
                        binding.ivMore.setVisibility(View.VISIBLE);
                    }
                }
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
                Position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
            }
        });
        // Swiping the pager selects the matching tab, so swipes go through the same onTabSelected
        // checks as taps.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Selecting tab 0 at the end gives the first CustomTabView its selected state once all
        // listeners are attached.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));

    }

    ConfirmPopup mConfirmPopup;

    /**
     * Prompts the user to create a family. Confirming opens HomeListActivity, and cancelling does
     * nothing.
     */
    public void showPop() {
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(getActivity());
        mConfirmPopup.setContent(getResources().getString(R.string.please_create_family));
        mConfirmPopup.showAtLocation(binding.tabLayout, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Every button in the header first needs a non-empty family list; with none,
        // MainActivity's prompt is shown and no button acts.
        if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
           ((MainActivity)getActivity()).showPop();
            return;
        }

        // Each button then checks the network and shows the no-network toast instead of acting
        // when there is no connection.
        if (viewId == R.id.iv_add_device) {
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));
        } else if (viewId == R.id.tvHomeName2) {
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ToastUtil1.s(mActivity.getResources().getString(R.string.no_network));
                return;
            }
            showHomePop(v);
        } else if (viewId == R.id.ivMore) {
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            showMorePop(v);
        } else if (viewId == R.id.iv_notice) {
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            startActivity(new Intent(mActivity, MessageCenterActivity.class));
        }
    }

    String[] moreArray = null;

    private void showMorePop(View v) {
        // Tab 0 gets a one- or two-entry menu, and tab 1 a single device-management entry. Tab 2
        // gets no menu; ivMore is hidden there by onTabSelected.
        if (Position == 0) {

            // The home id is read once and captured by the menu callback, so the activity opened
            // later gets the id that was current when the menu appeared.
            final long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
            // With no home data or a home without devices, both menu entries are offered.
            if (homeBean == null || homeBean.getDeviceList().size() == 0) {
                moreArray = new String[]{getActivity().getString(R.string.device_room_management), getActivity().getResources().getString(R.string.device_management)};
            } else {
                // The flags record whether any device in the home has one of the listed product
                // ids. The menu offers device management unless only the third id is present
                // (with none of them it offers both entries).
                boolean bpgj56fqmj9wjxim = false;
                boolean tvnqrkpbeyf9want = false;
                for (DeviceBean bean : homeBean.getDeviceList()) {
                    if (bean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || bean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                        bpgj56fqmj9wjxim = true;
                    } else if (bean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {
                        tvnqrkpbeyf9want = true;
                    }
                }
                if (bpgj56fqmj9wjxim || !tvnqrkpbeyf9want) {
                    moreArray = new String[]{getActivity().getString(R.string.device_room_management), getActivity().getResources().getString(R.string.device_management)};
                }
                if (bpgj56fqmj9wjxim && !tvnqrkpbeyf9want) {
                    moreArray = new String[]{getActivity().getString(R.string.device_room_management), getActivity().getResources().getString(R.string.device_management)};
                }
                if (!bpgj56fqmj9wjxim && tvnqrkpbeyf9want) {
                    moreArray = new String[]{getActivity().getString(R.string.device_room_management)};
                }
            }

            XPopupUtils.getInstance().showAttachPopupView(getContext(), v, moreArray, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Index 0 opens MemberActivity for the home. Index 1 opens
                    // DeviceManageActivity unless the home's role is 0, in which case a tip toast
                    // is shown instead.
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        intent.putExtra("HomeId", currentHomeId);
                        startActivity(intent);
                    } else if (position == 1) {
                        if (homeBean != null && 0 == homeBean.getRole()) {
                            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), DeviceManageActivity.class);
                        intent.putExtra("HomeId", currentHomeId);
                        startActivity(intent);
                    }
                }
            });
        } else if (Position == 1) {
            final long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
            String[] array = new String[]{getActivity().getResources().getString(R.string.device_management)};
            XPopupUtils.getInstance().showAttachPopupView(getContext(), v, array, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // On this tab the role check comes before the position check. A role of 0
                    // therefore blocks the only entry and shows the tip toast.
                    if (homeBean != null && 0 == homeBean.getRole()) {
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), DeviceManageActivity.class);
                        intent.putExtra("HomeId", currentHomeId);
                        startActivity(intent);
                    }
                }
            });
        }

    }


    /**
     * Opens the family picker only when there are families, and never stacks a second picker while
     * one is showing.
     */
    private void showHomePop(View v) {
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new SelectListDialog(getActivity());
            dialog.setTitle(getActivity().getString(R.string.home_Select_family));
            dialog.setList(HomeUtils.getInstance().getFamilyBeanList());
            // The picker opens with the current home preselected, using the same position lookup
            // as initData.
            int position = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
            dialog.setCurPosition(position);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int pos) {
                    // A family whose SDK id is 0 cannot be switched to. getLocalCache treats the
                    // same case by appending a synchronization-failed note to the header name.
                    if (HomeUtils.getInstance().getFamilyBeanList().get(pos).getTuyaFamilyId() == 0) {
                        ToastUtil1.s(getActivity().getResources().getString(R.string.home_no_Select_family));
                        return;
                    }

                    // The loading shown here is closed three seconds after dealHomeBeanData runs,
                    // by handler1 calling main.maindismissLoading.
                    main.mainShowLoading();
                    Bundle bundle = new Bundle();
                    bundle.putLong("homeId", HomeUtils.getInstance().getFamilyBeanList().get(pos).getTuyaFamilyId());
                    // After the switch broadcast, every cached device's listener is unregistered
                    // and the cache is cleared, so it holds no devices from the previous home.
                    Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome", bundle);
                    for (Map.Entry<String, IThingDevice> entry : DeviceManagerUtil.getInstance().deviceCache.entrySet()) {
                        String mDevId = entry.getKey();
                        IThingDevice mIThingDevice = entry.getValue();
                        mIThingDevice.unRegisterDevListener();
                    }

                    DeviceManagerUtil.getInstance().deviceCache.clear();

                }
            });
            // The picker's text link opens the family list screen instead of switching home.
            dialog.setOnTextHomeListener(new SelectListDialog.TextHomeListener() {
                @Override
                public void onClick(int pos) {
                    Intent intent = new Intent(getActivity(), HomeListActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }

    }


    MainActivity main;

    public void setCursor(String deviceId) {
        ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
    }

    /**
     * Message 2 reloads the whole home via initData. Message 1 shows the name field, which
     * LocalReceiver sets before posting.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    initData();
                    break;

                case 1:
                    binding.tvHomeName2.setText(name);
                    break;
            }
        }
    };

    /**
     * Written by LocalReceiver on every rename broadcast that has a bundle. It is shown only when
     * the renamed home is the current one.
     */
    String name;

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A home switch reloads through handler message 2 with no delay, so initData runs on
            // the handler's thread.
            if (intent.getAction().equals("com.receive.main.switchHome")) {
                handler.sendEmptyMessageDelayed(2, 0);
            } else if (intent.getAction().equals("com.receive.updataHomeNeme")) {

                // A rename broadcast carries a bundle extra named bundle with tuyaid and name. The
                // header is updated two seconds later, and only if tuyaid equals the stored
                // current home id.
                long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    long tuyaid = bundle.getLong("tuyaid");
                    name = bundle.getString("name");
                    if (tuyaid == currentHomeId) {
                        handler.sendEmptyMessageDelayed(1, 2 * 1000);
                    }

                }
            } else if (intent.getAction().equals("com.receive.invitations")) {
            }
        }
    }

    /**
     * Expects currentHomePosition to index the family list. The header text is bounds-checked, and
     * shiftCurrentFamily falls back to the home's own name when the position is out of range.
     */
    private void dealHomeBeanData(HomeBean homeBean, int currentHomePosition) {
        if (currentHomePosition < HomeUtils.getInstance().getFamilyBeanList().size()) {
            binding.tvHomeName2.setText(HomeUtils.getInstance().getFamilyBeanList().get(currentHomePosition).getName());
        }
        // Each of the three child pages is given the home here. They all exist for the whole life
        // of the fragment because they are created in initView.
        mRoomsFragment.setHomeId(homeBean.getHomeId());
        categoryLeveFragment.getDeviceLevelFirstData(homeBean);
        mSharedFragment.initData();
        // The family service from MicroServiceManager is told which home is now current. Its name
        // comes from the family list when the position is valid, or else from the home itself.
        AbsBizBundleFamilyService mFamilyService = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        final long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        mFamilyService.shiftCurrentFamily(homeId, currentHomePosition < HomeUtils.getInstance().getFamilyBeanList().size() ? HomeUtils.getInstance().getFamilyBeanList().get(currentHomePosition).getName() : homeBean.getName());
        binding.elCursor.setVisibility(View.GONE);
        // handler1 closes MainActivity's main loading three seconds later. That loading is the one
        // opened by mainShowLoading when a home is picked.
        handler1.sendMessageDelayed(Message.obtain(), 3000);

        // A home with no devices opens MainActivity's add-device dialog anchored on ivAddDevice.
        // The first-tip flag is cleared in both branches.
        if (homeBean != null && homeBean.getDeviceList().size() == 0) {
            showHomeDialog();
            MainDb.setIsFirstShowTip(getContext(), "FLAG_DEVICE_ADD_DEVICES", false);
        } else {
            MainDb.setIsFirstShowTip(getContext(), "FLAG_DEVICE_ADD_DEVICES", false);
        }
        main.dismissLoading();
    }

    @SuppressLint("HandlerLeak")
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            main.maindismissLoading();
        }
    };

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onSucc(BaseResponse reponse) {
        // Only responses whose request URL is the notice-tips path are handled. The cast to
        // NoticeTipsResponse relies on that match.
        if ("/api-app-portal/v1/notice/tips".equals(reponse.getRequestUrl())) {
            NoticeTipsResponse tipsResponse = (NoticeTipsResponse) reponse;
            // The red-dot record is stored per phone number. The new tips are saved into it before
            // requestMessageNew recomputes the unread marker, so the presenter's checks read the
            // updated state.
            RedDotModel redDotModel = MainDb.getRedDotByPhone(BaseApplication.getContext(), SPUtil.getString(mContext, "phone"));
            redDotModel.setCurrentTips(tipsResponse);
            MainDb.setRedDot(BaseApplication.getContext(), redDotModel);
            requestMessageNew();
        }
    }

    @Override
    public void onFail(String reponse) {

    }

    @Override
    public void openResult(BaseResponse baseResponse, OpenDoorParam param, String type, String message, boolean isCentral) {

    }

    @Override
    public void openFail(String errorCode, OpenDoorParam param, String errorMsg, String errorDetail, boolean isCentral) {

    }

    @Override
    public void timer() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Notice tips are refreshed on every resume when online, which leads through onSucc to
        // requestMessageNew and the unread marker.
        if (homePresenter != null && NetworkUtil.isNetworkConnected(mContext)) {
            homePresenter.getNoticeTips();
        }
    }

    public void getallFamilHome() {
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        Call<List<FamilHomeBean>> call = service.getallFamilHome();
        call.enqueue(new Callback<List<FamilHomeBean>>() {
            @Override
            public void onResponse(Call<List<FamilHomeBean>> call, Response<List<FamilHomeBean>> response) {
                dismissLoading();
                // A 200 response with any entries shows the marker and sets isInvitation2 to true,
                // and an empty list clears both. A 401 posts refreshToken on MainActivity's RxBus
                // topic. Other codes show a code:message toast.
                if (response.code() == 200) {
                    List<FamilHomeBean> bean = response.body();
                    if (bean.size() > 0) {
                        binding.iv1.setVisibility(View.VISIBLE);
                        isInvitation2 = true;
                    } else {
                        binding.iv1.setVisibility(View.GONE);
                        isInvitation2 = false;
                    }
                } else if (response.code() == 401) {
                    RxBus.get().post(MainActivity.class.getSimpleName(), "refreshToken");

                } else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FamilHomeBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }


    /**
     * 用于获取消息中心是否有最新消息
     */
    public void requestMessageNew() {
        // For the overseas build the marker depends only on the presenter's stored red-dot checks,
        // and the SDK message query is skipped.
        if (AppUtils.isOverseasVersion()) {
            // The non-short-circuit | evaluates every check even after one returns true.
            if (homePresenter.haveInviteResultRedDot(mContext) | homePresenter.haveApplyResultRedDot(mContext) | homePresenter.haveApplyRedDot(mContext) | homePresenter.haveInviteRedDot(mContext) | homePresenter.haveMessageTips(mContext)) {
                binding.iv1.setVisibility(View.VISIBLE);
            } else {
                binding.iv1.setVisibility(View.GONE);
            }
            return;
        }
        ThingHomeSdk.getMessageInstance().requestMessageNew(new IThingDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew messageHasNew) {
                // The SDK's alarm and family flags are combined with the stored alarm red dot. The
                // notification flag and the presenter's other checks are ORed in on the next line;
                // any one being true shows iv1.
                boolean isHaveNewMessage = homePresenter.haveDaasAlarmRedDot(mContext) | messageHasNew.isAlarm() | messageHasNew.isFamily();
                if (messageHasNew.isNotification() | isHaveNewMessage | homePresenter.haveInviteResultRedDot(mContext) | homePresenter.haveApplyResultRedDot(mContext) | homePresenter.haveApplyRedDot(mContext) | homePresenter.haveInviteRedDot(mContext) | homePresenter.haveMessageTips(mContext)) {
                    binding.iv1.setVisibility(View.VISIBLE);
                } else {
                    binding.iv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
            }
        });

    }

    /**
     * Fallback when the SDK has no usable home in memory. It uses the current position in the
     * family list, and does nothing if that list is empty.
     */
    public void getLocalCache() {
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            int position = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
            if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
                // A family that has no SDK id (0) cannot be loaded, so only its name with a
                // synchronization-failed suffix is shown and loading ends.
                if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0) {
                    binding.tvHomeName2.setText(HomeUtils.getInstance().getFamilyBeanList().get(position).getName() + "(" + getResources().getString(R.string.home_synchronization_failed) + ")");
                    main.dismissLoading();
                } else {
                    ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId()).getHomeLocalCache(new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            main.dismissLoading();
                            // When the cache returns a bean with id 0, the family entry's id and
                            // name are filled in before dealHomeBeanData uses it.
                            if (bean.getHomeId() == 0) {
                                bean.setHomeId(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId());
                                bean.setName(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                            }
                            dealHomeBeanData(bean, position);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            ToastUtil.show(getActivity(), errorMsg, Toast.LENGTH_LONG);
                            main.dismissLoading();
                        }
                    });

                }
            }

        }


    }

    /**
     * 隐藏右上角更多
     */
    public void hindIvMore() {
        // The static flag is set first, so a later switch to tab 1 also hides the button. It is
        // hidden at once only when tab 1 is the current tab.
        SHOULD_HIDE_IVMORE = true;
        if (Position==1)
        binding.ivMore.setVisibility(View.GONE);
    }
}
