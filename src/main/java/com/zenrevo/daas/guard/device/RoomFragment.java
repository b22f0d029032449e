/*
 * Shows one room's devices and groups from the home SDK as a two-column grid, and keeps that grid
 * in step with device events. The roomid argument picks the source: 0 takes every home device and
 * group, -1 the shared devices, -2 devices filtered by the categories passed as ThirdBean JSON, -3
 * non-shielded devices plus groups, and any other value the SDK room with that id. initialize()
 * registers a broadcast receiver, builds the view and loads the data; onViewCreated() subscribes
 * to the RxBus topics; onDestroy() undoes those registrations. Events reach the grid through two
 * handlers: handler2 only rebinds the adapter, while handler reloads or patches the list.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.databinding.FragmentDeviceRoomBinding;
import com.zenrevo.daas.guard.device.bean.DeviceDpBean;
import com.zenrevo.daas.guard.device.bean.RoomEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.dp.parser.api.ISwitch;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RoomFragment extends BaseFragment {
    public final static int ROOM_RENOVATE=1;

    /**
     * Holds the id of the device most recently opened from the grid; it is static, so every
     * RoomFragment instance shares it.
     */
    public static String ItemClickListenerDevId;
    public static String ItemClickListenergroupDevId;
    private long familyId;
    /**
     * Raw list that mixes DeviceBean and GroupBean entries, so every loop over it checks
     * instanceof before casting.
     */
    private List deviceList = new ArrayList();
    private List<DeviceBean> deviceList1 = new ArrayList<>();

    /**
     * Read from the "roomid" argument on every initData call; 0, -1, -2 and -3 select the virtual
     * pages handled in dealHomeBeanData, and any other value is an SDK room id.
     */
    private long roomid;
    private RoomAdapter mRoomAdapter;
    private int roomPosition = 0;

    private FragmentDeviceRoomBinding binding;

    /**
     * Remembers the last device for which onRemoved sent a type-6 broadcast while the list was
     * empty, so the same device id arriving again sends nothing; being static, it is shared across
     * instances.
     */
    public static String onRemovedDevId = "";

    private Observable<RoomEvent> observable;
    private Observable<String> observable2;

    private Observable<DeviceDpBean> observable3;

    /**
     * Outer refresh layout supplied through setRefreshView; the referent can be cleared by the
     * garbage collector, so each use checks get() for null first.
     */
    private SoftReference<SmartRefreshLayout> smartRefreshSoft;

    /**
     * what 1 carries a devId from the "turnToDeviceFragment" topic and triggers a redraw only if
     * the SDK still knows that device; what 2 pushes deviceList into the adapter again. Neither
     * case reloads data from the SDK.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                String devId = (String) msg.obj;
                if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) != null) {
                    if (mRoomAdapter != null) {
                        mRoomAdapter.notifyDataSetChanged();
                    }
                }

            } else if (msg.what == 2) {
                // An empty list is not pushed here; emptiness is handled on the broadcast path
                // that onRemoved starts.
                if (deviceList != null && deviceList.size() > 0) {
                    if (mRoomAdapter != null) {
                        mRoomAdapter.setNewData(deviceList);
                    }
                }
            }
            // Returning false means the message counts as not consumed; this Handler has no
            // handleMessage override, so nothing further runs.
            return false;
        }
    });


    private Activity activity;
    private static final long DEBOUNCE_INTERVAL = 1000L; // 防抖间隔时间
    private Map<String, Boolean> isProcessingMap = new ConcurrentHashMap<>();
    private Map<String, Long> lastProcessedMap = new ConcurrentHashMap<>();
    /**
     * Created in initView; the real-room branch of dealHomeBeanData creates one only while this is
     * still null.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected View getLayoutId() {
        // The binding is kept because dealHomeBeanData, clear() and handler use its recyclerView
        // and layoutDefault.rr placeholder.
        binding = FragmentDeviceRoomBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }
    public void setRefreshView(SoftReference<SmartRefreshLayout> smartRefreshSoft) {
        this.smartRefreshSoft = smartRefreshSoft;
    }

    @Override
    protected void initialize() {
        //注册本地广播
        intentFilter = new IntentFilter("com.receive.ReGetHomeRoosDevice");
        // Registered on the hosting activity and unregistered in onDestroy; it turns
        // "com.receive.ReGetHomeRoosDevice" broadcasts into what-3 messages for handler.
        receiver = new LocalReceiver();
        mActivity.registerReceiver(receiver, intentFilter);
        // initView must run first: dealHomeBeanData dereferences mRoomAdapter and binding, which
        // initView sets up.
        initView();
        initData();
        //已分享的设备页，开启下拉刷新

        if (roomid == -1) {
            // This check has to follow initData, because initData is what loads roomid from the
            // arguments. The home-change listener is registered only for the shared page, and
            // onDestroy unregisters it under the same condition.
            ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(listener);
            initRefreshLayout();
        } else {
            // Every page except the shared one has pull-to-refresh and load-more turned off.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are made once the view exists, because their handlers touch the adapter.
        registerObserve();
    }

    public void registerObserve() {
        // The previous subscription is dropped first, so calling this twice does not leave two
        // consumers on the topic.
        if (observable2 != null) {
            RxBus.get().unregister("turnToDeviceFragment", observable2);
        }
        observable2 = RxBus.get().register("turnToDeviceFragment", String.class);
        observable2.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The JSON is parsed into a DeviceBean only to take its devId; blank or unparsable
                // payloads are ignored.
                DeviceBean devInfoBean = (DeviceBean) JsonUtils.getObjectFromJson(s, new TypeToken<DeviceBean>() {
                }.getType());

                if (devInfoBean != null) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = devInfoBean.getDevId();
                    handler2.sendMessage(message);
                }
            }
        });

        // Type codes on the "ROOM" topic: 1 data-point update, 2 removal, 3 online change, 4 info
        // update. Any other type is ignored.
        observable3 = RxBus.get().register("ROOM", DeviceDpBean.class);
        observable3.subscribe(new Consumer<DeviceDpBean>() {
            @Override
            public void accept(DeviceDpBean devDpBean) throws Exception {

                if (devDpBean.type == 1) {
                    onDpUpdate(devDpBean.devId, devDpBean.dpStr);
                } else if (devDpBean.type == 2) {
                    onRemoved(devDpBean.devId);
                } else if (devDpBean.type == 3) {
                    onStatusChanged(devDpBean.devId, devDpBean.online);
                } else if (devDpBean.type == 4) {
                    onDevInfoUpdate(devDpBean.devId);
                }
            }
        });


    }


    public void onDpUpdate(String devId, String dps) {
        // The update redraws the grid only when it touches a switch data point. Example: switch dp
        // ids ["1"] with dps {"1":true} replaces the entry and rebinds, while dps {"20":5} changes
        // nothing.
        Map<String, Object> map = JsonUtils.getMap(dps);
        DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        ISwitch switchDp = BaseApplication.getInstance().plugin.update(devInfoBean).getSwitchDp();
        String productId = devInfoBean.getProductId();
        boolean isDpCint = false;
        // These four product ids count as relevant for any data point, but only once switchDp is
        // non-null.
        if (productId.equals("csqcdfho") || productId.equals("k8xk5avy") || productId.equals("y4ljdjov") || productId.equals("vojtot5q")) {
            isDpCint = true;
        }
        if (switchDp != null) {
            if (!isDpCint) {
                for (String sd : switchDp.getSwitchDpIds()) {
                    if (map.containsKey(sd)) {
                        isDpCint = true;
                    }
                }
            }

            if (isDpCint) {
                // Every entry with the same devId is replaced by the fresh SDK bean, so the
                // adapter binds the current state instead of a stale copy.
                for (int i = 0; i < deviceList.size(); i++) {
                    Object obj = deviceList.get(i);
                    if (obj instanceof DeviceBean) {
                        DeviceBean deviceBean = (DeviceBean) obj;
                        if (deviceBean != null) {
                            if (deviceBean.getDevId().equals(devId)) {
                                deviceList.set(i, devInfoBean);
                            }
                        }
                    }
                }
                // The rebind goes through handler2 what 2, not handler, so no full reload happens.
                handler2.sendEmptyMessage(2);
            }


        }
    }


    public void onRemoved(String devId) {
        // With nothing listed, the removal is handed to every registered receiver as a type-6
        // broadcast. handler debounces that into a single reload 5 seconds later.
        if (deviceList == null || deviceList.size() == 0) {
            if (onRemovedDevId.equalsIgnoreCase(devId)) {
                return;
            } else {
                onRemovedDevId = devId;
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", devId);
                bundle.putInt("type", 6);
                Constants.getInstance().sendBroadcast(mContext, "com.receive.ReGetHomeRoosDevice", bundle);
                return;
            }
        }

        // Matching entries are dropped and the grid redrawn, then handler2 what 2 rebinds the
        // whole list.
        for (int i = 0; i < deviceList.size(); i++) {
            Object obj = deviceList.get(i);
            if (obj instanceof DeviceBean) {
                DeviceBean deviceBean = (DeviceBean) obj;
                if (deviceBean != null) {
                    if (deviceBean.getDevId().equals(devId)) {
                        deviceList.remove(i);
                        mRoomAdapter.notifyDataSetChanged();
                    }

                }
            }
        }
        handler2.sendEmptyMessage(2);
    }

    public void onDevInfoUpdate(String devId) {
        // The fresh bean from the SDK replaces each matching entry; the list is then rebound
        // through handler2 what 2.
        DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        for (int i = 0; i < deviceList.size(); i++) {
            Object obj = deviceList.get(i);
            if (obj instanceof DeviceBean) {
                DeviceBean deviceBean = (DeviceBean) obj;
                if (deviceBean != null) {
                    if (deviceBean.getDevId().equals(devId)) {
                        deviceList.set(i, devInfoBean);
                    }
                }
            }
        }
        handler2.sendEmptyMessage(2);
    }


    public void onStatusChanged(String devId, boolean online) {
        // The online state shown comes from the refetched SDK bean, which replaces each entry with
        // this devId before the rebind.
        DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        for (int i = 0; i < deviceList.size(); i++) {
            Object obj = deviceList.get(i);
            if (obj instanceof DeviceBean) {
                DeviceBean deviceBean = (DeviceBean) obj;
                if (deviceBean != null) {
                    if (deviceBean.getDevId().equals(devId)) {
                        deviceList.set(i, devInfoBean);

                    }
                }
            }
        }
        handler2.sendEmptyMessage(2);
    }

    public void setDeviceList(List<DeviceBean> data, List<GroupBean> groupList, int position, Activity activity) {
        // Replaces the list contents in place rather than swapping the list. The adapter is
        // created here if this runs before initView has built it.
        deviceList.clear();
        roomPosition = position;
        this.activity = activity;
        if (data != null && data.size() > 0) {
            deviceList.addAll(data);
        }
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomAdapter();
        }
        mRoomAdapter.setNewData(deviceList);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws when the page becomes visible, so changes made while it was hidden show up.
        if (isVisibleToUser) {
            if (mRoomAdapter != null) {
                mRoomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initRefreshLayout() {
        // Used only for the shared page: pull-to-refresh is on, load-more is off, and the list is
        // locked while a refresh runs.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
            mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            mRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时触发加载事件
            mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
            mRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
            mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The home id comes from familyId when that is non-zero, otherwise from the
                    // stored CurrentHomeId. For example, familyId 0 with a stored id of 42 gives
                    // 42, while familyId 7 gives 7.
                    long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    if (familyId != 0) {
                        homeId = familyId;
                    }
                    if (NetworkUtil.isNetworkConnected(mContext)) {
                        // Online, the full home detail is fetched first so that initData, which
                        // reads the SDK's in-memory home, sees fresh data; on error only the
                        // spinner is stopped.
                        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {

                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                initData();
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {

                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        });
                    } else {
                        // Offline, the local cache is loaded instead. Only the refresh spinner is
                        // finished, since load-more is disabled on this page.
                        ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                mRefreshLayout.finishRefresh();
                                initData();
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {

                                mRefreshLayout.finishRefresh();
                            }
                        });
                    }
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                    // Load-more is disabled in this layout; the listener only ends any refresh
                    // animation.
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }


    public void initData() {
        // Starts from an empty list on each load; arguments are read again, so roomid and familyId
        // always reflect the current Bundle.
        if (deviceList == null) {
            deviceList = new ArrayList();
        }
        deviceList.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomid = bundle.getLong("roomid");
            familyId = bundle.getLong("familyId");
        }
        long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        if (familyId != 0) {
            homeId = familyId;
        }
        // Online, the in-memory home is used even when it is null; dealHomeBeanData then shows an
        // empty page.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            dealHomeBeanData(homeBean, bundle);
        } else {
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            if (homeBean == null) {
                // Offline with nothing in memory, the SDK's local cache is loaded asynchronously.
                // On error nothing is rendered.
                ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        dealHomeBeanData(bean, bundle);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }
                });
            } else {

                dealHomeBeanData(homeBean, bundle);
            }
        }

    }
    private void dealHomeBeanData(HomeBean homeBean, Bundle bundle) {
        // The "all" page includes every home device, without the shielding filter the other pages
        // apply, followed by every group.
        if (roomid == 0) {
            //全部
            if (homeBean != null) {
                if (homeBean.getDeviceList() != null) {
                    for (int i = 0; i < homeBean.getDeviceList().size(); i++) {
                            deviceList.add(homeBean.getDeviceList().get(i));
                            DeviceManagerUtil.getInstance().getOrCreateDeviceAsync(homeBean.getDeviceList().get(i).getDevId());
                    }
                }
                if (homeBean.getGroupList() != null && homeBean.getGroupList().size() > 0) {
                    deviceList.addAll(homeBean.getGroupList());

                }
            }
            // The sort is ascending by home display order and is then reversed. For example,
            // orders 1, 3, 2 become 1, 2, 3 and finally 3, 2, 1.
            sort(deviceList);
            Collections.reverse(deviceList);
            mRoomAdapter.setNewData(deviceList);

        } else if (roomid == -1) {
            //已分享
            if (homeBean != null) {
                if (homeBean.getSharedDeviceList() != null) {
                    for (int i = 0; i < homeBean.getSharedDeviceList().size(); i++) {
                        // The three product ids listed are left out of the shared page. The
                        // non-short-circuit | evaluates all three comparisons.
                        boolean isHide = homeBean.getSharedDeviceList().get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") | homeBean.getSharedDeviceList().get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | homeBean.getSharedDeviceList().get(i).getProductRefBean().getProductId().equals("tvnqrkpbeyf9want");
                        if (!isHide) {
                            deviceList.add(homeBean.getSharedDeviceList().get(i));
                            DeviceManagerUtil.getInstance().getOrCreateDeviceAsync(homeBean.getSharedDeviceList().get(i).getDevId());

                        }
                    }

                }
            }
            sort(deviceList);
            Collections.reverse(deviceList);
            mRoomAdapter.setNewData(deviceList);

        } else if (roomid == -2) {
            //ViewMore下的知识
            deviceList1.clear();
            // The category page resets both lists before the asynchronous rebuild.
            deviceList.clear();
            if (homeBean != null) {
                // Clearing the adapter data now removes the old grid while the pool thread is
                // working.
                mRoomAdapter.getData().clear();

                // The -2 devices are gathered into a local list on a pool thread. The category
                // matching, sort, setNewData and placeholder update are posted to the main looper.
                // The empty-view check at the end of this method runs before that post arrives,
                // so the posted runnable repeats it.
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Devices are gathered into a local list, so the pool thread never mutates
                        // deviceList; only the posted runnable touches it.
                        final List<DeviceBean> devices = new ArrayList<>();
                        if (homeBean.getDeviceList() != null) {
                            for (int i = 0; i < homeBean.getDeviceList().size(); i++) {
                                if (!ABBDeviceUtils.isShieldingType(homeBean.getDeviceList().get(i))) {
                                    devices.add(homeBean.getDeviceList().get(i));
                                    DeviceManagerUtil.getInstance().getOrCreateDeviceAsync(homeBean.getDeviceList().get(i).getDevId());
                                }

                            }
                        }
                        // The category definition comes from the "ThirdBean" argument as JSON. If
                        // parsing fails, nothing is posted and the grid stays cleared.
                        DeviceTypeBean deviceTypeBean = (DeviceTypeBean) JsonUtils.getObjectFromJson(bundle.getString("ThirdBean"), DeviceTypeBean.class);
                        if (deviceTypeBean == null) {
                            return;
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared again on the main thread, since another load may have
                                // filled deviceList between the pool task and this post.
                                deviceList.clear();
                                // Each third-level category appends its matches in category order;
                                // the combined list is then sorted and reversed like the other
                                // virtual pages.
                                for (CategoryLevelThirdBean categoryLevelThirdBean : deviceTypeBean.getCategoryLevelThirdBeans()) {
                                    setDeviceList(devices, categoryLevelThirdBean.getPid(), homeBean.getGroupList());
                                }
                                sort(deviceList);
                                Collections.reverse(deviceList);
                                mRoomAdapter.setNewData(deviceList);
                                if (mRoomAdapter.getData().size() == 0) {
                                    binding.layoutDefault.rr.setVisibility(View.VISIBLE);
                                } else {
                                    binding.layoutDefault.rr.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                });

            }

        } else if (roomid == -3) {
            //ViewMore下的知识
            DeviceFragment.SHOULD_HIDE_IVMORE = false;
            // Devices go in filtered by shielding type, then groups are appended. The hide flag
            // above is reset on every load.
            if (homeBean != null) {
                if (homeBean.getDeviceList() != null) {
                    for (int i = 0; i < homeBean.getDeviceList().size(); i++) {
                        if (!ABBDeviceUtils.isShieldingType(homeBean.getDeviceList().get(i))) {
                            deviceList.add(homeBean.getDeviceList().get(i));
                            DeviceManagerUtil.getInstance().getOrCreateDeviceAsync(homeBean.getDeviceList().get(i).getDevId());
                        }

                    }
                }
                // Collections.sort is stable, so this early reverse only affects ties. For
                // example, devices d1 and d2 with equal order come out as d1, d2 after the final
                // reverse, which is the SDK's order.
                Collections.reverse(deviceList);
                if (homeBean.getGroupList() != null && homeBean.getGroupList().size() > 0) {
                    deviceList.addAll(homeBean.getGroupList());

                }
            }
            sort(deviceList);
            Collections.reverse(deviceList);
            mRoomAdapter.setNewData(deviceList);
            // When the gate type is 0 or 1, the "hindivMore" event is posted on RxBus.
            int gateType =  ABBDeviceUtils.getGateTypeMessage(mContext);
            if(gateType ==1||gateType ==0){
                RxBus.get().post("hindivMore","hindivMore");
            }

        } else {
            // A real room lists the non-shielded devices of that SDK room, with no groups.
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getRoomBean(roomid);
            if (roomBean != null) {
                if (roomBean.getDeviceList() != null) {
                    for (int i = 0; i < roomBean.getDeviceList().size(); i++) {
                        if (!ABBDeviceUtils.isShieldingType(roomBean.getDeviceList().get(i))) {
                            deviceList.add(roomBean.getDeviceList().get(i));
                            DeviceManagerUtil.getInstance().getOrCreateDeviceAsync(roomBean.getDeviceList().get(i).getDevId());
                        }
                    }
                }

            }
            //RecyclerView item drag
             if (itemTouchHelper == null) {
                // Dragging to reorder is attached only once; initView normally creates the helper
                // already.
                itemTouchHelper = new ItemTouchHelper(new TestItemTouchHelperCallback());
                itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            }
            // Real rooms sort ascending by room display order with no reverse, unlike the virtual
            // pages. The DeviceBean cast holds because this branch adds only devices.
            Collections.sort(deviceList, new Comparator<DeviceBean>() {
                @Override
                public int compare(DeviceBean o1, DeviceBean o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });
            // The adapter is told the room id only here, on the real-room page.
            mRoomAdapter.setRoomId(roomid);
            mRoomAdapter.setNewData(deviceList);

        }

        // The layoutDefault.rr placeholder shows when the adapter has no items. In the -2 case
        // this check sees the list cleared at the start.
        if (mRoomAdapter.getData().size() == 0) {
            binding.layoutDefault.rr.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDefault.rr.setVisibility(View.GONE);
        }
    }

    /**
     * Devices and groups are compared by their home display order. Any pair involving another type
     * compares equal, and the stable sort leaves such pairs in place.
     */
    private void sort(List deviceList) {
        Collections.sort(deviceList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                int order2;
                int order1;
                if (o1 instanceof DeviceBean && o2 instanceof DeviceBean) {
                    order1 = ((DeviceBean) o1).getHomeDisplayOrder();
                    order2 = ((DeviceBean) o2).getHomeDisplayOrder();
                } else if (o1 instanceof DeviceBean && o2 instanceof GroupBean) {
                    order1 = ((DeviceBean) o1).getHomeDisplayOrder();
                    order2 = ((GroupBean) o2).getHomeDisplayOrder();
                } else if (o1 instanceof GroupBean && o2 instanceof DeviceBean) {
                    order1 = ((GroupBean) o1).getHomeDisplayOrder();
                    order2 = ((DeviceBean) o2).getHomeDisplayOrder();
                } else if (o1 instanceof GroupBean && o2 instanceof GroupBean) {
                    order1 = ((GroupBean) o1).getHomeDisplayOrder();
                    order2 = ((GroupBean) o2).getHomeDisplayOrder();
                } else {
                    return 0;
                }
                return order1 - order2;
            }
        });
    }

    private void initView() {
        // The grid has two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh list is created; setNewData calls later hand this list to the adapter.
        deviceList = new ArrayList();
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomAdapter();
        }

        mRoomAdapter.setActivity(getActivity());
        binding.recyclerView.setAdapter(mRoomAdapter);


        // TestItemTouchHelperCallback drives drag reordering on the grid.
        itemTouchHelper = new ItemTouchHelper(new TestItemTouchHelperCallback());
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        mRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks dispatch by item type: devices open their panel by devId, groups by group
                // id together with the home's admin flag.
                if (adapter.getData().get(position) instanceof DeviceBean) {
                    // FastClickUtil drops rapid repeat taps, so one tap opens only one panel.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    DeviceBean deviceBean = (DeviceBean) adapter.getData().get(position);
                    JsonUtils.getJsonStr(deviceBean);
                    // The device path stores familyId as it is, even 0, while the group path below
                    // falls back to the stored CurrentHomeId.
                    BaseApplication.app_homeId = familyId;
                    // The panel service is looked up through MicroContext's service manager by
                    // interface name.
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(getActivity(), deviceBean.getDevId());
                    // The adapter's click markers are cleared before the opened device id is
                    // recorded in the static field.
                    mRoomAdapter.clickDevId = null;
                    mRoomAdapter.clickGroupDevId = null;
                    ItemClickListenerDevId = deviceBean.getDevId();
                } else if (adapter.getData().get(position) instanceof GroupBean) {
                        if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    GroupBean deviceBean = (GroupBean) adapter.getData().get(position);
                    long homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    if (familyId != 0) {
                        homeId = familyId;
                    }
                    BaseApplication.app_homeId = homeId;
                    boolean isAdmin = false;
                    // isAdmin stays false when the SDK has no bean for this home.
                    if (ThingHomeSdk.getDataInstance().getHomeBean(homeId) != null) {
                        isAdmin = ThingHomeSdk.getDataInstance().getHomeBean(homeId).isAdmin();
                    }
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(getActivity(), deviceBean.getId(), isAdmin);
                }
            }
        });
        mRoomAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press starts a drag, so pull-to-refresh is switched off on both the outer
                // layout and this page's own layout, keeping the drag from turning into a pull.
                if (smartRefreshSoft!=null&& smartRefreshSoft.get()!=null) {
                    smartRefreshSoft.get().setEnableRefresh(false);
                }
                mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
                mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, the outer refresh and this layout's overscroll drag come back;
                // this layout's own refresh stays as the long press left it. Returning false lets
                // the RecyclerView still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (smartRefreshSoft!=null&& smartRefreshSoft.get()!=null) {
                        smartRefreshSoft.get().setEnableRefresh(true);
                    }
                    mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
                }
                return false;
            }
        });


        // A type-1 RoomEvent for this room id sends handler what 2, which runs a full initData
        // reload, unlike handler2's what 2, which only rebinds.
        observable = RxBus.get().register("RoomFragment", RoomEvent.class);
        observable.subscribe(new Consumer<RoomEvent>() {
            @Override
            public void accept(RoomEvent roomEvent) throws Exception {
                if (roomEvent.getType() == 1) {
                    if (roomid == roomEvent.getRoomid()) {
                        Message message = Message.obtain();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }
            }
        });

    }


    public void setDeviceList(List<DeviceBean> data, String productId, List<GroupBean> groupList) {
        // An empty product id adds nothing.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // "-1" adds every device given, and no groups.
        if (productId.equals("-1")) {
            deviceList.addAll(data);
        } else if (productId.equals("vghuwgt9")) {
            for (int i = 0; i < data.size(); i++) {
                if (!ABBDeviceUtils.isMICADeviceType(data.get(i)) && !ABBDeviceUtils.isKNXDevice(data.get(i))) {
                    deviceList.add(data.get(i));
                }
            }
        } else {
            // Any other product id adds the groups with that id first, then the devices with that
            // id. The loop condition also covers a null groupList.
            for (int i = 0; groupList != null && i < groupList.size(); i++) {
                GroupBean deviceBean = groupList.get(i);
                if (deviceBean.getProductId().equals(productId)) {
                    deviceList.add(deviceBean);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                DeviceBean deviceBean = data.get(i);
                // Devices with no product id are skipped, so equals is never called on null.
                if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getProductId())) {
                    if (deviceBean.getProductId().equals(productId)) {
                        deviceList.add(deviceBean);
                    }
                }
            }
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // This page uses no presenter.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each registration made in initialize, registerObserve and initView is undone, provided
        // it exists.
        if (observable != null) {

            RxBus.get().unregister("RoomFragment", observable);
        }

        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
        // This mirrors the registration condition; roomid still holds the value initData read from
        // the arguments.
        if (roomid == -1) {
            ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(listener);

        }
        if (observable3 != null) {


            RxBus.get().unregister("ROOM", observable3);
        }
        if (observable2 != null) {
            RxBus.get().unregister("turnToDeviceFragment", observable2);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void clear() {
        // Empties the adapter's data and shows the placeholder.
        mRoomAdapter.getData().clear();
        mRoomAdapter.notifyDataSetChanged();
        if (mRoomAdapter.getData().size() == 0) {
            binding.layoutDefault.rr.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDefault.rr.setVisibility(View.GONE);
        }
    }


    /**
     * Only onSharedDeviceList acts, reloading the shared page; every other callback only logs.
     */
    IThingHomeChangeListener listener = new IThingHomeChangeListener() {
        @Override
        public void onHomeInfoChanged(long homeId) {
            Log.e("ListenerUtils", "onHomeRemoved");
        }

        @Override
        public void onHomeInvite(long homeId, String homeName) {
            Log.e("ListenerUtils", "onHomeRemoved");
        }

        @Override
        public void onHomeRemoved(long homeId) {
            Log.e("ListenerUtils", "onHomeRemoved");
        }


        @Override
        public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
            Log.e("ListenerUtils", "onHomeRemoved");
            initData();
        }

        @Override
        public void onSharedGroupList(List<GroupBean> sharedGroupList) {
            Log.e("ListenerUtils", "onHomeRemoved");
        }

        @Override
        public void onServerConnectSuccess() {
            Log.e("ListenerUtils", "onHomeRemoved");
        }

        @Override
        public void onHomeAdded(long homeId) {
            Log.e("ListenerUtils", "onHomeRemoved");
        }
    };

    /**
     * Splits the list into chunks of 10, keyed by chunk index as a string. For example, 23 devices
     * give "0" for 0–9, "1" for 10–19 and "2" for 20–22; num shrinks to 3 for the last chunk.
     */
    public Map<String, List> groupList(List<DeviceBean> list) {
        //数据显示个数
        int num = 10;
        //数据集合大小
        int allCounts = list.size();
        Map<String, List> groupSet = new HashMap();
        for (int i = 0; i < list.size(); ) {
            if ((i + num) > allCounts) {
                num = allCounts - i;
            }
            // subList returns views backed by list, so later changes to list affect the chunks.
            List<DeviceBean> subList = list.subList(i, i + num);
            groupSet.put(i / 10 + "", subList);
            i += 10;
        }

        return groupSet;
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a non-empty deviceId in the nested bundle are ignored.
            if (intent == null) {
                return;
            }

            Bundle bundle1 = intent.getBundleExtra("bundle");
            if (bundle1 != null && bundle1.getString("deviceId") != null && !bundle1.getString("deviceId").equalsIgnoreCase("")) {
                // Every broadcast is handled, also a repeated one for the same device: the device
                // may have moved again. The deviceId comes in the nested "bundle" extra that
                // Constants.sendBroadcast puts.
                String action = intent.getAction();
                // The nested bundle travels to handler as what 3, where its "type" picks the
                // action.
                if (action.equals("com.receive.ReGetHomeRoosDevice")) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    if (bundle != null) {
                        if (!TextUtils.isEmpty(bundle.getString("deviceId"))) {
                            Message message = Message.obtain();
                            message.obj = bundle;
                            message.what = 3;
                            handler.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * what 1 and what 2 both reload through initData. what 3 patches the list by "type": 1 added,
     * 5 moved or removed, 6 debounced reload, 3 reload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initData();
            } else if (msg.what == 2) {
                initData();
            } else if (msg.what == 3) {
                Bundle bundle = (Bundle) msg.obj;

                String deviceId = bundle.getString("deviceId");
                int type = bundle.getInt("type", -1);
                if (!TextUtils.isEmpty(deviceId)) {
                    // type 1 is an addition. It only acts when the SDK already has the device
                    // bean.
                    if (type == 1) {
                        DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
                        if (devInfoBean != null) {
                            if (roomid == 0) {
                                if (!ABBDeviceUtils.isShieldingType(devInfoBean)) {
                                    // Rebuilt from the adapter's current devices on each call, so
                                    // a device that is already shown is not added twice on the
                                    // "all" page.
                                    idSet = new HashSet<>();
                                    for (int i = 0; i < mRoomAdapter.getData().size(); i++) {
                                        if (mRoomAdapter.getData().get(i) instanceof DeviceBean) {
                                            DeviceBean deviceBean = (DeviceBean) mRoomAdapter.getData().get(i);
                                            idSet.add(deviceBean.getDevId());
                                        }
                                    }
                                    if (!idSet.contains(devInfoBean.getDevId())) {
                                        mRoomAdapter.addData(devInfoBean);
                                    }
                                }
                            } else if (roomid == -2 || roomid == -3) {
                                // The filtered pages -2 and -3 reload fully rather than
                                // re-applying their rules for one device.
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                            // The placeholder is updated after the add, since the page may have
                            // been empty before.
                            if (mRoomAdapter.getData().size() == 0) {
                                binding.layoutDefault.rr.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutDefault.rr.setVisibility(View.GONE);
                            }
                        }
                    } else if (type == 5) {
                        //removed
                        if (roomid != 0) {
                            // On any page but "all", the device's current entry is removed first
                            // (the first match only). It is added back only if the SDK now places
                            // it in this room, so a device moving out disappears and one moving in
                            // appears.
                            for (int i = 0; i < mRoomAdapter.getData().size(); i++) {
                                if (mRoomAdapter.getData().get(i) instanceof DeviceBean) {
                                    if (((DeviceBean) mRoomAdapter.getData().get(i)).getDevId().equals(deviceId)) {
                                        mRoomAdapter.remove(i);
                                        break;
                                    }
                                }
                            }
                            // getDeviceRoomBean can return null, for example for a device that is
                            // in no room; in that case nothing is added.
                            RoomBean getRoomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceId);
                            if (getRoomBean != null) {
                                if (getRoomBean.getRoomId() == roomid) {
                                    DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
                                    if (!ABBDeviceUtils.isShieldingType(devInfoBean)) {
                                        mRoomAdapter.addData(devInfoBean);
                                    }
                                }
                            }
                            if (mRoomAdapter.getData().size() == 0) {
                                binding.layoutDefault.rr.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutDefault.rr.setVisibility(View.GONE);
                            }
                            return;
                        }
                    } else if (type == 6) {
                        // type 6 starts one 5-second timer. Notifications that arrive while it is
                        // pending only increase notificationCount, so a burst of removals ends in
                        // a single reload.
                        notificationCount++;
                        if (!isRefreshPending) {
                            //如果是第一次收到通知，则启动定时器并暂停刷新
                            notificationCount++;
                            if (!isRefreshPending) {
                                refreshRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        //刷新完成
                                        isRefreshPending = false;
                                        // Clearing the pending flag when the timer fires lets the
                                        // next type-6 notification schedule a new timer.
                                        notificationCount = 0;
                                        // 调用数据刷新方法
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    }
                                };
                                // The reload runs DELAY_TIME milliseconds later, as handler what
                                // 1.
                                refreshhandler.postDelayed(refreshRunnable, DELAY_TIME);
                                //开启定时器，5s后进行刷新操作
                                isRefreshPending = true;
                            } else {
                                //   如果已经在等待刷新，则重置定时器
                                refreshhandler.removeCallbacks(refreshRunnable);
                                refreshhandler.postDelayed(refreshRunnable, DELAY_TIME);
                            }
                        }


                    } else if (type == 3) {
                        //home room
                        initData();
                    }
                }
            }
        }
    };

    /**
     * Delay, in milliseconds, between the first type-6 notification and its reload.
     */
    private final long DELAY_TIME = 5000; // 5秒延迟

    private Handler refreshhandler = new Handler();
    private Runnable refreshRunnable;
    /**
     * True from the moment a type-6 reload is scheduled until refreshRunnable runs.
     */
    private boolean isRefreshPending = false;
    /**
     * Counts type-6 notifications since the last debounced reload; refreshRunnable resets it to 0.
     */
    private int notificationCount = 0;
    private LocalReceiver receiver;
    private IntentFilter intentFilter;


    /**
     * Holds the device ids currently in the adapter, rebuilt for each type-1 add.
     */
    Set<String> idSet;
    private volatile boolean isRefreshing = false;


}
