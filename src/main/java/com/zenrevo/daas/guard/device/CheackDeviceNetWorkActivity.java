/*
 * Shows the network signal quality of one device, chosen by the "deviceId" and "isZigbee" intent
 * extras. For Wi-Fi it asks the device once for its signal and shows one rated line. For Zigbee it
 * fetches the gateway's sub-device IDs into a pending list, then queries link quality one device
 * at a time, removing IDs as results cover them, and finally shows the collected entries in a
 * list. Each result or failure screen is posted one second after its callback. The bottom button's
 * text serves as state: while it reads "cancel" a tap closes the screen, otherwise a tap starts
 * detection again.
 */
package com.zenrevo.daas.guard.device;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingZigbeeLinkQualityBean;

import java.util.ArrayList;
import java.util.List;

public class CheackDeviceNetWorkActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Views and SDK handles are filled in onCreate and initView and shared by the detection
     * callbacks that update the screen.
     */
    private ImageView search_result, ivSearching;
    private Button btnCancelDistributionNet;
    private TextView tv_step_tip;
    RelativeLayout search_layout;
    LinearLayout loadingLayout;
    SmartRefreshLayout listLayout;
    IThingDevicePlugin plugin;
    IThingDevice mDevice;
    private RecyclerView recyclerView;
    private CheackDeviceNetWorkAdapter adapter;
    /**
     * Read from the intent before initView, because initView picks the title from it.
     */
    private boolean isZigbee;
    private String deviceId;
    /**
     * IDs of sub-devices still waiting for a link-quality result; index 0 is always the next one
     * queried.
     */
    private List<String> deviceIdlist = new ArrayList();
    /**
     * Non-gateway link-quality entries gathered across every query of one detection run; the
     * adapter shows this list.
     */
    private List<ThingZigbeeLinkQualityBean> thingZigbeeLinkQualityBeanList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheack_device_net_work);
        deviceId = getIntent().getStringExtra("deviceId");
        isZigbee = getIntent().getBooleanExtra("isZigbee", false);
        // Views must exist before either detection branch runs, since both change view visibility
        // and text right away.
        initView();
        if (isZigbee) {
            // Only the Zigbee path uses the plugin, and only the Wi-Fi path uses mDevice; the
            // other one stays null.
            plugin = PluginManager.service(IThingDevicePlugin.class);
            getSubDeviceList(deviceId);
        } else {
            mDevice = ThingHomeSdk.newDeviceInstance(deviceId);
            getDeviceWifiSignal();
        }
    }

    /**
     * Shows the searching state, then loads the gateway's sub-devices and starts the chain of
     * link-quality queries. IDs are appended to deviceIdlist, so a restart must clear it first, as
     * onClick does.
     */
    private void getSubDeviceList(String gwID) {
        loadingLayout.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.VISIBLE);
        search_result.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        btnCancelDistributionNet.setText(R.string.cancel);
        tv_step_tip.setText(R.string.detecting_network2);
        ThingHomeSdk.newGatewayInstance(gwID).getSubDevList(new IThingDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                for (DeviceBean deviceBean : deviceBeans) {
                    deviceIdlist.add(deviceBean.devId);
                }
                // A gateway with no sub-devices has nothing to measure, so it counts as a failed
                // detection.
                if (deviceIdlist.size() > 0) {
                    getZigbeeSignal(deviceIdlist.get(0));
                } else {
                    showDetectionFailure();
                }
            }

            @Override
            public void onError(String s, String s1) {
                showDetectionFailure();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Queries one device's link quality and, from the callback, queries the next pending ID, so
     * calls run strictly one after another. For example, with pending IDs A, B and C: if A's
     * result lists A and C, only B remains, B is queried next, and when that leaves the list empty
     * the collected entries are shown. If the plugin or ID is null, nothing is queried and the
     * screen stays in its searching state.
     */
    private void getZigbeeSignal(String deviceId) {
        IThingDevicePlugin plugin = this.plugin;
        if (plugin != null && deviceId != null) {
            plugin.getThingSmartDeviceInstance().queryZigbeeQli(deviceId, 5, new IThingDataCallback<ArrayList<ThingZigbeeLinkQualityBean>>() {
                @Override
                public void onSuccess(ArrayList<ThingZigbeeLinkQualityBean> strings) {
                    // Removes the queried ID by value, even if the result does not list it, so the
                    // chain always moves forward.
                    deviceIdlist.remove(deviceId);
                    for (ThingZigbeeLinkQualityBean thingZigbeeLinkQualityBean : strings) {
                        // One result can report several devices, and each one reported is dropped
                        // from the pending list so it is not queried again.
                        deviceIdlist.remove(thingZigbeeLinkQualityBean.getDeviceId());
                        // Gateway entries are left out of the list shown.
                        if (!thingZigbeeLinkQualityBean.getIsGateway().equals("true")) {
                            thingZigbeeLinkQualityBeanList.add(thingZigbeeLinkQualityBean);
                        }
                    }
                    if (deviceIdlist.size() > 0) {
                        getZigbeeSignal(deviceIdlist.get(0));
                    } else if (deviceIdlist.size() == 0) {
                        showSignalList();
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    if (deviceIdlist.size() == 0) {
                        showDetectionFailure();
                    } else {
                        // The failed query was for index 0, so dropping index 0 skips that device
                        // and the chain goes on with the rest.
                        deviceIdlist.remove(0);
                        if (deviceIdlist.size() > 0) {
                            getZigbeeSignal(deviceIdlist.get(0));
                        } else if (thingZigbeeLinkQualityBeanList.isEmpty()) {
                            showDetectionFailure();
                        } else {
                            showSignalList();
                        }
                    }
                }
            });
        }
    }

    /** After one second, the failure view with "detect again". */
    private void showDetectionFailure() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaves the loading area visible but swaps the searching animation for the static
                // result image and the failure text.
                loadingLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                search_layout.setVisibility(View.INVISIBLE);
                search_result.setVisibility(View.VISIBLE);
                search_result.setImageResource(R.drawable.signal);
                tv_step_tip.setText(R.string.detection_failure);
                btnCancelDistributionNet.setText(R.string.redetect);
            }
        }, 1000);
    }

    /** After one second, the list of the sub-devices' signals. */
    private void showSignalList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                btnCancelDistributionNet.setText(R.string.redetect);
                // Passes the same list object the queries fill, so the adapter renders every entry
                // collected in this run.
                adapter.setNewData(thingZigbeeLinkQualityBeanList);
            }
        }, 1000);
    }

    /**
     * 获取Wifi设备信号强度
     */
    private void getDeviceWifiSignal() {
        // Wi-Fi detection asks for a single value. Success and failure both show their result one
        // second after the callback.
        loadingLayout.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.VISIBLE);
        search_result.setVisibility(View.GONE);
        btnCancelDistributionNet.setText(R.string.cancel);
        tv_step_tip.setText(R.string.detecting_network);
        mDevice.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String signalStrength) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The value arrives as a string and is parsed and rated in showSignal.
                        showSignal(signalStrength);
                    }
                }, 1000);
            }

            @Override
            public void onError(String s, String s1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike showDetectionFailure, this path does not change loadingLayout or
                        // listLayout.
                        search_layout.setVisibility(View.INVISIBLE);
                        search_result.setVisibility(View.VISIBLE);
                        search_result.setImageResource(R.drawable.signal);
                        tv_step_tip.setText(R.string.detection_failure);
                        btnCancelDistributionNet.setText(R.string.redetect);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Parses the reported strength as an int, so a non-numeric string throws
     * NumberFormatException, and maps it to a rating suffix. The bands are below -100, [-100,-90),
     * [-90,-80), [-80,-70), [-70,-65) and [-65,-30]. For example, -85 falls in [-90,-80) and shows
     * the "badness" text. Values above -30 get the label with no rating.
     */
    private void showSignal(String signalStrength) {
        search_layout.setVisibility(View.INVISIBLE);
        search_result.setVisibility(View.VISIBLE);
        search_result.setImageResource(R.drawable.signal);
        int signal = Integer.valueOf(signalStrength);
        if (signal < -100) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.very_poor));//"信号很差"
        } else if (signal >= -100 && signal < -90) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.poor));//"信号差"
        } else if (signal >= -90 && signal < -80) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.badness));//"信号不好"
        } else if (signal >= -80 && signal < -70) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.acceptability));//, "信号可接受"
        } else if (signal >= -70 && signal < -65) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.tiptop));//"信号最佳"
        } else if (signal >= -65 && signal <= -30) {
            tv_step_tip.setText(getResources().getString(R.string.device_signal) + getResources().getString(R.string.excellent2));//"信号极佳"
        } else {
            tv_step_tip.setText(getResources().getString(R.string.device_signal));//"信号"
        }
        btnCancelDistributionNet.setText(R.string.redetect);
    }

    private void initView() {
        ivSearching = (ImageView) findViewById(R.id.iv_searching);
        // Plays the animated searching image shown while detection runs.
        GlideUtil.getInstance().loadLocalGifUrl(this, R.drawable.icon_searching, ivSearching);
        search_result = (ImageView) findViewById(R.id.search_result);
        ImageView ivBack = (ImageView) findViewById(R.id.imgBack);


        btnCancelDistributionNet = (Button) findViewById(R.id.btn_cancel_distribution_net);
        tv_step_tip = (TextView) findViewById(R.id.tv_step_tip);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        listLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);

        ivBack.setOnClickListener(this);
        btnCancelDistributionNet.setOnClickListener(this);
        TextView textTitle = findViewById(R.id.textTitle);
        // isZigbee is already set by onCreate, so the title matches the detection path.
        if (isZigbee) {
            textTitle.setText(R.string.check_device_zigbee);
        } else {
            textTitle.setText(R.string.check_device_wifi);
        }

        //初始化recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawableDivider = getResources().getDrawable(R.drawable.line);
        // 设置分隔线
        dividerItemDividerDecoration.setDrawable(drawableDivider);
        recyclerView.addItemDecoration(dividerItemDividerDecoration);
        // The adapter starts with no data and gets its list from showSignalList.
        adapter = new CheackDeviceNetWorkAdapter(this, null, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.btn_cancel_distribution_net) {
            // The button reads "cancel" only while a detection is running, because every result
            // path sets it to "redetect".
            if (btnCancelDistributionNet.getText().equals(getResources().getString(R.string.cancel))) {
                finish();
                return;
            }
            if (isZigbee) {
                // Both lists are cleared before restarting so IDs and entries from the last run do
                // not carry into the new one.
                deviceIdlist.clear();
                thingZigbeeLinkQualityBeanList.clear();
                getSubDeviceList(deviceId);
            } else {
                getDeviceWifiSignal();
            }
        }
    }

    private void showCancelDistributionPop() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle(getResources().getString(R.string.device_exit_the_detection));//"是否退出检测？"
        dialog.setCancelText(getResources().getString(R.string.main_no));//"否"
        dialog.setClickText(getResources().getString(R.string.yes));//"是"
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                btnCancelDistributionNet.setText(R.string.redetect);
                // The tag is set here but not read by any of the code in this document.
                btnCancelDistributionNet.setTag(true);
            }
        });
        dialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
