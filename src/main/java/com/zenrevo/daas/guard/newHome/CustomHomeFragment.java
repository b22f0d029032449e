/*
 * Runs the home page: a vertical list of rows (notice, access control, weather, collection) built
 * in a saved order and filled from the server when online, or from local caches when offline.
 * Community data goes through HomePresenter and comes back in onSucc, which uses the request URL
 * to pick the adapter row to update. Home, weather and collection data come from the home SDK as a
 * chain: queryHomeList loads the home, getHomeWeatherDetail loads weather, and every branch of
 * that ends in queryCollect. Opening a door signs a command with the user's keystore key, keeps a
 * per-door counter in MainDb, and falls back to Bluetooth when the network path is unavailable or
 * fails. RxBus events, local broadcasts, a 40-minute timer and device listeners trigger refreshes,
 * and onDestroy unregisters or releases them.
 */
package com.zenrevo.daas.guard.newHome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.SceneManagerFragment;
import com.zenrevo.daas.guard.Scene.bean.DeviceMqttBean;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.Utils.ListenerUtils;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.bluetooth.BlueToothService;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.databinding.FragmentCustomHomeBinding;
import com.zenrevo.daas.guard.device.AddDeviceActivity;
import com.zenrevo.daas.guard.device.ChooseRouteModeActivity;
import com.zenrevo.daas.guard.dialog.ScenarioExecutionPopup;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.zenrevo.daas.guard.home.HomeContract;
import com.zenrevo.daas.guard.home.HomeEditActivity;
import com.zenrevo.daas.guard.home.HomePresenter;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.authority.HomeDetailActivity;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.guard.mine.message.ComMessageActivity;
import com.zenrevo.daas.guard.mine.message.MessageCenterActivity;
import com.zenrevo.daas.guard.mine.message.MessageDetailsActivityActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.NoticeHomeResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.calverex.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页
 */
public class CustomHomeFragment extends BaseFragment implements HomeContract.V {

    /**
     * Static, so every instance of this fragment shares it, and the static getActiveCommunity
     * reads it. onSucc and getCommunityCache clear and refill it, so it holds whichever community
     * list arrived last, from the server or from UserDb.
     */
    private static List<MyCommunityResponse> comList = new ArrayList<>();
    /**
     * Index into comList of the selected community. It is reset to 0 when the list is empty or too
     * short, then moved to the entry whose id equals the community id saved in UserDb. With 3
     * communities and a stale index of 5, it becomes 0 before that search runs.
     */
    private static int cPosition = 0;

    /**
     * Assigned in getLayoutId; every view access in this class goes through it.
     */
    private FragmentCustomHomeBinding binding;
    private CustomHomeAdapter adapter;
    private HomePresenter homePresenter;

    /**
     * Community id from the latest notice response, or -1 until one arrives. The announcement
     * click sends it to the message screen and looks up its name in comList.
     */
    private long noticeComId = -1;

    /**
     * Strings posted to the "HomeFragment" RxBus tag. This one reloads only the access rooms,
     * REFRESH_NOTICE reloads the notices of the selected community, and any other string reloads
     * the whole home list.
     */
    public static final String REFRESHROOM = "refresh_room";
    public static final String REFRESH_NOTICE = "refresh_notice";
    /**
     * Maps each row type to its adapter position, rebuilt by initSort from the saved order. Every
     * lookup through it sits inside a loop that first finds a row of that type, so the key is
     * present whenever it is read.
     */
    private HashMap<HomeModel.UserType, Integer> hashMap;

    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver receiver;
    private boolean isNotNet = false;
    /**
     * Up to five cards for the access-control row. initCard clears and refills this same list
     * object and hands it to the row, so the row sees each later change to it.
     */
    private List<MyAccessCardResponse> cardList = new ArrayList<>();
    /**
     * Id of the gateway whose warning banner is showing. showGateExceptionPop sets it, the banner
     * buttons read it, and it is cleared to "" whenever the banner is hidden.
     */
    private String devId;
    /**
     * Scene progress popup. It is kept so a new scene run can dismiss one that is still showing,
     * and so dp updates from the scene's device can be forwarded to it.
     */
    ScenarioExecutionPopup executionPopup;
    /**
     * Index of the scene action whose entity gets the dp listener; the shown code only ever sets
     * it to 0.
     */
    private int ActionsPosition;
    /**
     * Carries work to the thread that created it: message 0 posts an access refresh to RxBus, and
     * message 1 shows its obj as a toast.
     */
    private DelayHandler delayHandler;
    private boolean isDataLoaded = false;
    private Boolean isInvitation2 = false;
    /**
     * Drives the weather refresh scheduled at the end of initialize; onDestroy cancels it.
     */
    Timer timer;
    public boolean RefreshWeather;
    /**
     * Minimum gap, 5000 ms, between currentBackPressedTime and now before showGateExceptionPop
     * acts.
     */
    private static int BACK_PRESSED_INTERVAL = 5000; // 单位ms
    private long currentBackPressedTime = 0;


    @Override
    protected View getLayoutId() {
        // Inflated without a parent. The root becomes the fragment's view, and binding stays set
        // for the rest of the class.
        binding = FragmentCustomHomeBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }


    @Override
    protected void initialize() {


        // 注册广播
        intentFilter = new IntentFilter("com.receive.main.switchHome");
        // One LocalReceiver serves every action added here and tells them apart by the action
        // string in onReceive.
        intentFilter.addAction("com.receive.ReGetHomeCollection");
        intentFilter.addAction("com.receive.updataHomeNeme");
        intentFilter.addAction("com.receive.giveMessage");
        intentFilter.addAction("com.receive.invitations");

        receiver = new LocalReceiver();

        // The same receiver is registered with the activity as not exported, so only this app can
        // deliver to it, and again with LocalBroadcastManager below. onDestroy unregisters it from
        // both.
        ContextCompat.registerReceiver(mActivity, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity()); //获取本地广播的实例
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // 过期时间隐藏
        binding.elCursor.setVisibility(View.GONE);
        // Seeds the field from preferences, so the offline cache path has a home id before any SDK
        // call returns; it is 0 when nothing is saved.
        currentHomeId = (long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0l);
        // 布局归位
        adapter = new CustomHomeAdapter(binding.homeRecyclerView);
        hashMap = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.homeRecyclerView.setLayoutManager(linearLayoutManager);
        binding.homeRecyclerView.setAdapter(adapter);



        delayHandler = new DelayHandler();
        // 隐藏
        if (AppUtils.isOverseasVersion()) {
            binding.ivHomeaAdd.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
            binding.tvHomeposition.setVisibility(View.GONE);

        }
        // 注册消息点击
        binding.ivHomeanotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message center opens only with a network connection. Without one a toast is
                // shown, and only while attached, because the text comes from mActivity's
                // resources.
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    if (isAdded())
                        showMessage(mActivity.getResources().getString(R.string.no_network));
                    return;
                }
                startActivity(new Intent(mActivity, MessageCenterActivity.class));
            }
        });
        // 初始化
        homePresenter = new HomePresenter(this);

        // 接收rxbus
        if (observable == null) {
            // The null checks keep one subscription per tag even if initialize runs again on this
            // instance. onDestroy unregisters each subscription under the tag it was registered
            // with.
            observable = RxBus.get().register("HomeFragment", String.class);
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (REFRESHROOM.equals(s)) {
                        // 居住的小区变更
                        homePresenter.getAccessRooms(null);
                    } else if (REFRESH_NOTICE.equals(s)) {
                        // Skips the request when comList is empty, so cPosition is never used to
                        // index an empty list.
                        if (comList.size() != 0)
                            homePresenter.getHomeNotices(comList.get(cPosition).getId());
                    } else {
                        // Every string other than the two constants falls through to a full reload
                        // of communities and the current home.
                        queryHomeList();
                    }
                }
            });
        }
        // 接收rxbus
        if (observable1 == null) {
            observable1 = RxBus.get().register("MainActivity", String.class);
            observable1.subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // Only this value is handled. The "refreshAccess" string that DelayHandler
                    // posts to the same tag reaches this subscriber too, and it is ignored here.
                    if (s.equals("com.receive.ReGetHomeCollection")) {
                        queryCollect();
                    }
                }
            });
        }

        // 接收rxbus
        if (observable2 == null) {
            observable2 = RxBus.get().register("MineFragment", Integer.class);
            observable2.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer s) throws Exception {
                    // The value 4 refreshes the notice tips. ChoiceQuarters posts 2 to this same
                    // tag, and this subscriber ignores it.
                    if (4 == s && homePresenter != null)
                        homePresenter.getNoticeTips();
                }
            });
        }


        // 接收SceneManagerFragment通过mqtt协议传递过来的消息
        observable4 = RxBus.get().register(SceneManagerFragment.class, DeviceMqttBean.class);
        // Unlike the three subscriptions above, this one is registered without a null check. A
        // message of maintype 2 from the scene screen reloads the collection row.
        observable4.subscribe(new Consumer<DeviceMqttBean>() {
            @Override
            public void accept(DeviceMqttBean deviceMqttBean) throws Exception {
                // 收到此类型的消息，则刷新收藏列表
                if (deviceMqttBean.maintype == 2) {
                    queryCollect();
                }
            }
        });


        // 选择住宅
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {


                // Child views inside the adapter rows are told apart by view id. position is the
                // adapter row, and only the announcement and home-position branches use it.
                if (R.id.tvResidential == childView.getId()) {
                    ChoiceQuarters();
                }
                // 进入住宅详情
                else if (R.id.tvResidentialMore == childView.getId()) {
                    // Residential details need at least one community. With communities but no
                    // network, a toast is shown and nothing opens.
                    if (comList.size() > 0) {
                        if (!NetworkUtil.isNetworkConnected(mContext)) {
                            ToastUtil1.s(mActivity.getResources().getString(R.string.no_network));
                            return;
                        }
                        // Width and height of the row's example_vp view are sent to the details
                        // screen, or 0 and 0 when the row has no such view.
                        int width = 0;
                        int height = 0;
                        if (parent.findViewById(R.id.example_vp) != null) {
                            width = parent.findViewById(R.id.example_vp).getWidth();
                            height = parent.findViewById(R.id.example_vp).getHeight();
                        }
                        startActivity(new Intent(mContext, ResidentialMoreActivity.class).putExtra("width", width).putExtra("height", height));
                    } else {
                        if (isAdded())
                            ToastUtil1.s(mActivity.getResources().getString(R.string.home_no_community_key));
                    }
                }
                // 选择家庭
                else if (R.id.tvHome == childView.getId()) {
                    // 判断是否有网络连接
                    if (!NetworkUtil.isNetworkConnected(mContext)) {
                        ToastUtil1.s(mActivity.getResources().getString(R.string.no_network));
                        return;
                    }
                    choiceHomeList(childView);
                }
                // 消息
                else if (R.id.textAnnouncement == childView.getId()) {
                    // Nothing opens when the notice row has no response or its title is empty. An
                    // empty room list in onSucc leaves the row in exactly that state.
                    if (adapter.getData().get(position).getNoticeHomeResponse() == null || TextUtils.isEmpty(adapter.getData().get(position).getNoticeHomeResponse().getTitle()))
                        return;
                    Intent intent = new Intent(getActivity(), ComMessageActivity.class);
                    if (comList.size() > 0) {
                        // comName comes from the community whose id equals noticeComId. If none
                        // matches, only comId is sent, and it may still be -1 when no notice
                        // response has arrived.
                        for (int k = 0; k < comList.size(); k++) {
                            if (comList.get(k).getId() == noticeComId)
                                intent.putExtra("comName", comList.get(k).getName());
                        }
                    }
                    intent.putExtra("comId", noticeComId);
                    startActivity(intent);
                }
                // 家庭详情
                else if (R.id.tvHomeposition == childView.getId()) {
                    // A row without a family shows MainActivity's popup instead of the detail
                    // screen. Otherwise the family bean is passed as a Parcelable extra.
                    if (adapter.getData().get(position).getFamilyBean() == null)
                        ((MainActivity) getActivity()).showPop();
                    else
                        startActivity(new Intent(mContext, HomeDetailActivity.class).putExtra("bean", (Parcelable) adapter.getData().get(position).getFamilyBean()));

                } else if (R.id.tvhomeAccessControl1 == childView.getId()) {
                    startActivity(new Intent(mActivity, OpenControlManagerActivity.class));
                }

            }
        });

        // 开门、跳转场景
        adapter.setOnClickListener(new CustomHomeAdapter.OnClickListener() {
            @Override
            public void onClick(MyAccessCardResponse bean) {

                // A card with neither a Bluetooth MAC nor a serial cannot open a door. The tap
                // leads to the key application screen, or to the application record once UserDb
                // says one exists.
                if (TextUtils.isEmpty(bean.getBtMac()) && TextUtils.isEmpty(bean.getSn())) {
                    if (!UserDb.getHaveKeyapplylog(mContext)) {
                        Intent intent = new Intent(mContext, SelectComActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, KeyApplyRecordActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Otherwise the card's serial, digest, MAC and Bluetooth flag start the signed
                    // open-door flow.
                    openDoor(bean.getSn(), bean.getDigest(), bean.getBtMac(), bean.isSupportBluetooth());
                }
            }

            @Override
            public void onItemClick(long id, CollectBean bscb) {

                // 快速点击
                if (FastClickUtil.isFastClick()) return;
                // resType 1 opens the device panel through the panel service, and every other type
                // is handled as a scene.
                if (bscb.getResType() == 1) {
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(bscb.getResId());
                    // Devices missing from the SDK's device cache, or with an empty devId, are
                    // ignored without a message.
                    if (deviceBean != null && !TextUtils.isEmpty(deviceBean.devId)) {
                        AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                        service.goPanelWithCheckAndTip(getActivity(), deviceBean.devId);
                    }
                } else {
                    // 关联类型是场景，但是场景已经过期
                    if (bscb.getOutOfWork() == 1) {
                        ToastUtil1.s(getResources().getString(R.string.home_Scene_has_expired));
                    } else {
                        // This check ignores network availability. getSceneDetail then looks at
                        // both connection and isNetConnectedAvailable to choose between the server
                        // path and the cached scene.
                        if (!NetworkUtil.isConnectedIgnoreAvailable(mContext)) {
                            ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                            return;
                        }
                        // id is the home the collection belongs to. getSceneDetail looks the scene
                        // up in that home's cached list first.
                        getSceneDetail(id,bscb);
                        }
                }

            }
        });

        // 添加设备、创建场景
        binding.ivHomeaAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否有网络连接
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    if (isAdded())
                        showMessage(mActivity.getResources().getString(R.string.no_network));
                    return;
                }
                // Without a family nothing can be added, so MainActivity's popup is shown instead
                // of the menu.
                if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                    ((MainActivity) getActivity()).showPop();
                } else {
                    XPopupUtils.getInstance().showAttachPopupView(getContext(), v, new String[]{mContext.getResources().getString(R.string.home_add_device), mContext.getResources().getString(R.string.home_Create_scene)}, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Role 0 on the current home blocks both menu actions with a toast. A
                            // missing home bean lets them through.
                            long currentTuyaHomeId = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentTuyaHomeId);
                            if (homeBean != null && homeBean.getRole() == 0) {
                                if (isAdded())
                                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                                return;
                            }
                            // Position 0 is the first menu entry, add device; position 1 switches
                            // MainActivity to view 2 for scene creation.
                            if (position == 0) {
                                Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                                getContext().startActivity(intent);

                            } else if (position == 1) {
                                ((MainActivity) getActivity()).switchView(2);
                            }
                        }
                    });
                }

            }
        });

        // 消息的点击
        binding.elCursor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner hides on tap and shows again only when a giveMessage broadcast
                // carries a non-empty message.
                startActivity(new Intent(mContext, MessageDetailsActivityActivity.class).putExtra("msgType", 1));
                binding.tvAbbcursor.setVisibility(View.GONE);
                binding.elCursor.setVisibility(View.GONE);
            }
        });


        // 点击gateway隐藏按钮
        binding.gateway.llwg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the banner also clears devId, so the banner buttons no longer refer to
                // that gateway.
                binding.gateway.llwg.setVisibility(View.GONE);
                devId = "";
            }
        });
        // 家庭详情
        binding.tvHomeposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail screen for each family whose id equals the saved current home
                // id. None starts if no family matches.
                long currentTuyaHomeId = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                    ((MainActivity) getActivity()).showPop();
                } else {
                    for (int j = 0; j < HomeUtils.getInstance().getFamilyBeanList().size(); j++) {
                        if (currentTuyaHomeId == HomeUtils.getInstance().getFamilyBeanList().get(j).getTuyaFamilyId()) {
                            startActivity(new Intent(mContext, HomeDetailActivity.class).putExtra("bean", (Parcelable) HomeUtils.getInstance().getFamilyBeanList().get(j)));
                        }
                    }

                }

            }
        });

        // 点击设置网关按钮
        binding.gateway.tvSetGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both null checks run before the product id is read. The first two gateway
                // product ids open route-mode setup with the id as the PID extra; the third only
                // closes the banner.
                if (ThingHomeSdk.getDataInstance().getDeviceBean(devId) != null && ThingHomeSdk.getDataInstance().getDeviceBean(devId).getProductRefBean() != null) {
                    String productId = ThingHomeSdk.getDataInstance().getDeviceBean(devId).getProductRefBean().getProductId();
                    if ("bpgj56fqmj9wjxim".equals(productId) || "pcxexzaukb9zbfed".equals(productId)) {
                        Intent intent = new Intent(mContext, ChooseRouteModeActivity.class);
                        intent.putExtra("PID", productId);
                        mContext.startActivity(intent);
                        devId = "";
                        binding.gateway.llwg.setVisibility(View.GONE);
                    } else if ("tvnqrkpbeyf9want".equals(productId)) {
                        binding.gateway.llwg.setVisibility(View.GONE);
                        devId = "";
                    }
                }
            }
        });

        // 点击网关升级按钮或者重连的时候
        binding.gateway.tvUpdateGateWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first two gateway product ids start device adding again with the id as PID;
                // the third only closes the banner and clears devId.
                String productId = ThingHomeSdk.getDataInstance().getDeviceBean(devId).getProductRefBean().getProductId();
                if ("bpgj56fqmj9wjxim".equals(productId) || "pcxexzaukb9zbfed".equals(productId)) {
                    Intent intent = new Intent(mContext, AddDeviceActivity.class);
                    intent.putExtra("PID", productId);
                    mContext.startActivity(intent);
                    devId = "";
                    binding.gateway.llwg.setVisibility(View.GONE);
                } else if ("tvnqrkpbeyf9want".equals(productId)) {
                    binding.gateway.llwg.setVisibility(View.GONE);
                    devId = "";
                }
            }
        });


        // 编辑首页

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, HomeEditActivity.class));
            }
        });

        // The refresh layout is set up before initSort builds the rows and starts loading. That
        // loading needs adapter, hashMap and homePresenter already in place, which is why those
        // are created above.
        initRefreshLayout();

        // 初始化排序
        initSort();
        // 首页的事件监听,比如网络变化，家庭变化
        ListenerUtils.getInstance().registerThingHomeChangeListener();

        // 每40分钟请求一次天气相关接口
        timer = new Timer();
        // First run after 40 minutes, then every 40 minutes (1000 * 60 * 40 = 2,400,000 ms). A
        // TimerTask runs on the Timer's own thread, so the work is posted to the main looper
        // before it touches the adapter.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same choice as in queryHomeList. With no family, the collection row
                        // loses its home and weather is cleared; otherwise the weather of the
                        // current family is fetched.
                        if (HomeUtils.getInstance().getFamilyBeanList().size() <= 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                                    adapter.getData().get(i).setHomeBean(null);
                                    break;
                                }
                            }
                            getHomeWeatherDetail(0, null);
                        } else {
                            int homeposition = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
                            getHomeWeatherDetail(HomeUtils.getInstance().getFamilyBeanList().get(homeposition).getTuyaFamilyId(), HomeUtils.getInstance().getFamilyBeanList().get(homeposition));
                        }
                    }
                });
            }
        }, 1000 * 60 * 40, 1000 * 60 * 40);
    }

    // 初始化排序
    public void initSort() {

        // 用户未登录就不处理了
        if (!AppUtils.isOverseasVersion() && ThingHomeSdk.getUserInstance().getUser() == null) {
            return;
        }
        // Non-overseas builds add the uid to the preference keys, so they need a logged-in user
        // with a non-empty uid. Overseas builds use keys without a uid and skip both checks.
        if (!AppUtils.isOverseasVersion() && TextUtils.isEmpty(ThingHomeSdk.getUserInstance().getUser().getUid())) {
            return;
        }
        // list holds the saved order of shown rows and list2 the saved hidden rows. Only list
        // becomes adapter rows; list2 only tells a saved layout with everything hidden apart from
        // having no saved layout.
        List<HomeListModele> list;
        List<HomeListModele> list2;
        if (AppUtils.isOverseasVersion()) {
            list = (List<HomeListModele>) SPUtil.getSerializableObject(mContext, "/api-app-portal/v1/user/sync-info-configure");
            list2 = (List<HomeListModele>) SPUtil.getSerializableObject(mContext, "/api-app-portal/v1/user/sync-info-NOconfigure");
        } else {
            list = (List<HomeListModele>) SPUtil.getSerializableObject(mContext, "/api-app-portal/v1/user/sync-info-configure" + ThingHomeSdk.getUserInstance().getUser().getUid());
            list2 = (List<HomeListModele>) SPUtil.getSerializableObject(mContext, "/api-app-portal/v1/user/sync-info-NOconfigure" + ThingHomeSdk.getUserInstance().getUser().getUid());
        }
        // 获取前展示的
        if (list == null)
            list = new ArrayList<>();
        // 获取未展示的
        if (list2 == null)
            list2 = new ArrayList<>();

        // With nothing saved, the default order is notice then access control, plus weather and
        // collection outside overseas builds. A saved layout that hides every row leaves list
        // empty, so the page has no rows.
        if (list.size() == 0 && list2.size() == 0) {
            list.add(new HomeListModele(HomeModel.UserType.notice));
            list.add(new HomeListModele(HomeModel.UserType.control));
            if (!AppUtils.isOverseasVersion()) {
                list.add(new HomeListModele(HomeModel.UserType.weather));
                list.add(new HomeListModele(HomeModel.UserType.collection));
            }
        }

        List<HomeModel> homeModelList = new ArrayList<>();

        // 每次的排布可能不一样，所以要重新建立hashMap
        int k = 0;
        adapter.getData().clear();
        // k counts rows in saved order, so each type maps to its position. With the default
        // non-overseas order this gives notice 0, control 1, weather 2, collection 3.
        for (HomeListModele bean : list) {
            homeModelList.add(new HomeModel(bean.getmUserType()));
            hashMap.put(bean.getmUserType(), k++);
        }
        adapter.setData(homeModelList);
        // 有网络时调用接口获取页面数据，否则读取缓存
        if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
            getLocalCache();
        } else {
            initData();
        }

    }

    /**
     * Reloads communities and the current home through queryHomeList.
     */
    public void onReCreate() {
        queryHomeList();
    }

    // 调用接口获取数据
    public void initData() {
        // Nothing runs without a network. The refresh listener and initSort choose the cache path
        // themselves in that case.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            isNotNet = false;
            if (homePresenter != null) {
                queryHomeList();
            }
            // Two seconds after the home list request, message 0 makes DelayHandler post
            // "refreshAccess" to the MainActivity RxBus tag.
            if (delayHandler != null)
                delayHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is given to the base class. initialize creates HomePresenter directly, and
        // its replies arrive in onSucc, onFail, openResult and openFail.
        return null;
    }

    @Override
    public void onSucc(BaseResponse response) {

        // Replies are told apart by request URL. Each branch writes into the rows of one type and
        // posts the redraw to the main looper, so it works whichever thread delivers the reply.
        if ("/api-app-portal/v1/notice/home".equals(response.getRequestUrl())) {
            NoticeHomeResponse noticeMessage = (NoticeHomeResponse) response;
            // Saved for the announcement click, which needs to know which community the notice
            // belongs to.
            noticeComId = noticeMessage.getCommunityId();
            for (int k = 0; k < adapter.getData().size(); k++) {
                if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.notice)) {
                    adapter.getData().get(k).setNoticeHomeResponse(noticeMessage);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Only the first notice row is updated.
                    break;
                }
            }

        } else if ("/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            // The old list is dropped before the empty check. After an empty reply comList stays
            // empty, and getActiveCommunity returns null.
            comList.clear();
            if (listResponse.getList() == null || listResponse.getList().size() <= 0) {
                cPosition = 0;
                // This loop returns at the control row, so a notice row is cleared only if it
                // comes before the control row in the saved order. In the default order notice
                // comes first, so it is cleared.
                for (int k = 0; k < adapter.getData().size(); k++) {
                    if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.control)) {
                        adapter.getData().get(k).setAccessRoomsResponse(null);
                        adapter.getData().get(k).setMyAccessCardResponseList(new ArrayList<>());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        return;
                    } else if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.notice)) {
                        adapter.getData().get(k).setNoticeHomeResponse(null);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                }
                return;
            } else if (cPosition >= listResponse.getList().size()) {
                // A stale index past the end of the new list, for example 4 with 2 entries, falls
                // back to 0 before the saved community id is searched.
                cPosition = 0;
            }
            comList.addAll(listResponse.getList());
            // The last entry whose id matches the community saved by ChoiceQuarters wins. With no
            // match, cPosition keeps its clamped value.
            for (int k = 0; k < comList.size(); k++) {
                if (UserDb.getHomeComId(getActivity()) == comList.get(k).getId()) {
                    cPosition = k;
                }
            }

            homePresenter.getHomeNotices(comList.get(cPosition).getId());

            // comList is not empty here, because the empty case returned above.
            if (comList.size() > 0) {
                for (int k = 0; k < adapter.getData().size(); k++) {
                    if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.control)) {
                        adapter.getData().get(k).setAccessRoomsResponse(comList.get(cPosition));
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    }
                }
            }

            // 获取首页的广告消息
            homePresenter.getHomeNotices(comList.get(cPosition).getId());
            // 获取首页的名片
            homePresenter.getMyAccessCard(comList.get(cPosition).getId(), "CARD");
        } else if ("/api-app-portal/v1/ac/user-community-devices".equals(response.getRequestUrl())) {
            // Reply to getMyAccessCard. The full list is cached in UserDb so getCommunityCache can
            // rebuild the cards offline, then initCard sorts, trims and shows it.
            ListResponse listResponse = (ListResponse) response;
            //缓存
            UserDb.setCurrentCardList(getActivity(), listResponse.getList());
            initCard(listResponse.getList());
        } else if ("/api-app-portal/v1/notice/tips".equals(response.getRequestUrl())) {
            NoticeTipsResponse noticeTips = (NoticeTipsResponse) response;

            // The red-dot record is stored per phone number read from SPUtil. The new tips replace
            // its current tips before requestMessageNew works out the red dot again.
            RedDotModel redDotByPhone = MainDb.getRedDotByPhone(BaseApplication.getContext(), SPUtil.getString(mContext, "phone"));
            redDotByPhone.setCurrentTips(noticeTips);
            MainDb.setRedDot(BaseApplication.getContext(), redDotByPhone);
            requestMessageNew();
        }


    }


    @Override
    public void onFail(String failJson) {
        // A failure only closes MainActivity's loading dialog; every row keeps its previous data.
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        // getActivity returns null once the fragment is detached, and the cast is skipped then.
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialog();
            }
        }
    }

    /**
     * 选择小区
     */
    public void ChoiceQuarters() {
        // The picker opens on cPosition. Confirming offline changes nothing. Online it saves the
        // choice to UserDb, posts 2 to the "MineFragment" tag, and reloads notices and cards for
        // the new community.
        if (comList.size() > 0) {
            SelectListDialog<MyCommunityResponse> dialog = new SelectListDialog<>(getActivity());
            if (isAdded())
                dialog.setTitle(mActivity.getResources().getString(R.string.home_select_cell));
            dialog.setList(comList);
            dialog.setCurPosition(cPosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    if (!NetworkUtil.isNetworkConnected(getActivity())) {
                        if (isAdded())
                            showMessage(mActivity.getResources().getString(R.string.no_network));
                        return;
                    }
                    cPosition = position;
                    UserDb.setHomeComId(getActivity(), comList.get(cPosition).getId());
                    RxBus.get().post("MineFragment", 2);
                    showLoading();
                    if (!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.control))

                                    {
                                        int p = i;
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.getData().get(hashMap.get(HomeModel.UserType.control)).setAccessRoomsResponse(comList.get(cPosition));
                                                adapter.notifyItemChanged(p);
                                                dismissLoading();
                                            }
                                        });

                                        break;
                                    }
                                }


                            }
                        });
                    }
                    // 获取首页的消息
                    homePresenter.getHomeNotices(comList.get(cPosition).getId());
                    // 获取首页的名片
                    homePresenter.getMyAccessCard(comList.get(cPosition).getId(), "CARD");
                }
            });
            dialog.show();
        } else {
            if (isAdded())
                showMessage(mActivity.getResources().getString(R.string.home_no_community_key));
        }
    }

    private void initCard(List<MyAccessCardResponse> list) {

        if (list != null && list.size() > 0) {

            // Ascending by sort value. The comparator subtracts, so sort values 3 and 1 compare as
            // 2, and the card with 1 comes first.
            Collections.sort(list, new Comparator<MyAccessCardResponse>() {
                @Override
                public int compare(MyAccessCardResponse p1, MyAccessCardResponse p2) {
                    return p1.getSort() - p2.getSort();
                }
            });

            cardList.clear();
            // At most five cards are kept: from eight sorted cards, indices 0 to 4.
            if (list != null && list.size() > 5) {
                for (int k = 0; k < 5; k++) {
                    cardList.add(list.get(k));
                }
            } else if (list != null) {
                cardList.addAll(list);
            }
            // Every kept card takes the background of the selected community, so comList must hold
            // an entry at cPosition. Both the access-rooms path and getCommunityCache fill comList
            // before cards are requested or read.
            for (int k = 0; k < cardList.size(); k++) {
                cardList.get(k).setUrl(comList.get(cPosition).getCardBg());
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.control)) {
                    adapter.getData().get(hashMap.get(HomeModel.UserType.control)).setMyAccessCardResponseList(cardList);
                }
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {

            // A null or empty list gives the control row an empty card list rather than null.
            cardList.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.control)) {
                    adapter.getData().get(hashMap.get(HomeModel.UserType.control)).setMyAccessCardResponseList(cardList);

                }
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * 快捷门禁开门
     */
    private void openDoor(String sn, String eqDigest, String btMac, boolean isSupportBluetooth) {
        // Each tap is counted for this door in MainDb first, even if the open attempt later fails.
        addNum(sn);
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.showLoading();
        OpenDoorParam.OpenDoorCommandParam openDoorCommandParam = new OpenDoorParam.OpenDoorCommandParam();
        openDoorCommandParam.setClientType(2);
        HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(getActivity());
        if (openCounterMap == null) {
            openCounterMap = new HashMap<>();
        }
        // The counter key is the SHA-256 of the user's Base64 public key, taken from a keystore
        // alias built from the MD5 of the phone number, plus "_" and the door serial. Counts are
        // therefore kept per key pair and per door, and addNum, addCount and haveCache build the
        // same key.
        String key = Sha256.getSHA256(Base64.encodeToString(
                KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()))).getEncoded(),
                Base64.NO_WRAP)) + "_" + sn;
        // A stored counter is sent as it is. A door never seen before starts at "1", and the first
        // reply then stores a counter through addCount.
        if (openCounterMap.containsKey(key)) {

            openDoorCommandParam.setCounter(openCounterMap.get(key) + "");
        } else {
            openDoorCommandParam.setCounter("1");
        }
        openDoorCommandParam.setEqDigest(eqDigest);
        // The message id is the current Unix time in seconds.
        openDoorCommandParam.setMsgId(System.currentTimeMillis() / 1000 + "");
        openDoorCommandParam.setAppUserId(UserDb.getAppUserId(getActivity()));
        OpenDoorParam openDoorParam = new OpenDoorParam();
        openDoorParam.setCommandData(openDoorCommandParam);

        // HTML escaping is turned off so characters such as < or = reach the hash unchanged. The
        // SHA-256 is taken over the JSON of the command part only and signed with the private key
        // under the same keystore alias.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(openDoorCommandParam);
        try {
            String hash = Sha256.getSHA256(json);
            Log.i("NetHelper", "之前256的值：" + hash);
            String signature = RSAUtil.sign(hash,
                    KeyStoreUtil.getPrivate("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()))));
            openDoorParam.setSignCommand(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Online, the reply comes back in openResult or openFail. Offline, the request is sent
        // over Bluetooth only when there is a MAC, the device supports Bluetooth and the phone's
        // Bluetooth is on; each missing piece gets its own toast.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            homePresenter.openDoor(openDoorParam, sn, btMac, isSupportBluetooth);
        } else {
            mainActivity.dismissLoading();
            binding.mProgressBar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(btMac)) {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.home_no_successfully_no_network));
                return;
            }
            if (!isSupportBluetooth) {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.device_does_not_support_bluetooth));
            } else {
                if (BlueToothService.isEnable()) {
                    // The whole param, signature included, goes to the Bluetooth service as Gson
                    // JSON together with the serial and MAC.
                    BlueToothService.getInstance().init(mainActivity, new Gson().toJson(openDoorParam), sn, btMac);
                } else {
                    if (isAdded())
                        showMessage(mActivity.getResources().getString(R.string.home_no_successfully_bluetooth));
                }
            }
        }

    }

    @Override
    public void openResult(BaseResponse response, OpenDoorParam openDoorParam, String sn, String btMac, boolean isSupportBluetooth) {
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.dismissLoading();
        binding.mProgressBar.setVisibility(View.GONE);
        OpenDoorResponse openDoorResponse = (OpenDoorResponse) response;
        // Result 1 means the door opened. A success that did not come from cache moves the stored
        // counter on by one, or stores the server counter plus one for a new door.
        if (openDoorResponse.getResult() == 1f) {
            if (isAdded())
                showMessage(mActivity.getResources().getString(R.string.home_open_successfully));
            if (!openDoorResponse.isCache()) {
                addCount(sn, (int) openDoorResponse.getCounter(), false);
            }
        } else {
            // hadCache is read before addCount, so the check below can tell whether this failure
            // is what stored the door's first counter.
            boolean hadCache = haveCache(sn);
            // Every failure stores the server counter plus one, so a server counter of 7 stores 8.
            // A server counter of -1 only increments an existing entry.
            addCount(sn, (int) openDoorResponse.getCounter(), true);
            // -2, -3 and -4 each show their own key-permission message and end the attempt without
            // trying Bluetooth.
            if (openDoorResponse.getResult() == -2f) {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.home_key_permission_disabled));
            } else if (openDoorResponse.getResult() == -3f) {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.home_key_permission_overdue));
            } else if (openDoorResponse.getResult() == -4f) {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.home_key_permission_no_effective));
            } else {
                // When addCount just above stored this door's first counter, openDoor is repeated
                // once with it. A server counter of -1 stores none, so no repeat follows.
                if (!hadCache && haveCache(sn)) {
                    openDoor(sn, openDoorParam.getCommandData().getEqDigest(), btMac, isSupportBluetooth);
                } else {
                    // Other failures fall back to Bluetooth under the same rules as the offline
                    // path in openDoor.
                    if (TextUtils.isEmpty(btMac)) {
                        if (isAdded())
                            showMessage(mActivity.getResources().getString(R.string.home_no_successfully));
                        return;
                    }
                    if (!isSupportBluetooth) {
                        if (isAdded())
                            showMessage(mActivity.getResources().getString(R.string.device_does_not_support_bluetooth));
                    } else {
                        if (BlueToothService.isEnable()) {
                            BlueToothService.getInstance().init(mainActivity, new Gson().toJson(openDoorParam), sn, btMac);
                        } else {
                            if (isAdded())
                                showMessage(mActivity.getResources().getString(R.string.home_no_successfully_bluetooth));
                        }
                    }
                }

            }
        }
    }

    @Override
    public void openFail(String message, OpenDoorParam openDoorParam, String sn, String btMac, boolean isSupportBluetooth) {
        binding.mProgressBar.setVisibility(View.GONE);
        // A transport failure has no server counter, so -1 only increments a counter that already
        // exists.
        addCount(sn, -1, true);
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.dismissLoading();
        // Without a MAC, or when the device lacks Bluetooth support, the generic failure message
        // is shown; otherwise Bluetooth is tried if it is enabled.
        if (TextUtils.isEmpty(btMac)) {
            if (isAdded())
                showMessage(mActivity.getResources().getString(R.string.home_no_successfully));
            return;
        }
        if (!isSupportBluetooth) {
            if (isAdded())
                showMessage(mActivity.getResources().getString(R.string.home_no_successfully));
        } else {
            if (BlueToothService.isEnable()) {
                BlueToothService.getInstance().init(mainActivity, new Gson().toJson(openDoorParam), sn, btMac);
            } else {
                if (isAdded())
                    showMessage(mActivity.getResources().getString(R.string.home_no_successfully_bluetooth));
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bus subscription is removed under the tag it was registered with in initialize.
        if (observable != null)
            RxBus.get().unregister("HomeFragment", observable);
        if (observable1 != null)
            RxBus.get().unregister("MainActivity", observable1);
        if (observable2 != null)
            RxBus.get().unregister("MineFragment", observable2);
        if (observable4 != null)
            RxBus.get().unregister(SceneManagerFragment.class, observable4);
        // initialize registered the receiver twice. It is removed from LocalBroadcastManager here
        // and from the activity a few lines below.
        if (receiver != null)
            localBroadcastManager.unregisterReceiver(receiver);
        if (timer != null)
            timer.cancel();
        if (receiver != null)
            mActivity.unregisterReceiver(receiver);
        ListenerUtils.getInstance().unRegisterThingHomeChangeListener();
        // Every gateway listener and the scene listener are unregistered and destroyed, so the SDK
        // keeps no callbacks into this fragment.
        for (IThingDevice thingDevice : devListenerDevices.values())
            releaseDevListener(thingDevice);
        devListenerDevices.clear();
        releaseDevListener(sceneListenerDevice);
        sceneListenerDevice = null;
    }

    /**
     * 当前社区是否显示物业菜单
     */
    public static Boolean getActiveCommunityShowPropertyMenu() {
        // False when no community is selected.
        return getActiveCommunity() == null ? false : getActiveCommunity().isShowPropertyMenu();
    }

    /**
     * 获取当前社区对象
     * Gets the current community object
     *
     * @return MyCommunityResponse
     */
    public static MyCommunityResponse getActiveCommunity() {
        // Checks the bounds, so an empty list or a stale index gives null instead of throwing.
        return (-1 < cPosition && cPosition < comList.size()) ? comList.get(cPosition) : null;
    }

    /**
     * 点击次数（place_kwd_digest字段）
     *
     * @param place_kwd_digest
     */
    private void addNum(String place_kwd_digest) {
        HashMap<String, Integer> openNumMap = MainDb.getOpenNumMap(getActivity());
        if (openNumMap == null) {
            openNumMap = new HashMap<>();
        }
        String key = Sha256.getSHA256(Base64.encodeToString(
                KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()))).getEncoded(),
                Base64.NO_WRAP)) + "_" + place_kwd_digest;
        // Taps per door: the first tap stores 1 and each later tap adds 1. The whole map is
        // written back to MainDb.
        if (openNumMap.containsKey(key)) {
            int num = openNumMap.get(key);
            num++;
            openNumMap.put(key, num);
        } else {
            openNumMap.put(key, 1);
        }
        MainDb.setOpenNumMap(getActivity(), openNumMap);
    }

    /**
     * 更新开门计数
     *
     * @param place_kwd_digest
     * @param count
     * @param isFail
     */
    private void addCount(String place_kwd_digest, int count, boolean isFail) {
        HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(getActivity());
        if (openCounterMap == null) {
            openCounterMap = new HashMap<>();
        }
        String key = Sha256.getSHA256(Base64.encodeToString(
                KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()))).getEncoded(),
                Base64.NO_WRAP)) + "_" + place_kwd_digest;
        // On failure with count -1, only an existing entry is incremented and none is created. On
        // failure with a real count, the entry becomes count + 1. On success, an existing entry is
        // incremented and count is ignored, while a new door stores count + 1. Example: no entry
        // and a success with server counter 4 stores 5; the next success stores 6.
        if (isFail) {
            if (count == -1) {
                if (openCounterMap.containsKey(key)) {
                    int num = openCounterMap.get(key);
                    num++;
                    openCounterMap.put(key, num);
                }
            } else {
                count++;
                openCounterMap.put(key, count);
            }
        } else {
            if (openCounterMap.containsKey(key)) {
                int num = openCounterMap.get(key);
                num++;
                openCounterMap.put(key, num);
            } else {
                count++;
                openCounterMap.put(key, count);
            }
        }
        // The map is saved on every call, including the failure case that changed nothing.
        MainDb.setOpenCounterMap(getActivity(), openCounterMap);
    }

    private boolean haveCache(String place_kwd_digest) {
        HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(getActivity());
        if (openCounterMap == null) {
            openCounterMap = new HashMap<>();
        }
        String key = Sha256.getSHA256(Base64.encodeToString(
                KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()))).getEncoded(),
                Base64.NO_WRAP)) + "_" + place_kwd_digest;
        // True once addCount has stored any counter for this door under the current key pair.
        return openCounterMap.containsKey(key);
    }


    /**
     * Subscriptions kept so onDestroy can unregister each one under its tag.
     */
    private Observable<String> observable;
    private Observable<String> observable1;
    private Observable<Integer> observable2;
    private Observable<DeviceMqttBean> observable4;
    /**
     * One SDK device per watched device id, each with a listener attached. initRegisterDevListener
     * replaces an entry and releases the old device, and onDestroy releases them all.
     */
    private final Map<String, IThingDevice> devListenerDevices = new HashMap<>();
    /**
     * Device watched while a scene runs. Each registerDevListener(NormalScene) call replaces it,
     * and onDestroy releases it.
     */
    private IThingDevice sceneListenerDevice;


    /**
     * SDK id of the home on screen, set from preferences, by getHomeDetail and by the cache path.
     * Several methods instead use a local of the same name read straight from preferences.
     */
    private long currentHomeId;


    /**
     * synchronized on the fragment, so calls from the bus, the refresh listener and initData enter
     * one at a time. Their SDK callbacks still run later, outside the lock.
     */
    public synchronized void queryHomeList() {
        // 请求一下小区
        homePresenter.getAccessRooms(null);
        // Communities are requested first, whatever the family state. With no family, the
        // collection row loses its home, weather shows the no-home state, the pull spinner stops,
        // and the row's prompt is wired to MainActivity's create-home dialog.
        if (HomeUtils.getInstance().getFamilyBeanList().size() <= 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                    adapter.getData().get(i).setHomeBean(null);
                    break;
                }
            }
            getHomeWeatherDetail(0, null);
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();

            adapter.setonShowHomeListener(new CustomHomeAdapter.onShowHomeListener() {
                @Override
                public void onshowHome(FontTextView textView) {
                    ((MainActivity) getActivity()).showHomeDialog(textView, 1);
                    MainDb.setIsFirstShowTip(getContext(), "FLAG_CREATE_HOME_TIP", false);
                }
            });

            return;
        }else {
            // Having any family sets the create-home tip flag to false.
            MainDb.setIsFirstShowTip(getActivity(), "FLAG_CREATE_HOME_TIP", false);
        }
        int homeposition = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            // A family id of 0 marks a family that did not sync to the SDK. Its collection row is
            // emptied and weather is cleared instead of loading home details.
            if (HomeUtils.getInstance().getFamilyBeanList().get(homeposition).getTuyaFamilyId() == 0) {
                // 同步失败的家庭
                binding.mRefreshLayout.finishLoadMore();
                binding.mRefreshLayout.finishRefresh();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                        HomeBean newhomeBean = new HomeBean();
                        if (isAdded())
                            newhomeBean.setName(HomeUtils.getInstance().getFamilyBeanList().get(homeposition).getName() + "(" + mActivity.getResources().getString(R.string.home_synchronization_failed) + ")");
                        adapter.getData().get(i).setHomeBean(null);
                        adapter.getData().get(i).setCollectBeanList(new ArrayList<>());

                        break;
                    }
                }
                getHomeWeatherDetail(0, null);

            } else {
                // Loads the full current home from the SDK. The success path switches the SDK's
                // current family, fills the collection row, registers status and device listeners,
                // and finally loads weather, which in turn reloads collections.
                ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(homeposition).getTuyaFamilyId()).getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        ((AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName())).shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.finishRefresh();
                        // Stored before registerHomeStatusListener, which receives it.
                        currentHomeId = homeBean.getHomeId();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                                adapter.getData().get(i).setHomeBean(homeBean);
                                int p = i;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(p);
                                    }
                                });
                                break;
                            }
                        }
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.registerHomeStatusListener(currentHomeId);
                        mainActivity.registIPCObserver();
                        if (homeBean != null) {
                            // The home's own devices get a listener only when they carry one of
                            // the three gateway product ids.
                            for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                                if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                        | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
                                        | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                                    initRegisterDevListener(deviceBean.devId);
                            }
                            // 注册分享设备的监听
                            for (DeviceBean deviceBean : homeBean.getSharedDeviceList()) {
                                // Shared devices are the reverse: those with the gateway ids are
                                // skipped, and every other shared device gets a listener.
                                if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                        | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
                                        | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                                    continue;
                                initRegisterDevListener(deviceBean.devId);
                            }
                        }

                        // Goes through the current home's gateways again and shows the exception
                        // pop for any that are offline. initRegisterDevListener replaces an
                        // existing listener for the same id rather than adding a second one.
                        registerDevListener();
                        // Both branches set the add-devices tip flag to false. An empty home also
                        // shows the add-device hint anchored to the add button.
                        if (homeBean.getDeviceList().size() > 0) {
                            MainDb.setIsFirstShowTip(CustomHomeFragment.this.getContext(),"FLAG_HOME_ADD_DEVICES",false);

                        } else {
                            showHomeDialog();
                            MainDb.setIsFirstShowTip(CustomHomeFragment.this.getContext(),"FLAG_HOME_ADD_DEVICES",false);
                        }

                        getHomeWeatherDetail(homeBean.getHomeId(), HomeUtils.getInstance().getFamilyBeanList().get(homeposition));
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.finishRefresh();
                        getHomeWeatherDetail(0, null);
                        Log.e("Business", error);
                    }
                });
            }

        }
    }

    /**
     * 选择家庭列表
     */
    public void choiceHomeList(View v) {
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            SelectListDialog<FamilyBean> dialog = new SelectListDialog<>(getActivity());
            if (isAdded())
                dialog.setTitle(mActivity.getResources().getString(R.string.home_Select_family));
            dialog.setList(HomeUtils.getInstance().getFamilyBeanList());
            dialog.setCurPosition(HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList()));
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {

                    // 同步失败的家庭不允许切换
                    if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0) {
                        if (isAdded())
                        ToastUtil1.s(mActivity.getResources().getString(R.string.home_no_Select_family));
                    } else {
                        HomeBean homeBean = new HomeBean();
                        homeBean.setHomeId(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId());
                        homeBean.setName(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());

                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                                adapter.getData().get(i).setHomeBean(homeBean);
                                int p = i;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(p);
                                    }
                                });
                                break;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("homeId", HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId());
                        Constants.getInstance().sendBroadcast(mContext,"com.receive.switchHome", bundle);

                    }
                }
            });
            // The dialog's text link opens the family list screen.
            dialog.setOnTextHomeListener(new SelectListDialog.TextHomeListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(getActivity(), HomeListActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            ((MainActivity) getActivity()).showPop();
        }


    }

    /**
     * 获取当前家庭天气详情
     */
    public void getHomeWeatherDetail(long familyId, FamilyBean familyBean) {

        // The single | evaluates both sides; a zero id or a null family both count as no home.
        // That clears the weather row's family, shows the location label outside overseas builds,
        // and still reloads collections.
        if (familyId == 0 | familyBean == null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.weather)) {
                    adapter.getData().get(hashMap.get(HomeModel.UserType.weather)).setFamilyBean(null);
                    break;
                }
            }
            if (!AppUtils.isOverseasVersion()) {
                binding.tvHomeposition.setVisibility(View.VISIBLE);
            }

            queryCollect();
            if (isAdded())
                binding.tvHomeposition.setText(getResources().getString(R.string.home_location1));
            return;
        }
        // Weather is fetched only for a family with a geo name. Without one, the label asks the
        // user to set a location.
        if (!TextUtils.isEmpty(familyBean.getGeoName())) {
            binding.tvHomeposition.setVisibility(View.GONE);
            Map<String, Object> map = new HashMap<>();
            map.put("tempUnit", 1);
            map.put("pressureUnit", 1);
            map.put("windspeedUnit", 2);
            // Two calls in sequence: the dashboard items first, then the sketch for the family's
            // longitude and latitude. Each failure shows the SDK message as a long toast, and
            // every path ends in queryCollect, so collections refresh even when weather fails.
            ThingHomeSdk.newHomeInstance(familyId).getHomeWeatherDetail(10, map, new IGetHomeWetherCallBack() {
                @Override
                public void onSuccess(List<DashBoardBean> dashBoards) {

                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.weather)) {
                            // An empty dashboard list is stored as null.
                            if (dashBoards.size() > 0) {
                                adapter.getData().get(i).setResult(dashBoards);
                            } else {
                                adapter.getData().get(i).setResult(null);
                            }

                        }
                    }

                    ThingHomeSdk.newHomeInstance(familyId).getHomeWeatherSketch(familyBean.getLon(), familyBean.getLat(), new IIGetHomeWetherSketchCallBack() {
                        @Override
                        public void onSuccess(WeatherBean weatherBean) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.weather)) {
                                    adapter.getData().get(i).setWeatherBean(weatherBean);
                                    // The family bean is set only after the sketch succeeds. It is
                                    // written through hashMap, which points at this same weather
                                    // row.
                                    adapter.getData().get(hashMap.get(HomeModel.UserType.weather)).setFamilyBean(familyBean);
                                    int p = i;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemChanged(p);
                                        }
                                    });
                                    break;
                                }
                            }
                            queryCollect();
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                            ToastUtil.show(getActivity(), s1, Toast.LENGTH_LONG);
                            queryCollect();
                        }
                    });

                }

                @Override
                public void onFailure(String s, String s1) {
                    ToastUtil.show(getActivity(), s1, Toast.LENGTH_LONG);
                    queryCollect();
                }
            });
        } else {
            binding.tvHomeposition.setVisibility(View.VISIBLE);
            if (isAdded())
                binding.tvHomeposition.setText(getResources().getString(R.string.home_location));
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.weather)) {
                    adapter.getData().get(hashMap.get(HomeModel.UserType.weather)).setFamilyBean(familyBean);
                    break;
                }
            }
            queryCollect();
        }

    }

    /**
     * 查询收藏
     */
    private void queryCollect() {
        // The home id comes from preferences rather than the currentHomeId field, so it follows
        // whatever the last switch saved.
        long currentTuyaHomeId = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
        // With no families, the collection row gets an empty list and is redrawn without any
        // server call.
        if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                    adapter.getData().get(i).setCollectBeanList(new ArrayList<>());
                    int p = i;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(p);
                        }
                    });
                    break;
                }
            }
            return;
        }
        // On success the raw list is cached, converted to CollectBean through a JSON round trip,
        // and put on the row. That row is redrawn only in the scene callback, after the scenes of
        // the same home are fetched and cached too. A failure only redraws the current data.
        new HomeBusiness().queryCollect(currentTuyaHomeId, new Business.ResultListener<List>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, List bslcb, String apiName) {
                if (bslcb != null) {
                    LogUtil.i(JsonUtils.getJsonStr(bslcb));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List data, String apiName) {
                if (data != null) {

                    // 同步收藏到缓存
                    ABBThingCacheUtils.putHomeCollectionCache(currentTuyaHomeId, data);

                    List<CollectBean> bscbs = JSON.parseArray(JSON.toJSONString(data), CollectBean.class);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                            adapter.getData().get(i).setCollectBeanList(bscbs);
                            break;

                        }
                    }
                    // 同步场景和自动化到缓存
                    ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(currentTuyaHomeId, new IResultCallback<List<NormalScene>>() {

                        @Override
                        public void onSuccess(List<NormalScene> list) {
                            ABBThingCacheUtils.putSceneAndAutomationCache(list, currentTuyaHomeId);

                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                                    adapter.getData().get(i).setNormalSceneList(list);
                                    int i3 = i;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemChanged(i3);
                                        }
                                    });

                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });
                }
            }
        });
    }

    public void getSceneDetail(long id, CollectBean bscb) {
        // Works from the cached scene list of home id, so a collected scene missing from that
        // cache does nothing. When online and available, the scene list is refreshed and the
        // detail fetched from the server; otherwise the cached scene runs directly.
        List<NormalScene> normalSceneCache = ABBThingCacheUtils.getSimpleSceneCache(id);
        for (NormalScene bsb : normalSceneCache) {
            if (bscb.getResId().equals(bsb.getId())) {

                if (bsb == null) {
                    return;
                }
                if (NetworkUtil.isNetworkConnected(getActivity()) && NetworkUtil.isNetConnectedAvailable) {
                    ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(id, new IResultCallback<List<NormalScene>>() {

                        @Override
                        public void onSuccess(List<NormalScene> list) {
                            // The fresh list replaces the cache before the expiry check, so later
                            // offline runs see it.
                            ABBThingCacheUtils.putSceneAndAutomationCache(list, id);
                            for (NormalScene bs : list) {
                                if (bscb.getResId().equals(bs.getId())) {
                                    // 只处理未过期的场景
                                    if (bs.getOutOfWork() == 1) {
                                        ToastUtil1.s(mActivity.getResources().getString(R.string.home_Scene_has_expired));
                                        return;

                                    }


                                    ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(id, bscb.getResId(), new IResultCallback<NormalScene>() {
                                        @Override
                                        public void onSuccess(NormalScene m) {

                                            // The progress list holds only real actions: delay
                                            // steps and actions whose device was deleted are left
                                            // out.
                                            List<SceneAction> moduleBeansHemp = new ArrayList<>();
                                            long totalDelay = 0;
                                            for (int j = 0; j < m.getActions().size(); j++) {
                                                if (!m.getActions().get(j).getActionExecutor().equals("delay") && !m.getActions().get(j).isDevDelMark())
                                                    moduleBeansHemp.add(m.getActions().get(j));

                                                // Each delay step lasts minutes * 60000 + seconds *
                                                // 1000 ms, and either field may come as a String or
                                                // an Integer; minutes "2" and seconds 30 give
                                                // 150000. totalDelay keeps the largest step, not the
                                                // sum, so steps of 60000 and 30000 give 60000.
                                                if (m.getActions().get(j).getActionExecutor().equals("delay")) {
                                                    Map<String, Object> map = m.getActions().get(j).getExecutorProperty();
                                                    long delay = 0;
                                                    if (map != null) {
                                                        // 分钟

                                                        if (map.containsKey("minutes")) {

                                                            if (map.get("minutes") instanceof String) {
                                                                String strMinutes = (String) map.get("minutes");
                                                                int minute = Integer.valueOf(strMinutes);

                                                                delay = delay + (minute * 60 * 1000L);
                                                            } else if (map.get("minutes") instanceof Integer) {
                                                                int minute = (int) map.get("minutes");
                                                                delay = delay + (minute * 60 * 1000L);
                                                            }
                                                        }
                                                        // 秒
                                                        if (map.containsKey("seconds")) {
                                                            if (map.get("seconds") instanceof String) {
                                                                String strSecond = map.get("seconds").toString();
                                                                int second = Integer.valueOf(strSecond);

                                                                delay = delay + (second * 1000L);
                                                            } else if (map.get("seconds") instanceof Integer) {
                                                                int second = (int) map.get("seconds");

                                                                delay = delay + (second * 1000L);
                                                            }
                                                        }

                                                    }

                                                    if (delay > totalDelay)
                                                        totalDelay = (delay);

                                                }
                                            }

                                            // The popup is created before the dp listener, so
                                            // forwarded updates have a target. The listener reads
                                            // ActionsPosition, which is 0 here, so it watches the
                                            // entity of the first action.
                                            showExecutionPopup(moduleBeansHemp, totalDelay);
                                            registerDevListener(m);
                                            ActionsPosition = 0;
                                            executeScene(m);
                                        }

                                        @Override
                                        public void onError(String errorCode, String errorMessage) {
                                            // The error callback passes work to a pool thread,
                                            // which sends message 1 to delayHandler, so the toast
                                            // is shown on the handler's thread. The fixed text is
                                            // used when the network is flagged unavailable, and
                                            // the SDK message otherwise.
                                            ThreadPools.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!NetworkUtil.isNetConnectedAvailable) {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        message.obj = "网络不可用！";
                                                        delayHandler.sendMessage(message);
                                                    } else {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        message.obj = errorMessage;
                                                        delayHandler.sendMessage(message);
                                                    }

                                                }
                                            });

                                        }
                                    });
                                    break;
                                }

                            }

                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil1.s(errorMessage);
                        }
                    });
                } else {
                    // Offline execution is limited to linkage types 1 and 2; other cached scenes
                    // do nothing.
                    if (bsb.getLinkageType() == 1 || bsb.getLinkageType() == 2) {
                        List<SceneAction> moduleBeansHemp = new ArrayList<>();
                        long totalDelay = 0;
                        for (int j = 0; j < bsb.getActions().size(); j++) {
                            if (!bsb.getActions().get(j).getActionExecutor().equals("delay")) {

                                SceneAction sceneAction = bsb.getActions().get(j);
                                // Missing names are filled in place on the cached action: from the
                                // device cache, then from a cached scene, then from a group whose
                                // id is the entity id parsed as an int. A non-numeric id skips the
                                // group lookup.
                                if (!TextUtils.isEmpty(sceneAction.getEntityId()) && TextUtils.isEmpty(sceneAction.getEntityName())) {
                                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneAction.getEntityId());
                                    if (deviceBean != null) {
                                        sceneAction.setEntityName(deviceBean.getName());
                                    } else {
                                        NormalScene normalScene = ABBThingCacheUtils.getNormalSceneById((long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l), sceneAction.getEntityId());
                                        if (!(normalScene == null)) {
                                            sceneAction.setEntityName(normalScene.getName());
                                        }
                                    }
                                    if (TextUtils.isEmpty(sceneAction.getEntityName())) {
                                        try {
                                            GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(Integer.parseInt(sceneAction.getEntityId()));
                                            if (groupBean != null)
                                                sceneAction.setEntityName(groupBean.getName());
                                        } catch (Exception e) {

                                        }
                                    }
                                }


                                // Actions that still have no id or name are left out of the popup,
                                // but executeScene below receives the whole scene.
                                if (!TextUtils.isEmpty(sceneAction.getEntityId()) && !TextUtils.isEmpty(sceneAction.getEntityName()))
                                    moduleBeansHemp.add(sceneAction);

                            }
                            if (bsb.getActions().get(j).getActionExecutor().equals("delay")) {
                                Map<String, Object> map = bsb.getActions().get(j).getExecutorProperty();
                                long delay = 0;
                                if (map != null) {
                                    // 分钟

                                    if (map.containsKey("minutes")) {

                                        if (map.get("minutes") instanceof String) {
                                            String strMinutes = (String) map.get("minutes");
                                            int minute = Integer.valueOf(strMinutes);

                                            delay = delay + (minute * 60 * 1000L);
                                        } else if (map.get("minutes") instanceof Integer) {
                                            int minute = (int) map.get("minutes");
                                            delay = delay + (minute * 60 * 1000L);
                                        }
                                    }
                                    // 秒
                                    if (map.containsKey("seconds")) {
                                        if (map.get("seconds") instanceof String) {
                                            String strSecond = map.get("seconds").toString();
                                            int second = Integer.valueOf(strSecond);

                                            delay = delay + (second * 1000L);
                                        } else if (map.get("seconds") instanceof Integer) {
                                            int second = (int) map.get("seconds");

                                            delay = delay + (second * 1000L);
                                        }
                                    }

                                }

                                if (delay > totalDelay)
                                    totalDelay = (delay);

                            }
                        }
                        // Same order as the online path. break stops the search at the first
                        // matching cached scene.
                        showExecutionPopup(moduleBeansHemp, totalDelay);
                        registerDevListener(bsb);
                        ActionsPosition = 0;
                        executeScene(bsb);
                        break;

                    }
                }

            }
        }
    }

    /**
     * 显示场景执行进程
     */

    public void showExecutionPopup(List<SceneAction> sceneActions, long totalDelay) {

        // Only one popup exists at a time: a showing one is dismissed before a new one is built
        // and centred over the list.
        if (executionPopup != null && executionPopup.isShowing())
            executionPopup.dismiss();
        executionPopup = new ScenarioExecutionPopup(getActivity());
        executionPopup.setData(sceneActions, totalDelay);
        executionPopup.showAtLocation(binding.homeRecyclerView, Gravity.CENTER, 0, 0);
    }

    // 注册设备dp监听
    public void registerDevListener(NormalScene bean) {

        // The previous scene's device is released first, so at most one scene listener exists;
        // onDestroy releases the last one.
        releaseDevListener(sceneListenerDevice);
        sceneListenerDevice = ThingHomeSdk.newDeviceInstance(bean.getActions().get(ActionsPosition).getEntityId());
        sceneListenerDevice.registerDevListener(new IDevListener() {

            @Override
            public void onDpUpdate(String s, String dps) {
                // Only dp updates are used; each is passed as device id and dp string to the
                // popup's initMap.
                if (executionPopup != null)
                    executionPopup.initMap(s, dps);
            }

            @Override
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {

            }
        });
    }

    // 执行场景
    public void executeScene(NormalScene bsb) {

        // The SDK runs the scene. Errors come back as a long toast, and success adds nothing here
        // because the popup shown earlier follows progress through the dp listener.
        ThingHomeSdk.getSceneServiceInstance().executeService().executeScene(bsb, new com.calverex.smart.sdk.api.IResultCallback() {
            @Override
            public void onError(String code, String error) {

                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void setCursor(String code) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(code);
        if (deviceBean == null) {
            return;
        }
    }

    @Override
    protected void initRefreshLayout() {
        binding.mRefreshLayout.setEnableRefresh(true);//启用刷新
        binding.mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        binding.mRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        // The list cannot be touched while loading or refreshing. queryHomeList and the cache
        // loader call finishRefresh to release it.
        binding.mRefreshLayout.setDisableContentWhenLoading(true);
        binding.mRefreshLayout.setDisableContentWhenRefresh(true);
        //下拉刷新
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Offline pulls rebuild from the cache. Online the family list is refreshed before
                // initData, and a failed refresh only ends the spinner.
                if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
                    getLocalCache();
                } else {
                    HomeUtils.getInstance().RefreshHome(getActivity(), new HomeUtils.getDefaultHomeListCallback() {
                        @Override
                        public void onSuccess(List<FamilyBean> familtBeans, int p) {
                            initData();
                        }

                        @Override
                        public void onError(String code, String error) {
                            binding.mRefreshLayout.finishLoadMore();
                            binding.mRefreshLayout.finishRefresh();
                        }
                    });
                }


            }
        });
        //上拉加载
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    private void releaseDevListener(IThingDevice thingDevice) {
        // Does nothing for null. The listener is unregistered before the device object is
        // destroyed.
        if (thingDevice != null) {
            thingDevice.unRegisterDevListener();
            thingDevice.onDestroy();
        }
    }

    // 注册设备监听器
    public void initRegisterDevListener(String devId) {

        // Any device already held for this id is removed and released first, so each id has at
        // most one live listener.
        releaseDevListener(devListenerDevices.remove(devId));
        IThingDevice thingDevice = ThingHomeSdk.newDeviceInstance(devId);
        devListenerDevices.put(devId, thingDevice);
        thingDevice.registerDevListener(new IDevListener() {
            //接收dp数据或者json数据
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                LogUtil.i(CustomHomeFragment.class.getName(), "==========onDpUpdate=========");
            }

            //删除设备时,该设备会收到回调
            @Override
            public void onRemoved(String devId) {
                LogUtil.i(CustomHomeFragment.class.getName(), "==========onRemoved=========");
            }

            //设备状态变化
            @Override
            public void onStatusChanged(String devId, boolean online) {

                LogUtil.i(CustomHomeFragment.class.getName(), "==========onStatusChanged=========");

                // 网关上下线时，显示或隐藏网关异常提示
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                // This local shadows the field and is read straight from preferences.
                long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
                // Only the three gateway product ids react here; other devices only log.
                if (deviceBean.getProductId().equals("bpgj56fqmj9wjxim") || deviceBean.getProductId().equals("pcxexzaukb9zbfed") || deviceBean.getProductId().equals("tvnqrkpbeyf9want")) {
                    // remove becomes true only when this gateway is in the current home's own
                    // device list and has come online, and then the banner is hidden. A gateway
                    // that went offline, or is not in that list, asks MainActivity to show the
                    // exception pop.
                    boolean remove = false;
                    if (homeBean != null) {
                        for (DeviceBean deviceBean1 : homeBean.getDeviceList()) {
                            if (deviceBean1.getDevId().equals(deviceBean.getDevId()))
                                remove = online;


                        }
                    }

                    if (remove)
                        binding.gateway.llwg.setVisibility(View.GONE);
                    else
                        ((MainActivity) mActivity).showGateExceptionPop(devId);
                }
            }

            // 设备网络状态变化
            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

                LogUtil.i(CustomHomeFragment.class.getName(), "==========onNetworkStatusChanged=========");
            }

            //设备信息更新，例如设备名变更等会收到此回调
            @Override
            public void onDevInfoUpdate(String devId) {

                LogUtil.i(CustomHomeFragment.class.getName(), "==========onDevInfoUpdate=========");

            }
        });


    }

    public void showGateExceptionPop(String devId) {

        // Acts only when more than BACK_PRESSED_INTERVAL ms have passed since
        // currentBackPressedTime.
        if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
            long currentTuyaHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentTuyaHomeId);
            if (homeBean == null) {
                return;
            }

            // A banner already showing is kept, so the first gateway reported owns it until the
            // banner is closed.
            if (binding.gateway.llwg.getVisibility() != View.GONE)
                return;
            for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                // Only gateways in the current home's own device list get the banner. devId is
                // stored so the banner buttons know which gateway they act on.
                if (devId.equals(deviceBean.getDevId())) {
                    this.devId = devId;
                    binding.gateway.llwg.setVisibility(View.VISIBLE);
                    String productId = ThingHomeSdk.getDataInstance().getDeviceBean(devId).getProductRefBean().getProductId();
                    // The first two product ids label the set button for updating, show the update
                    // button and hide the tip. The third labels it as an acknowledgement, shows
                    // the tip and hides the update button.
                    if ("bpgj56fqmj9wjxim".equals(productId) || "pcxexzaukb9zbfed".equals(productId)) {
                        binding.gateway.tvSetGateway.setText(getString(R.string.home_update_gateway1));
                        binding.gateway.tvKnxTip.setVisibility(View.GONE);
                        binding.gateway.tvUpdateGateWay.setVisibility(View.VISIBLE);

                    } else if ("tvnqrkpbeyf9want".equals(productId)) {
                        binding.gateway.tvSetGateway.setText(getString(R.string.home_I_Know));
                        binding.gateway.tvKnxTip.setVisibility(View.VISIBLE);
                        binding.gateway.tvUpdateGateWay.setVisibility(View.GONE);
                    }
                }
            }
        }


    }

    // 注册监听器
    public void registerDevListener() {

        long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", (long) 0);
        // Online, this uses the SDK's in-memory home. Offline, it asks for the local cache, and a
        // cache error leaves the listeners as they are.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            HomeBean bean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
            dealHomeBeanData(bean);
        } else {
            ThingHomeSdk.newHomeInstance(currentHomeId).getHomeLocalCache(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    dealHomeBeanData(homeBean);
                }

                @Override
                public void onError(String errorCode, String error) {

                }
            });
        }
    }

    private void dealHomeBeanData(HomeBean bean) {
        if (bean != null) {
            //获取所有的网关
            if (bean.getDeviceList() != null) {
                for (DeviceBean deviceBean : bean.getDeviceList()) {
                    // 将所有的网关都注册监听
                    if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                            | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")) {


                        // A gateway counts as offline only when both its cloud and its local
                        // online flags are false. It is reported to MainActivity before its
                        // listener is registered, and that listener then handles later status
                        // changes.
                        if (!deviceBean.getIsOnline() && !deviceBean.getIsLocalOnline())
                            ((MainActivity) mActivity).showGateExceptionPop(deviceBean.devId);
                        initRegisterDevListener(deviceBean.devId);
                    }

                }
            }

        }


    }


    @Override
    public void onResume() {
        super.onResume();
        isDataLoaded = false;
        if (homePresenter != null) {
            // Each resume fetches notice tips again when online. The reply in onSucc updates the
            // red dot through requestMessageNew.
            if (NetworkUtil.isNetworkConnected(BaseApplication.getContext()))
                homePresenter.getNoticeTips();
        }
    }

    // 读取消息，显示消息红点
    public void requestMessageNew() {
        // Overseas builds decide the red dot from the presenter's local checks only. Other builds
        // also ask the SDK for new alarm, family or notification messages; an SDK error shows a
        // toast and leaves the dot as it was.
        if (AppUtils.isOverseasVersion()) {
            if (homePresenter.haveInviteResultRedDot(mContext) | homePresenter.haveApplyResultRedDot(mContext)
                    | homePresenter.haveApplyRedDot(mContext)
                    | homePresenter.haveInviteRedDot(mContext) | homePresenter.haveMessageTips(mContext)) {
                binding.iv1.setVisibility(View.VISIBLE);
            } else {
                binding.iv1.setVisibility(View.GONE);
            }
        } else {
            ThingHomeSdk.getMessageInstance().requestMessageNew(new IThingDataCallback<MessageHasNew>() {

                @Override
                public void onSuccess(MessageHasNew mhn) {

                    if (homePresenter.haveDaasAlarmRedDot(mContext) || mhn.isAlarm() || mhn.isFamily()
                            || mhn.isNotification() || homePresenter.haveInviteResultRedDot(mContext) || homePresenter.haveApplyResultRedDot(mContext) || homePresenter.haveApplyRedDot(mContext)
                            || homePresenter.haveInviteRedDot(mContext) || homePresenter.haveMessageTips(mContext)) {
                        binding.iv1.setVisibility(View.VISIBLE);
                    } else {
                        binding.iv1.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onError(String s1, String s2) {
                    ToastUtil1.s(s2);
                }
            });
        }

    }


    /**
     * Static, so it holds no reference to the fragment; it only posts to RxBus or shows a toast.
     * The no-argument Handler constructor binds it to the looper of the thread that creates it.
     */
    static class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ToastUtil1.s(msg.obj.toString());
            } else {
                RxBus.get().post("MainActivity", "refreshAccess");
            }
        }
    }


    /**
     * An inner class, so it reads this fragment's adapter and binding directly. It is registered
     * twice in initialize and unregistered twice in onDestroy.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //获得Action
            if (intent.getAction().equals("com.receive.main.switchHome")) {
                // The cached home is applied first, so the page changes even offline. Online,
                // gateway listeners, the collection row and weather are then refreshed for the
                // newly saved home id.
                getTuyaHomeCache();
                // 切换家庭逻辑
                if (NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
                    currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                    int currentHomePosition = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
                    HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
                    dealHomeBeanData(homeBean);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                            adapter.getData().get(hashMap.get(HomeModel.UserType.collection)).setHomeBean(homeBean);
                            break;
                        }
                    }

                    currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);

                    // Weather runs only when the saved position falls inside the family list.
                    if (HomeUtils.getInstance().getFamilyBeanList().size() > currentHomePosition)
                        getHomeWeatherDetail(currentHomeId, HomeUtils.getInstance().getFamilyBeanList().get(currentHomePosition));
                }
            }
            else if (intent.getAction().equals("com.receive.ReGetHomeCollection")) {
                currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                        // Sets the home on the collection row before queryCollect reloads that
                        // row's list.
                        adapter.getData().get(hashMap.get(HomeModel.UserType.collection)).setHomeBean(homeBean);

                    }
                }
                queryCollect();
            } else if (intent.getAction().equals("com.receive.updataHomeNeme")) {
                long currentTuyaHomeId = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
                // Acts only when the bundle's id equals the saved current home id. Then the SDK's
                // home bean takes the new name, the row is updated, and weather reloads for every
                // family with that id.
                Bundle homeid = intent.getBundleExtra("bundle");
                if (homeid != null) {
                    long tuyaid = homeid.getLong("tuyaid");
                    if (tuyaid == currentTuyaHomeId) {
                        String homeNeme = homeid.getString("name");
                        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentTuyaHomeId);
                        homeBean.setName(homeNeme);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                                adapter.getData().get(hashMap.get(HomeModel.UserType.collection)).setHomeBean(homeBean);

                                break;
                            }
                        }
                        List<FamilyBean> familyBeans = HomeUtils.getInstance().getFamilyBeanList();
                        for (FamilyBean familyBean : familyBeans) {
                            if (familyBean.getTuyaFamilyId() == currentTuyaHomeId)
                                getHomeWeatherDetail(currentTuyaHomeId, familyBean);
                        }
                    }
                }
            } else if (intent.getAction().equals("com.receive.giveMessage")) {
                String string = intent.getStringExtra("msg");
                // An empty or missing msg extra hides the banner; any other text shows it.
                if (TextUtils.isEmpty(string)) {
                    binding.tvAbbcursor.setText("");
                    binding.tvAbbcursor.setVisibility(View.GONE);
                    binding.elCursor.setVisibility(View.GONE);
                } else {
                    binding.tvAbbcursor.setText(string);
                    binding.tvAbbcursor.setVisibility(View.VISIBLE);
                    binding.elCursor.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public void getLocalCache() {

        // Rebuilds the page offline: the home and collections from the SDK's local data, then
        // communities and cards from UserDb.
        getTuyaHomeCache();
        getCommunityCache();
    }


    private void getTuyaHomeCache() {
        // Handles a missing family the same way queryHomeList does.
        if (HomeUtils.getInstance().getFamilyBeanList().size() <= 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                    adapter.getData().get(i).setHomeBean(null);
                    break;
                }
            }
            getHomeWeatherDetail(0, null);
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();

            adapter.setonShowHomeListener(new CustomHomeAdapter.onShowHomeListener() {
                @Override
                public void onshowHome(FontTextView textView) {
                    ((MainActivity) getActivity()).showHomeDialog(textView, 1);
                    MainDb.setIsFirstShowTip(getContext(), "FLAG_CREATE_HOME_TIP", false);
                }
            });
            return;
        }else {
            MainDb.setIsFirstShowTip(getContext(), "FLAG_CREATE_HOME_TIP", false);
        }
        int homeTuyaPosition = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
        // Uses the currentHomeId field. When the SDK holds that home in memory it is applied at
        // once; otherwise the local cache of the family at the current position loads
        // asynchronously.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
        if (homeBean != null) {
            ((AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName())).shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();
            currentHomeId = homeBean.getHomeId();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                    adapter.getData().get(i).setHomeBean(homeBean);
                    break;
                }
            }
            if (homeBean != null) {
                for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                    if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                            | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                        initRegisterDevListener(deviceBean.devId);
                }
                // 注册分享设备的监听
                for (DeviceBean deviceBean : homeBean.getSharedDeviceList()) {
                    // Here shared gateways get a listener, the opposite of the shared-device
                    // filter in queryHomeList.
                    if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                            | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                        initRegisterDevListener(deviceBean.devId);
                }
            }
            // Collections and scenes come from cache before the single full redraw.
            dealCollectionCache();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(homeTuyaPosition).getTuyaFamilyId()).getHomeLocalCache(new IThingHomeResultCallback() {

                @Override
                public void onSuccess(HomeBean homeBean) {
                    // A cached home with id 0 takes its id and name from the family list, so the
                    // family switch and later lookups have a real id.
                    if (homeBean.getHomeId() == 0) {
                        homeBean.setHomeId(HomeUtils.getInstance().getFamilyBeanList().get(homeTuyaPosition).getTuyaFamilyId());
                        homeBean.setName(HomeUtils.getInstance().getFamilyBeanList().get(homeTuyaPosition).getName());
                    }

                    ((AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName())).shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                    currentHomeId = homeBean.getHomeId();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                            adapter.getData().get(i).setHomeBean(homeBean);
                            break;
                        }
                    }
                    if (homeBean != null) {
                        for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                            if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                    | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                                initRegisterDevListener(deviceBean.devId);
                        }
                        // 注册分享设备的监听
                        for (DeviceBean deviceBean : homeBean.getSharedDeviceList()) {
                            if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                    | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") | deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want"))
                                initRegisterDevListener(deviceBean.devId);
                        }
                    }
                    dealCollectionCache();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onError(String errorCode, String error) {

                }
            });
        }


    }

    private void getCommunityCache() {
        // Mirrors the access-rooms branch of onSucc but reads the list held by UserDb and sends no
        // requests. The same early return at the control row applies.
        comList.clear();
        List<MyCommunityResponse> lists = UserDb.getCommunityList(mContext);
        if (lists == null || lists.size() <= 0) {
            cPosition = 0;
            for (int k = 0; k < adapter.getData().size(); k++) {
                if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.control)) {
                    adapter.getData().get(k).setAccessRoomsResponse(null);
                    adapter.getData().get(k).setMyAccessCardResponseList(new ArrayList<>());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    return;
                } else if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.notice)) {
                    adapter.getData().get(k).setNoticeHomeResponse(null);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            }
            return;
        } else if (cPosition >= lists.size()) {
            cPosition = 0;
        }
        comList.addAll(lists);


        for (int k = 0; k < comList.size(); k++) {
            if (UserDb.getHomeComId(getActivity()) == comList.get(k).getId()) {
                cPosition = k;
            }
        }


        // Cards come last, from the list saved by the user-community-devices reply. initCard then
        // gives them the background of the community at cPosition.
        if (comList.size() > 0) {
            for (int k = 0; k < adapter.getData().size(); k++) {
                if (adapter.getData().get(k).getmUserType().equals(HomeModel.UserType.control)) {
                    adapter.getData().get(k).setAccessRoomsResponse(comList.get(cPosition));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                }
            }
        }

        // 读取缓存的卡片列表
        initCard(UserDb.getCurrentCardList(mContext));
    }

    private void dealCollectionCache() {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
        // 0 is the default when no home id is saved, and nothing is read then.
        if (currentHomeId == 0)
            return;
        List<CollectBean> scenes = ABBThingCacheUtils.getHomeCollectionCache(currentHomeId);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                adapter.getData().get(i).setCollectBeanList(scenes);
                break;
            }
        }

        // Cached scenes let the collection row and getSceneDetail work without a network.
        List<NormalScene> lists = ABBThingCacheUtils.getSimpleSceneCache(currentHomeId);

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getmUserType().equals(HomeModel.UserType.collection)) {
                adapter.getData().get(i).setNormalSceneList(lists);
            }
        }


    }

    @Override
    public void timer() {
    }

    // 显示添加家庭设备的提示
    public void showHomeDialog() {
        ((MainActivity) getActivity()).showHomeDialog(binding.ivHomeaAdd, 2);
    }

    public void getallFamilHome() {

        // Builds a Retrofit call through NetHelper. enqueue runs it asynchronously and, on
        // Android, delivers the callbacks on the main thread by default.
        NetHelper netHelper = new NetHelper();
        //得到service对象
        ApiTestService service = netHelper.getService(ApiTestService.class);
        //得到请求对象
        Call<List<FamilHomeBean>> post = service.getallFamilHome();
        post.enqueue(new retrofit2.Callback<List<FamilHomeBean>>() {
            //请求成功，data为json解析后的对象
            @Override
            public void onResponse(Call<List<FamilHomeBean>> call, Response<List<FamilHomeBean>> data) {
                dismissLoading();
                // Every response refreshes the notice tips, whatever its status code.
                homePresenter.getNoticeTips();
                // A 200 with a non-empty body shows the red dot and sets isInvitation2. A 401 asks
                // MainActivity over RxBus to refresh the token, and any other code is shown as
                // "code:message".
                if (data.code() == 200) {

                    if (data.body().size() > 0) {
                        isInvitation2 = true;
                        binding.iv1.setVisibility(View.VISIBLE);

                    } else {
                        isInvitation2 = false;
                        binding.iv1.setVisibility(View.GONE);
                    }
                } else if (data.code() == 401) {
                    RxBus.get().post("MainActivity", "refreshToken");
                } else {
                    ToastUtil1.s(data.code() + ":" + data.message());
                }
            }

            //请求失败调用
            @Override
            public void onFailure(Call<List<FamilHomeBean>> call, Throwable data) {
                LogUtil.d("Throwable : " + data);
                dismissLoading();
            }
        });

    }

    private void updateUI(List<FamilHomeBean> list) {
        if (list != null && list.size() > 0) {
            isInvitation2 = true;
        } else {
            isInvitation2 = false;
        }
    }

}
