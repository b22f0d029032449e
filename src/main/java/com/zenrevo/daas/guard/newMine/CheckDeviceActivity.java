/*
 * Shows the devices of one home in two tabs, a rooms page and a device-category page, for the home
 * id passed in the launching intent's "familyId" extra. After a 150 ms delay it loads that home
 * from the home SDK's in-memory data, or from the server when nothing is cached, then hands it to
 * both fragments and makes it the current family. Event-bus subscriptions drive a device-added
 * flow: a device JSON posted on "turnToDeviceFragment" goes through handler2 to a success dialog,
 * where the user can rename the device, pick a room and bind the device to it. The more button
 * opens menus that depend on the current tab and the home's devices and role. On resume, and on
 * bus value 4, notice tips are requested; the result updates a stored red-dot model and then
 * decides whether the message dot is hidden.
 */
package com.zenrevo.daas.guard.newMine;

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

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.BaseHandleMessage;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.databinding.ActivityCheckDeviceBinding;
import com.zenrevo.daas.guard.device.AddDeviceActivity;
import com.zenrevo.daas.guard.device.CategoryLeveFragment;
import com.zenrevo.daas.guard.device.DeviceManageActivity;
import com.zenrevo.daas.guard.device.ManuallyAddDeviceFragment;
import com.zenrevo.daas.guard.device.PageAdapter;
import com.zenrevo.daas.guard.device.RoomsFragment;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.zenrevo.daas.guard.home.HomeContract;
import com.zenrevo.daas.guard.home.HomePresenter;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.zenrevo.daas.guard.mine.authority.MemberActivity;
import com.zenrevo.daas.guard.mine.message.MessageCenterActivity;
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
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the HomePresenter's view, so notice-tips results come back through onSucc.
 */
public class CheckDeviceActivity extends BaseMvpActivity implements  View.OnClickListener, HomeContract.V {
    private ActivityCheckDeviceBinding binding;
    /**
     * Order matters: index 0 is the rooms fragment and index 1 the category fragment, matching tab
     * positions 0 and 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    private IntentFilter intentFilter;
    private String[] titles; //TabLayout 的title
    /**
     * Defaults to 0 when the extra is absent; every home lookup, menu intent and family switch in
     * this class uses this id.
     */
    private long familyId;
    private boolean shouldRefresh;
    private CategoryLeveFragment categoryLeveFragment;
    private RoomsFragment mRoomsFragment; //房间fragment
    /**
     * Index of the last tab whose selection passed the family check; showMorePop and hindIvMore
     * branch on it.
     */
    private  int Position;
    private DeviceBean deviceBean;
    private HomePresenter homePresenter;
    private ManuallyAddDeviceFragment mManuallyAddDeviceFragment;
    private SelectListDialog dialog;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private SelectRoomDialog mSelectRoomDialog;
    private ReNameDialog reNameDialog;
    /**
     * Non-null means the subscription already exists, which lets registerObserve skip it;
     * onDestroy also needs these references to unregister.
     */
    private Observable<String> observable2;
    private Observable<Integer> observable3;
    private Observable observable4;
    String name;
    /**
     * Static, so the value is shared by all instances and outlives this activity; it is read
     * whenever tab 1 is selected.
     */
    public static boolean SHOULD_HIDE_IVMORE = false;
    /**
     * Used both as the bus tag and as the only payload that triggers hindIvMore.
     */
    public static final String HIDE_IVMORE = "hindivMore";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before iniView, because initView wires listeners and the pager
        // on its views.
        binding = ActivityCheckDeviceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        iniView();
        initData();
    }
    /**
     * Order matters here: titles and familyId must be set before initView, which builds one tab
     * per title and passes familyId to the category fragment.
     */
    private void iniView() {
        registerObserve();
        titles = new String[]{getResources().getString(R.string.created_room),getResources().getString(R.string.created_equipment_type)};
        familyId = getIntent().getLongExtra("familyId",0L);
        initView();
        initRefreshLayout();
        // This second call does nothing, because each subscription in registerObserve is guarded
        // by a null check on its field.
        registerObserve();
        BaseHandleMessage.getInstance().addBaseHandleMessage(handler2);
    }
    public void initData() {
        //延时150毫秒，让fragment加载完毕再启动网络请求
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The in-memory home decides the path: null triggers a server fetch of the home
                // detail, otherwise the SDK's local cache is read through getLocalCache.
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                if(homeBean == null){
                    ThingHomeSdk.newHomeInstance(familyId).getHomeDetail(new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {


                            // Only a bean with a nonzero id and a non-empty name is applied; any
                            // other result is dropped without touching the fragments.
                            if (bean != null &&  bean.getHomeId() != 0 && !TextUtils.isEmpty(bean.getName())) {
                                dealHomeBeanData(bean);
                                //初始化时候需要更换当前Home.
                            }
                        }
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            LogUtil.i("getHomeDetail errorCode :" + errorCode + "---errorMsg :" + errorMsg);
                            // Ends both the refresh and load-more indicators so they stop after a
                            // failed fetch; the null check covers a refresh layout that was never
                            // set up.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    });
                }else {
                    getLocalCache();
                }


            }
        }, 150);

    }

    /**
     * Subscribes to three bus tags; each is created once because of its null guard, so repeated
     * calls never add duplicate subscribers.
     */
    public void registerObserve() {
        if(observable2 == null) {
        observable2 = RxBus.get().register("turnToDeviceFragment",String.class);
        //通过RxBus来订阅事件
        observable2.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (TextUtils.isEmpty(s)){
                    return;
                }
                // An empty payload, or one that parses to null, is ignored.
                deviceBean = (DeviceBean) JsonUtils.getObjectFromJson(s,
                        new TypeToken<DeviceBean>() {
                        }.getType());
                if(deviceBean == null){
                    return;
                }
                // Only the device id travels in the message (what = 1); handler2 looks the device
                // up again in the SDK by that id.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = deviceBean.getDevId();
                handler2.sendMessage(message);

            }
        });
        }
        if(observable3 ==null) {
            //这里进行消息的接收
            observable3 = RxBus.get().register("MineFragment", Integer.class);
            //通过RxBus来订阅事件4
            observable3.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // Only the value 4 refreshes notice tips; every other value is ignored, and so
                    // is 4 while homePresenter is still null.
                    if (4 == integer) {
                        if (homePresenter != null) {
                            homePresenter.getNoticeTips();
                        }
                    }
                }
            });
        }

        if(observable4 ==null) {
            //这里进行消息的接收
            observable4 = RxBus.get().register(HIDE_IVMORE, String.class);
            //通过RxBus来订阅事件4
            observable4.subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if(HIDE_IVMORE.equals(s)) {
                        hindIvMore();
                    }
                }
            });
        }
    }



    /**
     * For what = 1, shows the success dialog only when the SDK knows a device with the posted id;
     * an unknown id shows nothing.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {//设备添加成功提示
                String str=(String) msg.obj;
                DeviceBean mDeviceBean= ThingHomeSdk.getDataInstance().getDeviceBean(str);
                if (mDeviceBean!=null){
                    HomeBean homeBean=ThingHomeSdk.getDataInstance().getHomeBean(familyId);
                    showAddGateWaySucceedDialog(mDeviceBean,homeBean);
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Any visible success dialog is dismissed before it is replaced, so one is on screen at a
     * time; its listener routes room choice, confirmation and rename back into this activity.
     */
    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean bean) {
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) mAddGateWaySucceedDialog.dismiss();
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(CheckDeviceActivity.this, mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // A room id of 0 or less skips the binding request, so confirming without a chosen
                // room only closes the flow.
                if (roomId > 0) {
                    bindDeviceToRoom(mDeviceBean.devId,roomId);
                }
            }

            @Override
            public void onChooseRoomClick() {
                showSelectRoomDialog(bean);
            }

            @Override
            public void reNameDevice(String name) {
                showReNameDialog(name, mDeviceBean.devId);
            }
        });
    }
    private void showReNameDialog(String deviceName, String devId) {
        if (reNameDialog != null && reNameDialog.isShowing()) reNameDialog.dismiss();
        reNameDialog = new ReNameDialog(CheckDeviceActivity.this, deviceName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String name) {
                // An empty name shows a toast and returns before the dismiss below, so the rename
                // dialog stays open for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(CheckDeviceActivity.this, getResources().getString(R.string.device_name_no_null));
                    return;
                }
                ThingHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(CheckDeviceActivity.this, error);
                    }
                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(CheckDeviceActivity.this, getResources().getString(R.string.device_rename));
                        // Updates the success dialog's label only after the server accepts the new
                        // name.
                        mAddGateWaySucceedDialog.setDeviceName(name);
                    }
                });
                // The dialog closes at once, without waiting for the rename result; success or
                // error is reported later by toast.
                reNameDialog.dismiss();
            }
        });
    }
    private void showSelectRoomDialog(HomeBean bean) {
        // A home with no rooms shows a toast and opens no picker.
        if (bean.getRooms().size() == 0) {
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) mSelectRoomDialog.dismiss();
        mSelectRoomDialog = new SelectRoomDialog(CheckDeviceActivity.this, bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the same room list the picker was built from; the chosen name and id
                // go to the success dialog, which passes that id back through onSureClick.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(pos).getName(), bean.getRooms().get(pos).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }
    /**
     * Adds the device to the room on the server; errors are logged and shown as a toast.
     */
    private void bindDeviceToRoom(String devId, long roomId) {
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: " + error);
                ToastUtil.showShort(CheckDeviceActivity.this, error);
            }
            @Override
            public void onSuccess() {
                ToastUtil.showShort(CheckDeviceActivity.this, getResources().getString(R.string.device_succeeded));
                //发送一个广播，重新请求家庭
                Bundle bundle = new Bundle();
                // The broadcast carries the bound device id and type 5.
                bundle.putString("deviceId", devId);
                bundle.putInt("type", 5);
                Constants.getInstance().sendBroadcast(CheckDeviceActivity.this, "com.receive.ReGetHomeRoosDevice", bundle);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each observable is unregistered under the same tag it was registered with; the null
        // checks skip any subscription that was never created.
        if (observable2 != null) {
            RxBus.get().unregister("turnToDeviceFragment", observable2);
        }
        if (observable3 !=null) {
            RxBus.get().unregister("MineFragment",observable3);
        }
        if (observable4 !=null) {
            RxBus.get().unregister(HIDE_IVMORE,observable4);
        }
    }
    private void initView() {
        // Created here, after registerObserve has already run, so a bus value 4 that arrives first
        // is ignored.
        homePresenter = new HomePresenter(this);
        binding.ivAddDevice.setVisibility(View.GONE);
        binding.elCursor.setVisibility(View.GONE);

        binding.imgBack.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        mRoomsFragment = new RoomsFragment();
        // The rooms fragment gets its home id later, in dealHomeBeanData, while the category
        // fragment gets familyId now through its arguments.
        fragments.add(mRoomsFragment);
        categoryLeveFragment = new CategoryLeveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("familyId",familyId);
        categoryLeveFragment.setArguments(bundle);
        fragments.add(categoryLeveFragment);
        mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so dealHomeBeanData can
        // reach both no matter which tab is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0,false);

        // Builds one custom tab view per title, so the tab count follows titles.length.
        for (int i = 0 ;i<titles.length;i++){
            CustomTabView view = new CustomTabView(this);
            view.getTabTextView().setText(titles[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab after the first needs at least one family: with an empty family list the
                // create-family popup shows and the method returns before the pager moves or
                // Position changes.
                if(tab.getPosition() >0 && HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                    showPop();
                    return;
                }
                // Tab 0 always shows the more button; tab 1 shows it unless SHOULD_HIDE_IVMORE is
                // set.
                if (tab.getPosition() == 2) {
                    binding.ivMore.setVisibility(View.GONE);
                }else if (tab.getPosition() == 0) {
                    binding.ivMore.setVisibility(View.VISIBLE);
                }else if (tab.getPosition() == 1) {
                    if(SHOULD_HIDE_IVMORE){
                        binding.ivMore.setVisibility(View.GONE);
                    }else {
                        binding.ivMore.setVisibility(View.VISIBLE);
                    }
                }
                // Position is stored only after the checks above pass, so a blocked selection
                // leaves the previous value in place.
                binding.viewPager.setCurrentItem(tab.getPosition(),true);
                CustomTabView tabContainerView = (CustomTabView) tab.getCustomView();
                tabContainerView.setTabSelecteState(true);
                Position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTabView tabContainerView = (CustomTabView) tab.getCustomView();
                tabContainerView.setTabSelecteState(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView tabContainerView = (CustomTabView) tab.getCustomView();
                tabContainerView.setTabSelecteState(true);
            }
        });
        // Swiping the pager selects the matching tab, which runs the listener above, so swipes and
        // taps share the same visibility logic.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // addTab already selected the first tab before the listener existed, so this call reaches
        // onTabReselected and marks tab 0's custom view as selected.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    /**
     * 创建家庭弹框
     */
    ConfirmPopup mConfirmPopup;
    /**
     * Dismisses any visible popup before showing a new one; confirming opens the home list so a
     * family can be created, and cancel does nothing.
     */
    public void showPop(){
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) mConfirmPopup.dismiss();
        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.please_create_family));
        mConfirmPopup.showAtLocation(binding.tabLayout, Gravity.CENTER,0,0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                Intent intent = new Intent(CheckDeviceActivity.this, HomeListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Dispatches on view id; add device, more and notice each need a network connection and show a
     * toast without one, while back simply finishes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.iv_add_device) {
            if (!NetworkUtil.isNetworkConnected(CheckDeviceActivity.this)){
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            Intent intent=new Intent(CheckDeviceActivity.this, AddDeviceActivity.class);
            startActivity(intent);
        }else if (v.getId() ==R.id.imgBack) {
            finish();
        }else if (v.getId() ==R.id.ivMore) {
            if (!NetworkUtil.isNetworkConnected(CheckDeviceActivity.this)){
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            showMorePop(v);
        }else if (v.getId() ==R.id.iv_notice) {
            if (!NetworkUtil.isNetworkConnected(CheckDeviceActivity.this)){
                ToastUtil1.s(getString(R.string.no_network));
                return;
            }
            Intent intent=new Intent(CheckDeviceActivity.this, MessageCenterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Rebuilt on every tab-0 call to showMorePop, since each combination of the product flags
     * below assigns it.
     */
    String[] moreArray = null;
    /**
     * Builds the menu for the current tab: tab 0 gets room management plus, in most cases, device
     * management, and tab 1 gets device management only. Any other Position shows nothing.
     */
    private void showMorePop(View v) {
        if(Position == 0) {
            // A missing home or one with no devices gets the two-entry menu without scanning
            // devices.
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
            if (homeBean == null || homeBean.getDeviceList().size() == 0) {
                moreArray = new String[]{getString(R.string.device_room_management),getResources().getString(R.string.device_management)};
            }else {
                boolean hasJiFenAudio = false;
                boolean hasJifenSy = false;
                // Sets a flag for each of two product ids found among the home's devices.
                for (DeviceBean device : homeBean.getDeviceList()) {
                    if (device.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")) {
                        hasJiFenAudio = true;
                    } else if (device.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {
                        hasJifenSy = true;
                    }
                }

                // The menu drops device management only when the second product is present and the
                // first is not; the other three flag combinations keep both entries.
                if(hasJiFenAudio == hasJifenSy){
                    moreArray = new String[]{getString(R.string.device_room_management),getResources().getString(R.string.device_management)};

                }
                if (hasJiFenAudio && !hasJifenSy){
                    moreArray = new String[]{getString(R.string.device_room_management),getResources().getString(R.string.device_management)};
                }
                if(!hasJiFenAudio && hasJifenSy){
                    moreArray = new String[]{getString(R.string.device_room_management)};
                }

            }
            XPopupUtils.getInstance().showAttachPopupView(CheckDeviceActivity.this,v,moreArray,new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Menu indexes: 0 opens the member screen for this home, 1 opens device
                    // management.
                    if (position == 0) {
                        Intent intent = new Intent(CheckDeviceActivity.this, MemberActivity.class);
                        intent.putExtra("HomeId", familyId);
                        startActivity(intent);
                    } else if(position == 1) {
                        // A home whose role is 0 gets a tip toast instead of device management; a
                        // null home goes straight through to the manage screen.
                        if (homeBean != null && homeBean.getRole() == 0) {
                            ToastUtil1.s(CheckDeviceActivity.this.getResources().getString(R.string.scan_qrcode_Tips));
                        } else {
                            Intent intent = new Intent(CheckDeviceActivity.this, DeviceManageActivity.class);
                            intent.putExtra("HomeId", familyId);
                            startActivity(intent);
                        }
                    }
                }
            });

        }else if (Position ==1) {
            // On tab 1 the role check runs before the index check, so role 0 always gets the tip
            // toast.
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(familyId);
            String[] perArray = {getResources().getString(R.string.device_management)};
            XPopupUtils.getInstance().showAttachPopupView(CheckDeviceActivity.this, v, perArray, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Same role rule as on tab 0: role 0 shows the tip, any other role or a null
                    // home opens device management.
                    if (homeBean != null && homeBean.getRole() == 0) {
                        ToastUtil1.s(CheckDeviceActivity.this.getResources().getString(R.string.scan_qrcode_Tips));
                    } else {
                        if (position == 0) {
                            Intent intent = new Intent(CheckDeviceActivity.this, DeviceManageActivity.class);
                            intent.putExtra("HomeId", familyId);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

    }

    /**
     * 用家庭数据刷新房间和分类页面，并切换当前家庭
     * @param homeBean
     */
    private void dealHomeBeanData(HomeBean homeBean) {
        // Switches the current family with familyId and the bean's name, not the bean's own id;
        // this happens after both fragments have received the home.
        mRoomsFragment.setHomeId(homeBean.getHomeId());
        categoryLeveFragment.getDeviceLevelFirstData(homeBean);
        AbsBizBundleFamilyService mIThingHome = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        mIThingHome.shiftCurrentFamily(familyId,homeBean.getName());
        binding.elCursor.setVisibility(View.GONE);
        handler1.sendMessageDelayed(Message.obtain(),3000);
    }

    /**
     * No presenter goes to the base class; HomePresenter is created and held by this activity in
     * initView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Handles only the notice-tips response, matched by its request path; responses to other URLs
     * are ignored.
     */
    @Override
    public void onSucc(BaseResponse response) {
        if ("/api-app-portal/v1/notice/tips".equals(response.getRequestUrl())) {
            NoticeTipsResponse noticeTipsResponse = (NoticeTipsResponse) response;
            // The red-dot record is keyed by the phone stored in shared preferences; it is saved
            // with the new tips before requestMessageNew runs its checks.
            RedDotModel redDotModel = MainDb.getRedDotByPhone(BaseApplication.getContext(), SPUtil.getString(CheckDeviceActivity.this, "phone"));
            redDotModel.setCurrentTips(noticeTipsResponse);
            MainDb.setRedDot(BaseApplication.getContext(), redDotModel);
            requestMessageNew();
        }
    }

    /**
     * Refreshes notice tips every time the screen returns to the foreground; a success ends in
     * requestMessageNew.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(homePresenter != null){
            homePresenter.getNoticeTips();
        }
    }
    /**
     * Only ever hides the message dot iv1; nothing here makes it visible again.
     */
    public void requestMessageNew() {
        if (AppUtils.isOverseasVersion()){
            // The non-short-circuit | evaluates every presenter check; on the overseas build the
            // dot hides only when all of them are false, and no SDK request is made.
            boolean showDot = homePresenter.haveInviteResultRedDot(this) |homePresenter.haveApplyResultRedDot(this) | homePresenter.haveApplyRedDot(this) | homePresenter.haveInviteRedDot(this) | homePresenter.haveMessageTips(this);
            if(!showDot){
                binding.iv1.setVisibility(View.GONE);
            }
            return;
        }
        // Other builds ask the SDK whether new messages exist and combine its notification, alarm
        // and family flags with the local checks.
        ThingHomeSdk.getMessageInstance().requestMessageNew(new IThingDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew message) {
                boolean showDot = homePresenter.haveDaasAlarmRedDot(CheckDeviceActivity.this) | message.isAlarm() | message.isFamily();
                // The dot hides only when the notification flag, the alarm/family result and every
                // local check are all false; a single true keeps it as it is.
                if(! (message.isNotification() |showDot| homePresenter.haveInviteResultRedDot(CheckDeviceActivity.this) | homePresenter.haveApplyResultRedDot(CheckDeviceActivity.this) |homePresenter.haveApplyRedDot(CheckDeviceActivity.this) | homePresenter.haveInviteRedDot(CheckDeviceActivity.this) | homePresenter.haveMessageTips(CheckDeviceActivity.this) )){
                    binding.iv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed request only shows the error text and leaves the dot unchanged.
                ToastUtil1.s(errorMessage);


            }
        });
    }

    @Override
    public void timer() {

    }

    /**
     * A message with what 2 runs initData again, reloading the home after the same 150 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                initData();
            }
        }
    };
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onFail(String requestUrl) {

    }

    @Override
    public void openResult(BaseResponse response, OpenDoorParam param, String command, String thingCode, boolean isLock) {

    }

    @Override
    public void openFail(String command, OpenDoorParam param, String thingCode, String errorMsg, boolean isLock) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Reads the home from the SDK's local cache; on error the message is shown as a long toast.
     */
    public void getLocalCache() {
        ThingHomeSdk.newHomeInstance(familyId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // Unlike the server path in initData, the cached bean goes to dealHomeBeanData
                // without the id and name checks.
                dealHomeBeanData(homeBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(CheckDeviceActivity.this,errorMsg,Toast.LENGTH_LONG);
            }
        });
    }
    /**
     * Sets the shared flag first, so even when tab 1 is not showing, the next selection of tab 1
     * hides the button.
     */
    public void hindIvMore(){
        SHOULD_HIDE_IVMORE = true;
        // Hides the button at once only when tab 1 is the current tab; on tab 0 it stays visible.
        if(Position == 1) {
            binding.ivMore.setVisibility(View.GONE);
        }
    }
}
