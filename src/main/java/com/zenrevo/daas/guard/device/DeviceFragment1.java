/*
 * Runs the device screen for the current home: a three-tab pager for rooms, device types and
 * shared devices, under a header that shows the home's name, with a pull-to-refresh that reloads
 * that home. The current home id is kept in shared preferences under "CurrentHomeId". Selecting a
 * home, receiving a broadcast or refreshing each resolves the home through HomeUtils' family list
 * or the ThingHomeSdk home data, then pushes it into the rooms tab and the family service. A
 * "turnToDeviceFragment" bus event carrying device JSON opens a success dialog, from which the
 * user can rename that device or pick a room and bind it. initialize creates the tabs, the
 * broadcast receiver and the bus subscription, and onDestroy releases the last two.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.databinding.FragmentDevice1Binding;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.authority.MemberActivity;
import com.zenrevo.daas.guard.mine.message.MessageCenterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment1 extends BaseFragment implements View.OnClickListener {
    /**
     * Null until getLayoutId inflates it; every method here reaches the header, tabs, pager and
     * refresh layout through it.
     */
    FragmentDevice1Binding binding;
    private PageAdapter mPageAdapter;
    /**
     * Tab labels in pager order: rooms, device type, shared devices. Index 2, the shared tab, is
     * the one onTabSelected treats specially.
     */
    private String[] titles = {"房间", "设备类型", "共享设备"};
    /**
     * Filled in the same order as titles, so a tab index and a pager index name the same page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private RoomsFragment1 mRoomsFragment;
    private CategoryLeveFragment categoryLeveFragment;
    /**
     * The shared tab reuses RoomFragment1 and is configured only through its roomId argument.
     */
    private RoomFragment1 mSharedFragment;
    /**
     * Index into HomeUtils' family list of the home that last loaded successfully; the home picker
     * opens with it preselected.
     */
    private int homePosition = 0;
    /**
     * Index of the selected tab, written in onTabSelected; showMorePop chooses its menu from it
     * and has menus only for 0 and 1.
     */
    private int Position;
    /**
     * Kept so onDestroy can unregister this exact subscription from RxBus.
     */
    private Observable<String> observable;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private ReNameDialog reNameDialog;
    private SelectRoomDialog mSelectRoomDialog;
    /**
     * Device from the latest bus event; the rename dialog renames this device's devId, not the one
     * shown when that dialog opened.
     */
    private DeviceBean deviceBean;
    private IntentFilter intentFilter;
    /**
     * Registered on mActivity in initView, so onDestroy must unregister it from the same activity.
     */
    private LocalReceiver receiver;

    @Override
    protected View getLayoutId() {
        // Inflated without a parent view; the caller is handed the root.
        binding = FragmentDevice1Binding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        // initView must come first: it creates mRoomsFragment and the tab views that
        // queryHomeList's callbacks and later dialogs use. The first home load runs last.
        initView();
        registerObserve();
        initRefreshLayout();
        queryHomeList();
    }


    private void initView() {
            //注册广播
            intentFilter = new IntentFilter("com.receive.switchHome");
            intentFilter.addAction("com.receive.updataHomeNeme");
            receiver = new LocalReceiver();
            mActivity.registerReceiver(receiver, intentFilter);
        binding.elCursor.setVisibility(View.GONE);
        binding.ivMore.setOnClickListener(this);
        binding.tvHomeName.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);

        mRoomsFragment = new RoomsFragment1();
        categoryLeveFragment = new CategoryLeveFragment();
        mSharedFragment = new RoomFragment1();
        Bundle bundle = new Bundle();
        // The shared tab gets a roomId of -2 instead of an id taken from a home's rooms.
        bundle.putLong("roomId", -2L);
        mSharedFragment.setArguments(bundle);
        fragments.add(mRoomsFragment);
        fragments.add(categoryLeveFragment);
        fragments.add(mSharedFragment);
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // A limit of 3 covers all three pages, so none of the tab fragments is torn down when the
        // user swipes away from it.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0, false);
        // One custom tab per title, appended in order, so tab i drives page i.
        for (int i = 0; i < titles.length; i++) {
            CustomTabView tabView = new CustomTabView(getActivity());
            tabView.getTabTextView().setText(titles[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The more button is hidden on the shared tab because showMorePop offers nothing
                // for position 2.
                if (tab.getPosition() == 2) {
                    binding.ivMore.setVisibility(View.GONE);
                } else {
                    binding.ivMore.setVisibility(View.VISIBLE);
                }
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
                // Recorded after the pager moves, so a later tap on the more button reads the tab
                // the user is on.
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
        // Swipes select the matching tab, which runs onTabSelected, so Position and the button
        // visibility also follow swipes.
        binding.viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        // Whether this lands in onTabSelected or onTabReselected, tab 0's custom view is marked
        // selected; Position already defaults to 0.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    @Override
    protected void initRefreshLayout() {
        // Only pull-to-refresh is active. Load-more is switched off, so its listener below is
        // never needed, and content is disabled while a refresh runs.
        binding.mRefreshLayout.setEnableRefresh(true);
        binding.mRefreshLayout.setEnableLoadMore(false);
        binding.mRefreshLayout.setEnableAutoLoadMore(true);
        binding.mRefreshLayout.setDisableContentWhenLoading(true);
        binding.mRefreshLayout.setDisableContentWhenRefresh(true);
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull re-runs the same home load as initialize, which finishes the refresh
                // indicator on every branch.
                queryHomeList();
            }
        });
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }


    /**
     * Reloads the home that HomeUtils reports as current. Each branch, including the empty-list
     * and error branches, calls finishRefresh and finishLoadMore, so a pull never leaves the
     * header spinning.
     */
    private void queryHomeList() {
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            // HomeUtils computes the current home's index within the family list; every later
            // lookup in this method uses that index.
            int position = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
            if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
                // A family id of 0 requests no home detail. The header instead shows the local
                // name followed by the sync-failed text in parentheses, for example "Home(" + that
                // string + ")".
                if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0) {
                    binding.tvHomeName.setText(HomeUtils.getInstance().getFamilyBeanList().get(position).getName()
                            + "(" + mContext.getResources().getString(R.string.home_synchronization_failed) + ")");
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId()).
                            getHomeDetail(new IThingHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean bean) {
                                    // homePosition changes only on success, so a failed load
                                    // leaves the picker preselecting the last good home.
                                    homePosition = position;
                                    binding.tvHomeName.setText(bean.getName());
                                    // The rooms tab re-reads the home id instead of being fully
                                    // re-initialized; showHomePop uses initialize instead.
                                    mRoomsFragment.initHomeId();
                                    AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                                    // The family service gets the SDK's home id but the name from
                                    // the local family list, while the header above shows the
                                    // SDK's name.
                                    service.shiftCurrentFamily(bean.getHomeId(), HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                                    binding.mRefreshLayout.finishLoadMore();
                                    binding.mRefreshLayout.finishRefresh();

                                }

                                @Override
                                public void onError(String code, String error) {
                                    // On error only the SDK's message is shown; the header and
                                    // homePosition keep their previous values.
                                    ToastUtil.show(getActivity(), error, Toast.LENGTH_LONG);
                                    binding.mRefreshLayout.finishLoadMore();
                                    binding.mRefreshLayout.finishRefresh();
                                }
                            });

                }

            }

        } else {
            // With no families there is nothing to load, so only the refresh indicator is stopped.
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();
        }
    }

    public void registerObserve() {
        // Subscribed once from initialize. Each event is the JSON of a newly added device, and
        // each one opens a fresh success dialog.
        observable = RxBus.get().register("turnToDeviceFragment", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {

                // The home is looked up from the stored id, defaulting to 0L. The resulting bean
                // goes to the room picker unchecked; showSelectRoomDialog checks it for null
                // itself.
                long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                // Stored in the field rather than a local because the rename callback reads
                // deviceBean.devId later.
                deviceBean = (DeviceBean) JsonUtils.getObjectFromJson(json, new TypeToken<DeviceBean>() {
                }.getType());
                HomeBean mCurrentHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                showAddGateWaySucceedDialog(deviceBean, mCurrentHomeBean);
            }
        });
    }

    /**
     * 添加网关成功
     *
     * @param mDeviceBean
     * @param bean
     */
    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean bean) {
        // Any success dialog still showing is dismissed first, so only one is open. The field then
        // points at the new dialog, which the rename and room callbacks update.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(getActivity(), mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) { //绑定设备
                // Binding runs only for a positive room id; 0 or a negative id does nothing here.
                if (roomId > 0) bindDeviceToRoom(mDeviceBean.devId, roomId);
            }

            @Override
            public void onChooseRoomClick() { //选择楼层房间
                // The picker receives the home captured when the bus event arrived, not one looked
                // up at click time.
                showSelectRoomDialog(bean);
            }

            @Override
            public void reNameDevice(String deviceName) {
                showReNameDialog(deviceName);
            }
        });
    }

    /**
     * 设备重命名
     *
     * @param deviceName
     */
    private void showReNameDialog(String deviceName) {
        // Same single-instance rule as the success dialog: an open rename dialog is dismissed
        // before a new one is made.
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        reNameDialog = new ReNameDialog(getActivity(), deviceName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String name) {
                // An empty name returns before the dismiss below, so the dialog stays open with a
                // toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.device_name_no_null));
                    return;
                }

                // The rename targets deviceBean, the field from the latest bus event.
                ThingHomeSdk.newDeviceInstance(deviceBean.devId).renameDevice(name, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(getActivity(), error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(getActivity(), getString(R.string.device_rename));
                        // On success the success dialog is updated to show the new name.
                        mAddGateWaySucceedDialog.setDeviceName(name);
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for its
                // result; errors arrive later as a toast.
                reNameDialog.dismiss();
            }
        });

    }


    /**
     * 显示选择房间弹窗
     */
    private void showSelectRoomDialog(HomeBean bean) {
        // A null home or a home with no rooms shows a toast and opens no picker.
        if (bean == null || bean.getRooms().size() == 0) {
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
                // The chosen room's name and id are only stored in the success dialog; binding
                // happens later, when its confirm button reports that room id back.
                mAddGateWaySucceedDialog.setSelectFloorRoom(((RoomBean) bean.getRooms().get(position)).getName(),
                        ((RoomBean) bean.getRooms().get(position)).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }

    /**
     * 绑定设备到房间
     *
     * @param deviceId
     * @param roomId
     */
    private void bindDeviceToRoom(String deviceId, long roomId) {
        // Errors are only logged. On success a toast is shown and
        // "com.receive.ReGetHomeRoosDevice" is broadcast with the deviceId and a type of 5.
        ThingHomeSdk.newRoomInstance(roomId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: " + error);
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort(getActivity(), getString(R.string.device_succeeded));
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceId);
                bundle.putInt("type", 5);
                Constants.getInstance().sendBroadcast(mContext, "com.receive.ReGetHomeRoosDevice", bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Click handler for the four header views registered in initView; any other id is ignored.
        int id = v.getId();
        if (id == R.id.iv_add_device) {
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));
        } else if (id == R.id.tv_home_name) {
            showHomePop(v);
        } else if (id == R.id.ivMore) {
            showMorePop(v);
        } else if (id == R.id.iv_notice) {
            startActivity(new Intent(mActivity, MessageCenterActivity.class));
        }
    }

    private void showHomePop(View view) {
        // With an empty family list the click does nothing.
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {

            SelectListDialog dialog = new SelectListDialog<>(getActivity());
            dialog.setTitle(getString(R.string.home_Select_family));
            dialog.setList(HomeUtils.getInstance().getFamilyBeanList());
            // Opens with homePosition preselected, which is the last home that loaded
            // successfully.
            dialog.setCurPosition(homePosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    // The network is checked on confirm, before any SDK call; offline, the
                    // selection is dropped.
                    if (!NetworkUtil.isNetworkConnected(getActivity())) {
                        showMessage(mContext.getString(R.string.no_network));
                        return;
                    }
                    // A family with id 0 cannot be switched to; only a toast is shown.
                    if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0) {
                        ToastUtil1.s(getString(R.string.home_no_Select_family));
                    } else {
                        ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId()).
                                getHomeDetail(new IThingHomeResultCallback() {
                                    @Override
                                    public void onSuccess(HomeBean bean) {
                                        homePosition = position;
                                        SharedPreferencesUtils.setParam(getActivity(), "CurrentHomeId", bean.getHomeId(), true);
                                        binding.tvHomeName.setText(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                                        // Unlike queryHomeList, the rooms tab is fully
                                        // re-initialized here.
                                        mRoomsFragment.initialize();
                                        AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                                        service.shiftCurrentFamily((long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L), HomeUtils.getInstance().getFamilyBeanList().get(position).getName());

                                        // The switch is broadcast to other screens. This
                                        // fragment's own LocalReceiver also listens for it; if no
                                        // "bundle" extra arrives, it takes its no-bundle branch
                                        // and applies the stored home again.
                                        Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome");
                                        binding.elCursor.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        // On error nothing is saved, so the preference, header and
                                        // homePosition still describe the previous home.
                                        ToastUtil.show(getActivity(), error, Toast.LENGTH_LONG);
                                    }
                                });
                    }

                }
            });
            dialog.show();

        }
    }

    private void showMorePop(View view) {
        // The menu depends on the tab: rooms offers room management and device management, device
        // types offers only device management, and the shared tab has no button.
        if (Position == 0) {
            String[] list = {"房间管理", "设备管理"};
            XPopupUtils.getInstance().showAttachPopupView(getContext(), view, list, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    // A role of 0 stops with a tip toast. When no home bean is found, the check is
                    // skipped and navigation goes ahead.
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                    if (homeBean != null) {
                        if (homeBean.getRole() == 0) {
                            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }
                    // Item 0 opens MemberActivity and item 1 opens DeviceManageActivity. Both
                    // receive the stored home id as "HomeId".
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        intent.putExtra("HomeId", homeId);
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = new Intent(getActivity(), DeviceManageActivity.class);
                        intent.putExtra("HomeId", homeId);
                        startActivity(intent);
                    }
                }
            });
        } else if (Position == 1) {
            String[] list = {"设备管理"};
            XPopupUtils.getInstance().showAttachPopupView(getContext(), view, list, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {

                    // Read before the async lookup, so the check below uses the home that was
                    // current when the menu item was tapped.
                    long HomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    // DeviceManageActivity opens only after this lookup finds homes and the user is
                    // not a member of the current one.
                    HomeUtils.getInstance().getAbbHomeList(new HomeUtils.GetHomeListCallback() {
                        @Override
                        public void onSuccess(List<FamilyBean> bean) {
                            // An empty home list calls showPop on the host, which must therefore
                            // be a MainActivity, and opens nothing.
                            if (bean.size() == 0) {
                                ((MainActivity) getActivity()).showPop();
                                return;
                            }
                            for (FamilyBean familyBean : bean) {
                                if (familyBean.getTuyaFamilyId() == HomeId && familyBean.getRole().equals("member")) {
                                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                    return;
                                }
                            }
                            // The menu has a single item, so position 0 is the only value that
                            // opens anything.
                            if (position == 0) {
                                Intent intent = new Intent(getActivity(), DeviceManageActivity.class);
                                intent.putExtra("HomeId", HomeId);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(String code, String error) {
                            // A failed lookup shows the error and opens nothing.
                            ToastUtil1.s(error);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Both registrations are made in initialize; the null checks cover a fragment destroyed
        // before that ran.
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister("turnToDeviceFragment", observable);
        }
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all logic lives in this fragment.
        return null;
    }


    /**
     * Inner class so it can reach the binding, the tab fragments and queryHomeList.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With a bundle, a reload runs only if its "tuyaid" matches the stored home. For
            // example, with 100 stored, a tuyaid of 100 reloads and 200 is ignored.
            if (intent.getAction().equals("com.receive.switchHome")) {
                long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    long id = bundle.getLong("tuyaid");
                    if (id == homeId) {
                        queryHomeList();
                    }
                } else {
                    // Without a bundle, the stored home is applied directly from the SDK's cached
                    // data, with no network call. This is the only path that also reloads the
                    // shared tab.
                    HomeBean mCurrentHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                    binding.tvHomeName.setText(mCurrentHomeBean.getName());
                    mRoomsFragment.initHomeId();
                    AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                    service.shiftCurrentFamily(homeId, mCurrentHomeBean.getName());
                    binding.elCursor.setVisibility(View.GONE);
                    mSharedFragment.initSharedData();

                }

            } else if (intent.getAction().equals("com.receive.updataHomeNeme")) {
                // A rename updates the header only when its "tuyaid" matches the stored home; a
                // missing bundle is ignored.
                long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                Bundle extras = intent.getBundleExtra("bundle");
                if (extras != null) {
                    long id = extras.getLong("tuyaid");
                    String name = extras.getString("name");
                    if (id == homeId) {
                        binding.tvHomeName.setText(name);
                    }
                }

            }
        }
    }
}
