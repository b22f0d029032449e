/*
 * Lets the user search the local network for wired gateways and activate one into a home. Intent
 * extras supply a product id, used to load tip text and to filter found gateways, and an optional
 * home id. Ticking the checkbox and pressing start registers a search listener and a 100-tick
 * timeout. Each matching gateway has its product config fetched once per product key and becomes a
 * list row. Tapping a row's add button disables that row, fetches a token and starts a gateway
 * activator. Success opens the success screen. Errors, the loading dialog's dismiss listener and
 * onDestroy re-enable rows or stop the activator, guided by isStartDistribution and
 * currentPosition.
 */
package com.zenrevo.daas.guard.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.bean.CustomGatewayBean;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IGwSearchListener;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 方法功能:扫描有线网关
 */
public class WiredModeActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Created on the first start press in findDeviice; its listener is unregistered in onDestroy.
     */
    private IThingGwSearcher mTuyaGwSearcher;
    //已经扫描到的且在云端已经有配置的设备
    private List<CustomGatewayBean> customGatewayBeanList = new ArrayList<>();
    //按productKey缓存产品配置信息
    private Map<String, ConfigProductInfoBean> configMap = new HashMap<>();
    /**
     * Rebuilt for every fetched token in initDistributionNetwork, so a second tapped row replaces
     * the reference to the first activator.
     */
    private IThingActivator mIThingActivator;
    /**
     * True only between mIThingActivator.start() and a stop through the dismiss listener or a successful activation.
     */
    private boolean isStartDistribution;//标记开始配网
    private AddGateWayAdapter mAddGateWayAdapter;
    private List<DeviceBean> subList;
    private LinearLayout llStartTip;
    private TextView tvAddDeviceTip;
    private ImageView ivAddDevice;
    private LinearLayout llStartSearch;
    private ImageView ivSearching;
    private LinearLayout llhasDevice;
    private RecyclerView myRecy;
    private CheckBox checkbox;
    private Button btnStartDistributionNet;
    private Button btnCancelDistributionNet;
    private TextView tip;
    /**
     * Product id from the intent; when null or empty no tip lookup is made, and findDeviice treats
     * it as not equal to the fixed key.
     */
    private String PID;
    /**
     * 0 means no home id was passed, in which case getTOKEN falls back to the saved CurrentHomeId.
     */
    private long homeId;
    private List<CategoryLevelThirdBean> mDefaultWglist;
    /**
     * Adapter index of the last tapped add button, -1 until a tap; the dismiss listener uses it to
     * re-enable that row.
     */
    private int currentPosition = -1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_mode);
        initView();
        initData();
    }

    private void initData() {
        PID = getIntent().getStringExtra("PID");
        // Defaults to 0 when the extra is absent.
        homeId = getIntent().getLongExtra("homeId", 0l);
        if (!TextUtils.isEmpty(PID)) {
            getDeviceLevelThirdDetailData();
        }
    }

    /**
     * Walks the list in order and applies only the first entry with that exact name; a null list
     * or no match leaves the views unchanged.
     */
    private void showViewDefaultWgTip(List<CategoryLevelThirdBean> list) {
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                //按名称匹配有线网关
                if (list.get(i).getName().equals("有线网关")) {
                    showView(list.get(i));
                    return;
                }
            }
        }

    }

    private void getDeviceLevelThirdDetailData() {
        // Success fills the tip views through showView.
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelThirdDetailData(1, PID, new IResultResponse<CategoryLevelThirdBean>() {
            @Override
            public void onSuccess(CategoryLevelThirdBean categoryLevelThirdBean) {
                LogUtil.i("categoryLevelThirdBean --- " + JsonUtils.getJsonStr(categoryLevelThirdBean));
                showView(categoryLevelThirdBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failure is only logged, so the layout's default tip text and icon stay in place.
                LogUtil.i("categoryLevelThirdBean --- " + errorMessage);
            }
        });
    }

    /**
     * Each of the three display fields is applied only when non-empty, so any missing one keeps
     * the layout default; a null display object changes nothing.
     */
    private void showView(CategoryLevelThirdBean categoryLevelThirdBean) {
        if (categoryLevelThirdBean.getDisplay() != null) {
            if (!TextUtils.isEmpty(categoryLevelThirdBean.getDisplay().getWcTip())) {
                tvAddDeviceTip.setText(categoryLevelThirdBean.getDisplay().getWcTip());
            }
            if (!TextUtils.isEmpty(categoryLevelThirdBean.getDisplay().getWcTipIconUrl())) {
                Glide.with(this).load(categoryLevelThirdBean.getDisplay().getWcTipIconUrl()).into(ivAddDevice);
            }
            if (!TextUtils.isEmpty(categoryLevelThirdBean.getDisplay().getWcAddBtText())) {
                tip.setText(categoryLevelThirdBean.getDisplay().getWcAddBtText());
            }
        }

    }

    /**
     * Gateways are filtered against PID. With PID equal to the fixed key, only gateways carrying
     * that key are accepted. With any other PID, only gateways with a different key are accepted.
     * Each accepted find cancels the timeout timer and goes to getNameCoin.
     */
    private void findDeviice() {
        mTuyaGwSearcher = ThingHomeSdk.getActivatorInstance().newThingGwActivator().newSearcher();
        mTuyaGwSearcher.registerGwSearchListener(new IGwSearchListener() {
            @Override
            public void onDevFind(HgwBean gwDevResp) {
                LogUtil.i("findDeviice --- onDevFind");
                if ("tvnqrkpbeyf9want".equals(PID)) {
                    if (gwDevResp.productKey.equals("tvnqrkpbeyf9want")) {
                        // timer is null only if startTime has not run yet; a Timer cannot be
                        // rescheduled after cancel, so the timeout stays off from here on.
                        if (timer != null) {
                            timer.cancel();
                        }
                        getNameCoin(gwDevResp);
                    }
                } else {
                    if (!gwDevResp.productKey.equals("tvnqrkpbeyf9want")) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        getNameCoin(gwDevResp);
                    }
                }
            }
        });
        // The timeout starts after the listener is registered, so it counts from the moment
        // searching begins.
        startTime();
    }

    /**
     * Shows the loading dialog first and hooks its dismissal, then requests a token for the chosen
     * home; activation only begins inside the token success callback.
     */
    private void getTOKEN(HgwBean hgwBean, int position) {
        this.showLoading();
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs only while an activation is marked as running, e.g. when an activator error
                // dismisses the dialog before isStartDistribution is cleared; a successful
                // activation clears the flag first, so its row is not re-enabled.
                if (currentPosition != -1 && isStartDistribution) {
                    mAddGateWayAdapter.getData().get(currentPosition).isEnable = true;
                    // The row refresh is posted 900 ms later rather than done immediately.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAddGateWayAdapter.notifyItemChanged(currentPosition);
                        }
                    }, 900);
                }
                // Stops the running activator and clears the flag, so a later dismissal does
                // nothing here.
                if (mIThingActivator != null && isStartDistribution) {
                    mIThingActivator.stop();
                    isStartDistribution = false;
                }
            }
        });
        // The saved value is read with a default of 0L and cast to long; an explicit homeId from
        // the intent takes precedence.
        long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
        if (homeId != 0) {
            CurrentHomeId = homeId;
        }
        ThingHomeSdk.getActivatorInstance().getActivatorToken(CurrentHomeId, new IThingActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                LogUtil.i("getTOKEN onSuccess " + token);
                initDistributionNetwork(hgwBean, token, position);
                ThingSmartNetWork.setAbbTokenBizDataModel(false);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i("getTOKEN onFailure errorCode: " + s + "---errorMsg: " + s1);
                dismissLoading();
                ToastUtil1.s(""+s1);
                mAddGateWayAdapter.getData().get(position).isEnable = true;
                mAddGateWayAdapter.notifyItemChanged(position);
                ThingSmartNetWork.setAbbTokenBizDataModel(false);
            }
        });
    }

    private void initDistributionNetwork(HgwBean hgwBean, String token, int position) {
        // The builder receives the token, a timeout of 100, this activity as context and the found
        // gateway's HgwBean.
        mIThingActivator = ThingHomeSdk.getActivatorInstance().newGwActivator(new ThingGwActivatorBuilder()
                .setToken(token)
                .setTimeOut(100L)//配网时间
                .setContext(this)
                .setHgwBean(hgwBean)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("initDistributionNetwork onError--- errorCode: " + errorCode + "---errorMsg: " + errorMsg);
                        dismissLoading();
                        // Error code "1006" shows the device_confirm_distribution text and closes
                        // the screen; any other code shows the SDK's message instead.
                        if ("1006".equals(errorCode)) {
                            ToastUtil.showShort(WiredModeActivity.this, getResources().getString(R.string.device_confirm_distribution));
                            finish();
                        } else {
                            ToastUtil.showShort(WiredModeActivity.this, "" + errorMsg);
                        }
                        // The row is re-enabled in both branches, even when finish() has already
                        // been requested.
                        mAddGateWayAdapter.getData().get(position).isEnable = true;
                        mAddGateWayAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        LogUtil.i("initDistributionNetwork onActiveSuccess " + devResp.name + "---devId:" + devResp.devId);
                        // Cleared before dismissLoading so the dismiss listener neither stops the
                        // activator nor re-enables the row.
                        isStartDistribution = false;
                        dismissLoading();
                        //配网成功并在云端绑定注册成功后自动回调
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                turnToAddGateWaySucceedActivity(devResp);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        LogUtil.i("initDistributionNetwork onStep step:" + step);
                        LogUtil.i("initDistributionNetwork onStep data:" + data);
                    }
                }));
        // Starts only while the row is still disabled from the tap; if the row was re-enabled in
        // the meantime, the activator is built but not started.
        if (!mAddGateWayAdapter.getData().get(position).isEnable) {
            mIThingActivator.start();
            isStartDistribution = true;
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_wired_mode));
        //开始扫描前提示
        llStartTip = (LinearLayout) findViewById(R.id.ll_start_tip);
        tvAddDeviceTip = (TextView) findViewById(R.id.tvAddDeviceTip);
        ivAddDevice = findViewById(R.id.ivAddDeviceTip);
        //开始扫描
        llStartSearch = (LinearLayout) findViewById(R.id.ll_start_search);
        ivSearching = findViewById(R.id.iv_searching);
        //查找到设备或扫描到后展示头像
        llhasDevice = (LinearLayout) findViewById(R.id.llhasDevice);
        myRecy = (RecyclerView) findViewById(R.id.myRecy);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        btnStartDistributionNet = (Button) findViewById(R.id.btn_start_distribution_net);
        btnCancelDistributionNet = (Button) findViewById(R.id.btn_cancel_distribution_net);
        btnStartDistributionNet.setOnClickListener(this);
        btnCancelDistributionNet.setOnClickListener(this);
        tip = (TextView) findViewById(R.id.tip);
        mAddGateWayAdapter = new AddGateWayAdapter();
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        // customGatewayBeanList is handed to the adapter here, and getNameCoin appends to this
        // same list before calling notifyDataSetChanged.
        mAddGateWayAdapter.setNewData(customGatewayBeanList);
        myRecy.setAdapter(mAddGateWayAdapter);
        mAddGateWayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button inside a row reacts. The row is disabled and refreshed
                // before the token request, so it cannot start a second activation while the first
                // is pending.
                if (view.getId() == R.id.tvAddDevice) {
                    currentPosition = position;
                    mAddGateWayAdapter.getData().get(position).isEnable = false;
                    mAddGateWayAdapter.notifyItemChanged(position);
                    getTOKEN(mAddGateWayAdapter.getData().get(position).hgwBean, position);
                }
            }
        });
    }


    /**
     * task, timer and time back the search timeout; time is never reset, so it keeps counting from
     * its last value.
     */
    private TimerTask task;
    private Timer timer;
    private int time = 0;

    /**
     * First tick after 1000 ms, then one each second. Each tick increments time on the UI thread.
     * On the tick where time becomes exactly 100, about 100 s after start, a toast is shown and
     * the screen closes. Later ticks pass 100 without firing again, until onDestroy cancels the
     * timer.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {   //TimerTask运行在子线程,需切回主线程操作界面
                    @Override
                    public void run() {
                        time++;
                        if (time == 100) {
                            ToastUtil.showShort(WiredModeActivity.this, getResources().getString(R.string.device_confirm_distribution));
                            finish();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            customReturn();
        } else if (id == R.id.btn_start_distribution_net) {//开始配网
            // Searching starts only with the checkbox ticked; otherwise a long toast with
            // device_confirm_ethernet is shown and nothing else happens.
            if (checkbox.isChecked()) {
                llStartTip.setVisibility(View.GONE);
                llStartSearch.setVisibility(View.VISIBLE);
                // Swaps the start tips for the searching view with an animated gif before the
                // search begins.
                GlideUtil.getInstance().loadLocalGifUrl(this, R.drawable.icon_searching, ivSearching);
                findDeviice();
            } else {
                ToastUtil.show(WiredModeActivity.this, getResources().getString(R.string.device_confirm_ethernet), Toast.LENGTH_LONG);
            }
        } else if (id == R.id.btn_cancel_distribution_net) {//取消配网
            showCancelDistributionPop();
        }
    }

    /**
     * Both branches pass the device as JSON plus homeId and close this screen. They differ only in
     * shouldBind, which is false for a device whose product id equals the fixed key and true for
     * every other product.
     */
    private void turnToAddGateWaySucceedActivity(DeviceBean devResp) {
        if ("tvnqrkpbeyf9want".equals(devResp.getProductRefBean().getProductId())) {
            Intent intent = new Intent(this, AddGateWaySucceedActivity.class);
            intent.putExtra("deviceBean", JsonUtils.getJsonStr(devResp));
            intent.putExtra("homeId", homeId);
            intent.putExtra("shouldBind", false);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, AddGateWaySucceedActivity.class);
            intent.putExtra("deviceBean", JsonUtils.getJsonStr(devResp));
            intent.putExtra("shouldBind", true);
            intent.putExtra("homeId", homeId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back asks for confirmation only while the searching view is visible; once getNameCoin swaps
     * to the device list, back closes the screen directly.
     */
    private void customReturn() {
        if (llStartSearch.getVisibility() == View.VISIBLE) {
            showCancelDistributionPop();
        } else {
            finish();
        }
    }

    /**
     * 显示退出配网
     */
    private void showCancelDistributionPop() {
        PromptDialog promptDialog = new PromptDialog(WiredModeActivity.this);
        promptDialog.setTitle(getResources().getString(R.string.device_exit_the_search));
        promptDialog.setCancelText(getResources().getString(R.string.main_no));
        promptDialog.setClickText(getResources().getString(R.string.yes));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming stops any activator that has been built, whether or not it was
                // started, then closes the screen.
                promptDialog.dismiss();
                if (mIThingActivator != null) {
                    mIThingActivator.stop();
                }
                finish();
            }
        });
        promptDialog.show();
    }

    /**
     * Builds a row from a found gateway and its product config. A cached config is used at once.
     * Otherwise the config is fetched, stored under the product key, and the searching view is
     * swapped for the list before the row is added. Every row starts enabled.
     */
    public void getNameCoin(HgwBean gwDevResp) {

        // The cache is only filled in the fetch callback, so two finds of a new product key that
        // arrive before the first reply both trigger a fetch.
        if (configMap.containsKey(gwDevResp.productKey)) {
            CustomGatewayBean customGatewayBean = new CustomGatewayBean();
            customGatewayBean.configProductInfoBean = configMap.get(gwDevResp.productKey);
            customGatewayBean.hgwBean = gwDevResp;
            customGatewayBean.isEnable = true;
            customGatewayBeanList.add(customGatewayBean);
            mAddGateWayAdapter.notifyDataSetChanged();
        } else {
            ThingHomeSdk.getActivatorInstance().getActivatorDeviceInfo(gwDevResp.getProductKey(),
                    "",
                    "",  // 可选参数，可以不输。
                    new IThingDataCallback<ConfigProductInfoBean>() {
                        @Override
                        public void onSuccess(ConfigProductInfoBean bean) {
                            configMap.put(gwDevResp.productKey, bean);
                            llStartSearch.setVisibility(View.GONE);
                            llhasDevice.setVisibility(View.VISIBLE);
                            CustomGatewayBean customGatewayBean = new CustomGatewayBean();
                            customGatewayBean.configProductInfoBean = bean;
                            customGatewayBean.hgwBean = gwDevResp;
                            customGatewayBean.isEnable = true;
                            customGatewayBeanList.add(customGatewayBean);
                            mAddGateWayAdapter.notifyDataSetChanged();
                        }

                        // A failed config fetch adds no row and leaves the searching view showing,
                        // so the timeout can still close the screen if no other gateway is added.
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                        }
                    });
        }

    }

    /**
     * Unregisters the search listener, stops the activator only if one is marked running, releases
     * it, then cancels the timer so no tick runs finish() on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTuyaGwSearcher != null) {
            mTuyaGwSearcher.unRegisterGwSearchListener();
        }
        if (mIThingActivator != null) {
            if (isStartDistribution) {
                mIThingActivator.stop();
            }
            mIThingActivator.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
