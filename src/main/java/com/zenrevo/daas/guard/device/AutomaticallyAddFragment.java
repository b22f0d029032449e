/*
 * Pairs sub-devices through a gateway from inside the add-device screen and then lets the user
 * place each paired device in a room. Tapping the link in the auto-search text resolves the
 * current home, from the SDK cache or over the network. Pairing then runs either through the
 * gateway id handed over by AddDeviceActivity or through a gateway the user picks in a dialog.
 * subDevActivator starts a gateway sub-device activator whose callbacks switch between the
 * searching, result-list and no-device layouts and append each paired device to the list. Tapping
 * a listed device opens a success dialog for renaming it and binding it to a room, after which a
 * refresh broadcast is sent and the activity closes. Separately, at view creation, the category
 * tree is loaded level by level into mDataList, and a shared counter detects when every
 * second-level request has answered.
 */
package com.zenrevo.daas.guard.device;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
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
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AutomaticallyAddFragment extends Fragment implements View.OnClickListener {

    private RecyclerView myRecy;
    private AutomaticallyAddAdapter adapter;
    private IThingActivator mTuyaGWSubActivator;
    /**
     * Gateway whose sub-device listener is currently registered; stays null until the first
     * pairing starts, so teardown code checks it before unregistering.
     */
    private IThingGateway mGateway;
    /**
     * Gateway id copied from the host activity; when it is non-empty, initData skips the gateway
     * picker and pairs through it directly, and retry falls back to it when no gateway was picked.
     */
    public String devId;
    private LinearLayout llSearch;
    private LinearLayout ll_no_device;

    private boolean isFromTuYaPage;

    /**
     * 自动搜索
     */
    private TextView tvAutoSearch;
    private TextView tvSearchState;

    /**
     * Gateway chosen in the picker dialog; retry prefers its id over devId so the same gateway is
     * searched again.
     */
    private DeviceBean bean;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private SelectRoomDialog mSelectRoomDialog;
    private ReNameDialog reNameDialog;
    private RelativeLayout rlRecycler;
    private RelativeLayout rlSearch;
    private ImageView ivSearching;

    /**
     * Home id from the fragment arguments; 0 means none was given, in which case the id stored
     * under "CurrentHomeId" in shared preferences is used instead.
     */
    private long homeId;

    /**
     * One entry per first-level category, appended in getDeviceLevelFirstData and completed by
     * index with third-level items in getDeviceLevelSecondData.
     */
    private List<DeviceTypeBean> mDataList= new ArrayList<>();
    /**
     * level1Size is the number of first-level categories, and count tallies second-level replies,
     * success or error, so count reaching level1Size marks the last reply.
     */
    private int level1Size = 0;
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_automanually_add_device, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {

        // Without arguments homeId stays 0, and the shared-preferences fallback in initData and
        // getHomeDetail decides the home.
        Bundle bundle = getArguments();
        if (bundle != null) {
            homeId = bundle.getLong("homeId");
        }

        view.findViewById(R.id.layoutTop).setVisibility(View.GONE);
        // Requires the host to be AddDeviceActivity, since the cast and the devId and
        // isFromTuYaPage fields are read from it.
        AddDeviceActivity activity = (AddDeviceActivity) getActivity();
        devId = activity.devId;

        isFromTuYaPage = activity.isFromTuYaPage;
        ivSearching = view.findViewById(R.id.iv_searching);
        tvAutoSearch = view.findViewById(R.id.tvAutoSearch);
        tvSearchState = view.findViewById(R.id.tvSearchState);
        llSearch = view.findViewById(R.id.llSearch);
        myRecy = view.findViewById(R.id.myRecy);
        rlRecycler = view.findViewById(R.id.rlRecycler);
        rlSearch = view.findViewById(R.id.rlSearch);
        ll_no_device = view.findViewById(R.id.ll_no_device);
        GlideUtil.getInstance().loadLocalGifUrl(getActivity(), R.drawable.icon_searching, ivSearching);

        // Both buttons share onClick, which dispatches on the view id.
        view.findViewById(R.id.btnDetermine).setOnClickListener(this::onClick);
        view.findViewById(R.id.btn_retry).setOnClickListener(this::onClick);


        // Category loading starts before the adapter exists; its callbacks touch only mDataList,
        // the counters and defaultWglist, never the views.
        getDeviceLevelFirstData();

        //列表展示
        myRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AutomaticallyAddAdapter();
        myRecy.setAdapter(adapter);
        // position indexes the paired-device list, and the device at that position is passed on
        // with its index so a later rename can update the same row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 添加网关成功，给网关添加别名
                getHomeDetail((DeviceBean) AutomaticallyAddFragment.this.adapter.getData().get(position), position);
            }
        });

        setAutoSearchView();
        // Built as HTML so one TextView shows the search-state text in black followed by the
        // network-status text in blue.
        String s = "<font color=\"#000000\">" + getResources().getString(R.string.txt_search_state) + "</font> <font color=\"#3366FF\">" + getResources().getString(R.string.distribution_network_status) + "</font>";
        tvSearchState.setText(Html.fromHtml(s));
    }


    //重试按钮设置
    private void setAutoSearchView() {
        // The search text is appended to the distribution text and found again with lastIndexOf,
        // so the clickable range always covers the appended copy even if the same words occur
        // earlier. For example "Tap " plus "search" gives "Tap search", start 4, end 10.
        String targetString = getString(R.string.device_distribution) + getString(R.string.device_search);
        String subString = getString(R.string.device_search);
        int startIndex = targetString.lastIndexOf(subString);
        int endIndex = startIndex + subString.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(targetString);
        //设置点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                initData();
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Over the same range, the paint is forced to blue and the underline turned off, so the
        // link looks like coloured text.
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3366ff"));
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAutoSearch.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the highlight colour
        // set next stops the pressed link from being tinted.
        tvAutoSearch.setMovementMethod(LinkMovementMethod.getInstance());
        tvAutoSearch.setHighlightColor(getResources().getColor(R.color.color_00000000));
    }


    private void initData() {

        // A non-zero homeId from the arguments wins over the stored preference, which itself
        // defaults to 0.
        long homeId = (long) SharedPreferencesUtils.getParam(getActivity(), "CurrentHomeId", 0L);
        if (this.homeId != 0) {
            homeId = this.homeId;
        }
        // The home comes from the SDK's cached data; when the cache returns null, the else branch
        // fetches it and repeats the same decision in the callback.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean != null) {
            // A role of 0 only shows the tip toast and starts no pairing.
            if (homeBean.getRole() == 0) {
                ToastUtil1.s(getActivity().getResources().getString(R.string.scan_qrcode_Tips));
            } else {
                List<DeviceBean> deviceList = homeBean.getDeviceList();
                List<DeviceBean> subList = new ArrayList<>();
                // Keeps only devices whose product id equals one of the two hard-coded ids; these
                // are the gateway candidates offered in the picker.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                            || deviceList.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                        subList.add(deviceList.get(i));
                    }
                }
                //根据devId弹弹出对应添加子设备频道
                if (TextUtils.isEmpty(devId)) {
                    if (subList.size() > 0) {
                        showSetPop(subList);
                    } else {
                        showSetPop();
                    }
                } else {
                    //不弹出子设备频道 直接根据devId去绑定设备
                    subDevActivator(devId);
                    // Switches to the searching layout and hides the auto-search link and the
                    // no-device layout until the activator reports back.
                    llSearch.setVisibility(View.VISIBLE);
                    tvAutoSearch.setVisibility(View.GONE);
                    ll_no_device.setVisibility(View.GONE);
                }
            }


        } else {
            // Cache miss: the home detail is fetched and the callback mirrors the cached branch,
            // while an error only shows the message.
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    if (bean.getRole() == 0) {
                        ToastUtil1.s(getActivity().getResources().getString(R.string.scan_qrcode_Tips));
                    } else {
                        List<DeviceBean> deviceList = bean.getDeviceList();
                        List<DeviceBean> subList = new ArrayList<>();
                        for (int i = 0; i < deviceList.size(); i++) {
                            if (deviceList.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim")
                                    || deviceList.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                                subList.add(deviceList.get(i));
                            }
                        }
                        //根据devId弹弹出对应添加子设备频道
                        if (TextUtils.isEmpty(devId)) {
                            if (subList.size() > 0) {
                                showSetPop(subList);
                            } else {
                                showSetPop();
                            }
                        } else {
                            //不弹出子设备频道 直接根据devId去绑定设备
                            subDevActivator(devId);
                            llSearch.setVisibility(View.VISIBLE);
                            tvAutoSearch.setVisibility(View.GONE);
                            ll_no_device.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);

                }
            });
        }
    }

    /**
     * Fallback when the home has no gateway candidates: nothing starts, the user only sees a
     * toast.
     */
    private void showSetPop() {
        ToastUtil1.s(getResources().getString(R.string.device_set_gateway_configure));
    }

    /**
     * Choosing a gateway stores it in bean for retry, starts pairing through it, shows the
     * searching layout and closes the picker.
     */
    public void showSetPop(List<DeviceBean> subList) {
        SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(getActivity(), subList);
        mSelectGateWayDialog.show();
        mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bean = subList.get(position);
                subDevActivator(bean.getDevId());
                llSearch.setVisibility(View.VISIBLE);
                tvAutoSearch.setVisibility(View.GONE);
                mSelectGateWayDialog.dismiss();
                ll_no_device.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Each call stops the previous activator and unregisters the previous sub-device listener,
     * then registers a new listener and replaces mTuyaGWSubActivator. The latest activator is
     * stopped in onDestroy or by the confirm button.
     */
    private void subDevActivator(String devId) {
        if (mTuyaGWSubActivator != null) {
            mTuyaGWSubActivator.stop();
        }
        if (mGateway != null) {
            mGateway.unRegisterSubDevListener();
        }
        // A fresh gateway instance is created for this id after the previous activator and
        // listener were torn down above.
        mGateway = ThingHomeSdk.newGatewayInstance(devId);
        //注册网关子设备监听回调
        mGateway.registerSubDevListener(new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String devId, String dpStr) {
                LogUtil.i("onSubDevDpUpdate nodeId：" + devId + "----dpStr:" + dpStr);
            }

            @Override
            public void onSubDevRemoved(String nodeId) {
                LogUtil.i("onSubDevRemoved  devId:" + nodeId);
            }

            @Override
            public void onSubDevAdded(String nodeId) {
                LogUtil.i("onSubDevAdded  devId:" + nodeId);
            }

            @Override
            public void onSubDevInfoUpdate(String nodeId) {
                LogUtil.i("onSubDevInfoUpdate  devId:" + nodeId);
            }

            @Override
            public void onSubDevStatusChanged(List<String> onlines, List<String> offlines) {
                LogUtil.i("onSubDevStatusChanged  onlines size:" + onlines.size() + "---offlines size : " + offlines.size());
            }
        });

        // The builder ties the activator to the gateway id, passes a timeout of 100 and installs
        // the listener that drives the layouts.
        ThingGwSubDevActivatorBuilder mThingGwSubDevActivatorBuilder = new ThingGwSubDevActivatorBuilder()
                .setDevId(devId)
                .setTimeOut(100)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String s, String s1) {
                        LogUtil.i("子设备配网失败 onError ：" + s + "---errorMsg:" + s1);
                        // Error code "1006" shows a dedicated string resource, and any other code
                        // shows the raw message; both paths then hide the search layouts and show
                        // the no-device layout with its retry button.
                        if ("1006".equals(s)) {
                            ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_confirm_distribution));
                        } else {
                            ToastUtil.showShort(getActivity(), "" + s1);
                        }


                        rlSearch.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        ll_no_device.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        LogUtil.i("配网成功");
                        rlRecycler.setVisibility(View.VISIBLE);
                        rlSearch.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        adapter.addData(deviceBean);
                    }

                    @Override
                    public void onStep(String s, Object o) {
                        LogUtil.i("子设备onStep step: " + s);
                    }
                });

        // The activator is created from the builder and started, and the reference is kept so
        // retry, confirm and onDestroy can stop it.
        mTuyaGWSubActivator = ThingHomeSdk.getActivatorInstance().newGwSubDevActivator(mThingGwSubDevActivatorBuilder);
        mTuyaGWSubActivator.start();

    }

    private void getHomeDetail(DeviceBean mDeviceBean, int position) {

        // Resolves the home exactly like initData, because the success dialog needs the home's
        // rooms for the room picker.
        long homeId = (long) SharedPreferencesUtils.getParam(getActivity(), "CurrentHomeId", 0L);
        if (this.homeId != 0) {
            homeId = this.homeId;
        }
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean != null) {
            showAddGateWaySucceedDialog(mDeviceBean, homeBean, position);
        } else {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LogUtil.i("getHomeDetail getDeviceList" + bean.getDeviceList().size());
                    showAddGateWaySucceedDialog(mDeviceBean, bean, position);
                }

                // A failed fetch does nothing, so the tap shows no dialog.
                @Override
                public void onError(String errorCode, String error) {
                }
            });
        }
    }


    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean homeBean, int position) {

        // Any success dialog still showing is dismissed before a new one replaces it, so at most
        // one is open and the room picker and rename flow always talk to the current one.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(getActivity(), mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // A room id of 0 or less skips binding, so the sure button does nothing until a
                // room has been chosen.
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
                showReNamePop(name, mDeviceBean.devId, position);
            }
        });
    }


    /**
     * On success it toasts, finishes AddSystemActivity through ActivityManager, broadcasts
     * "com.receive.ReGetHomeRoosDevice" with the device id and type 5, and finishes the host
     * activity.
     */
    private void bindDeviceToRoom(String devId, long roomId) {
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String errorMsg) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: " + errorMsg);
                ToastUtil.showShort(getActivity(), errorMsg);

            }

            @Override
            public void onSuccess() {

                ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_succeeded));
                //跳入主页刷新房屋数据
                ActivityManager.getInstance().finish(AddSystemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", devId);
                bundle.putInt("type", 5);
                Constants.getInstance().sendBroadcast(getActivity(), "com.receive.ReGetHomeRoosDevice", bundle);
                getActivity().finish();
            }
        });
    }


    private void showSelectRoomDialog(HomeBean bean) {
        // A home with no rooms shows a toast and opens no picker.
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
                // The picked room's name and id are handed to the success dialog; the id is what
                // its sure button later reports to onSureClick.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(position).getName(), bean.getRooms().get(position).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }


    private void showReNamePop(String oldName, String devId, int position) {
        // As with the success dialog, an open rename dialog is dismissed first so only one exists.
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        reNameDialog = new ReNameDialog(getActivity(), oldName);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String code) {
                // An empty name is rejected with a toast, and the early return keeps the dialog
                // open for another try.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_name_no_null));
                    return;
                }
                // The rename is requested on the device, and the dialog is dismissed right after
                // sending, before the result arrives.
                ThingHomeSdk.newDeviceInstance(devId).renameDevice(code, new IResultCallback() {
                    @Override
                    public void onError(String code, String errorMsg) {
                        ToastUtil.showShort(getActivity(), errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(getActivity(), getResources().getString(R.string.device_rename));
                        ((DeviceBean) adapter.getData().get(position)).setName(code);
                        adapter.notifyDataSetChanged();
                        mAddGateWaySucceedDialog.setDeviceName(code);
                        //自动通知添加设备
                        Constants.getInstance().sendBroadcast(getActivity(), "com.receive.ReGetHomeDetail");
                    }
                });
                reNameDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Confirm stops the current activator, finishes AddSystemActivity, broadcasts the refresh
        // without a bundle and closes the host activity.
        if (v.getId() == R.id.btnDetermine) {
            mTuyaGWSubActivator.stop();
            //跳入主页刷新房屋数据
            ActivityManager.getInstance().finish(AddSystemActivity.class);
            Intent intent = new Intent();
            Constants.getInstance().sendBroadcast(getActivity(), "com.receive.ReGetHomeRoosDevice");
            getActivity().finish();

        } else if (v.getId() == R.id.btn_retry) {
            // Retry searches again through the gateway picked in the dialog, or, if none was
            // picked, through devId from the activity.
            if (bean == null) {
                subDevActivator(devId);
            } else {
                subDevActivator(bean.getDevId());
            }
            llSearch.setVisibility(View.VISIBLE);
            tvAutoSearch.setVisibility(View.GONE);
            ll_no_device.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the activator and unregisters the gateway listener so neither keeps calling into a
        // destroyed fragment.
        if (mTuyaGWSubActivator != null) {
            mTuyaGWSubActivator.stop();
        }
        if (mGateway != null) {
            mGateway.unRegisterSubDevListener();
        }
    }


    /**
     * Starts empty and is replaced with a category entry's default list once every second-level
     * reply has arrived.
     */
    public List<CategoryLevelThirdBean> defaultWglist = new ArrayList<>();
    public void getDeviceLevelFirstData() {

        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeafultDeviceListData(
                new IResultResponse<CategoryResultBean>() {
            @Override
            public void onSuccess(@Nullable CategoryResultBean categoryResultBean) {
                LogUtil.i("categoryResultBean :" + JsonUtils.getJsonStr(categoryResultBean));
                // level1Size is set before any second-level request is sent, so the completion
                // check compares against the final count.
                level1Size = categoryResultBean.getLevel1List().size();

                // Every DeviceTypeBean is added before any second-level request starts, so index i
                // in mDataList matches the position i passed to each request; each bean receives
                // the result's default list.
                for (int i = 0; i < level1Size; i++) {
                    DeviceTypeBean mDeviceTypeBean = new DeviceTypeBean(categoryResultBean.getLevel1List().get(i), categoryResultBean.getDefaultWglist());
                    mDataList.add(mDeviceTypeBean);
                }
                // One request per first-level category; replies may come back in any order, which
                // is why completion is detected with count rather than by position.
                for (int i = 0; i < level1Size; i++) {
                    getDeviceLevelSecondData(categoryResultBean.getLevel1List().get(i),i);
                }
            }

            @Override
            public void onError(String code, String msg) {
                LogUtil.i("categoryResultBean :" + msg);
            }
        });
    }

    public void getDeviceLevelSecondData(CategoryLevelOneBean categoryLevelOneBean, int position) {
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelSecondData(categoryLevelOneBean.getLevel1Code(),
                categoryLevelOneBean.getType(),
                new IResultResponse<List<CategoryLevelTwoBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<CategoryLevelTwoBean> categoryLevelTwoBeans) {
                        // Only the first second-level group's third-level items are stored; a null
                        // or empty reply leaves the entry as it was.
                        if (categoryLevelTwoBeans != null && !categoryLevelTwoBeans.isEmpty()) {
                            mDataList.get(position).setCategoryLevelThirdBeans(categoryLevelTwoBeans.get(0).getLevel3Items());
                        }
                        // Counted whether or not data came back; with 3 categories, the third
                        // reply of any kind brings count to 3 and runs the final step.
                        count++;
                        if (count == level1Size) {
                            Log.e("forUrlBuilder", JsonUtils.getJsonStr(mDataList));
                            // Takes the default list from the entry at the position of whichever
                            // reply happened to arrive last.
                            defaultWglist = mDataList.get(position).getDefaultWglist();
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Errors also count, so a failed category does not keep later successes
                        // from reaching the completion check.
                        count++;
                        if (count == level1Size) {
                        }
                    }
                });
    }
}
