/*
 * Pairs a gateway in AP mode across five pages of one layout, switched by showPage. Every button
 * click routes through onClick, which moves forward page by page. The last step asks the home SDK
 * for an activator token and, only on success, starts activation with the entered Wi-Fi name and
 * password and the SN from the intent. A token failure, an activation error or a limit sends the
 * user back to the Wi-Fi input page, while activation callbacks light up the progress steps on the
 * search page. onDestroy stops any activation that was started.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityApModeBinding;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.WifiListPopup;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * 方法功能:AP(热点)模式添加网关
 * Pages in order: the phone joins the Wi-Fi (1), the gateway is reset (2), the phone joins the gateway's hotspot (3),
 * the Wi-Fi name and password are given (4), pairing (5). A code scanned on ScanLoginActivity brings the Wi-Fi
 * name and password (WF, WP) and the gateway's serial number (SN). A paired gateway opens AddGateWaySucceedActivity.
 */
public class APModeActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before initView reads it, so it is non-null in all later methods.
     */
    private ActivityApModeBinding binding;
    private String PID;
    /**
     * Serial number from the intent, passed as the activation's uuid. It is null when the intent
     * lacks it.
     */
    private String SN;
    private long homeId;
    private IThingActiveManager mActiveManager;
    private WifiListPopup mWifiListPopup;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApModeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        binding.layoutTop.textTitle.setText(getResources().getString(R.string.pairing_ap_mode));
        binding.layoutTop.imgBack.setOnClickListener(this);
        binding.tvToConnectNet2.setOnClickListener(this);
        binding.btnWifiConnected.setOnClickListener(this);
        binding.btnStartDistributionNet.setOnClickListener(this);
        binding.btnTipNext.setOnClickListener(this);
        binding.tvSettingWifi.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        // This cancel button sits on the search page and opens the same exit prompt the back arrow
        // shows during pairing.
        binding.llStartSearch5.btnCancelDistributionNet.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        PID = intent.getStringExtra("PID");
        SN = intent.getStringExtra("SN");
        // A missing homeId reads as 0, which getToken treats as absent.
        homeId = intent.getLongExtra("homeId", 0L);
        // The Wi-Fi of a scanned code is filled in; the user may still change it.
        binding.tvSettingWifi1.setText(intent.getStringExtra("WF"));
        binding.etWifiPassword.setText(intent.getStringExtra("WP"));
    }

    /** Shows one page and hides the others. */
    private void showPage(View page) {
        // Pages are compared by identity, so a view outside these five leaves all of them hidden.
        View[] pages = {binding.llToConnectWifi1, binding.llStartDistribution2, binding.llConnectWifiType3,
                binding.llInputWifiPage4, binding.llStartSearch5.getRoot()};
        for (View p : pages) {
            p.setVisibility(p == page ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            customReturn();
        } else if (id == R.id.tv_to_connect_net2) {
            // Opens the system Wi-Fi settings, and this page stays until the connected button is
            // pressed.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.btn_wifi_connected) {
            showPage(binding.llStartDistribution2);
        } else if (id == R.id.btn_start_distribution_net) {
            // Page 3 opens only once the checkbox is ticked. Otherwise a toast is shown and page 2
            // stays.
            if (binding.checkbox.isChecked()) {
                showPage(binding.llConnectWifiType3);
            } else {
                ToastUtil1.s(getResources().getString(R.string.device_confirm_flashes1));
            }
        } else if (id == R.id.btn_tip_next) {
            showPage(binding.llInputWifiPage4);
        } else if (id == R.id.tv_setting_wifi) {
            showWifiList();
        } else if (id == R.id.btn_next) {
            // The SSID is required after trimming, so a name of only spaces trims to empty and
            // keeps page 4 with a toast. The password is not checked and may be empty.
            if (TextUtils.isEmpty(binding.tvSettingWifi1.getText().toString().trim())) {
                ToastUtil1.s(getResources().getString(R.string.thing_activator_not_find_wifi));
                return;
            }
            // The search page and its animation start before the token request, so a token failure
            // leads back to page 4 from here.
            showPage(binding.llStartSearch5.getRoot());
            GlideUtil.getInstance().loadLocalGifUrl(this, R.drawable.icon_searching, binding.llStartSearch5.ivSearching);
            getToken();
        } else if (id == R.id.btn_cancel_distribution_net) {
            showCancelDistributionPop();
        }
    }

    /** The networks the phone last saw; a tap fills in the Wi-Fi name. */
    private void showWifiList() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The listener captures this list, so a tapped position indexes the same results the popup
        // was built from.
        List<ScanResult> list = wifiManager.getScanResults();
        mWifiListPopup = new WifiListPopup(this, list);
        mWifiListPopup.setOnItemClickListener(new WifiListPopup.WifiItemClickListener() {
            @Override
            public void onItemClick(int position) {
                binding.tvSettingWifi1.setText(list.get(position).SSID);
                mWifiListPopup.dismiss();
            }
        });
        mWifiListPopup.show();
    }

    private void getToken() {
        // A homeId from the intent wins over the stored CurrentHomeId, as on the wired screen.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        long id = homeId != 0 ? homeId : currentHomeId;
        ThingHomeSdk.getActivatorInstance().getActivatorToken(id, new IThingActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                startActive(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // String concatenation turns a null message into the text null. The user then
                // returns to page 4 to try again.
                ToastUtil1.s("" + errorMsg);
                showPage(binding.llInputWifiPage4);
            }
        });
    }

    private void startActive(String token) {
        // The SSID is trimmed but the password is sent exactly as typed, spaces included, and SN
        // is passed as the uuid.
        ThingDeviceActiveBuilder builder = new ThingDeviceActiveBuilder()
                .setContext(this)
                .setActiveModel(ThingDeviceActiveModeEnum.AP)
                .setSsid(binding.tvSettingWifi1.getText().toString().trim())
                .setPassword(binding.etWifiPassword.getText().toString())
                .setUuid(SN)
                .setToken(token)
                .setTimeOut(100);
        builder.setListener(new IThingMeshDeviceActiveListener() {
            @Override
            public void onFind(String devId) {
                // Marks the search step and its line as selected. Each callback lights only its
                // own step's views, so the page shows how far pairing got.
                binding.llStartSearch5.ivStepSearch.setSelected(true);
                binding.llStartSearch5.lineSearch.setSelected(true);
                binding.llStartSearch5.tvStepSearch.setSelected(true);
            }

            @Override
            public void onBind(String devId) {
                binding.llStartSearch5.lineSearchOver.setSelected(true);
                binding.llStartSearch5.ivStepRegisterServer.setSelected(true);
                binding.llStartSearch5.lineRegister.setSelected(true);
                binding.llStartSearch5.tvRegisterServer.setSelected(true);
            }

            @Override
            public void onActiveError(ThingDeviceActiveErrorBean errorBean) {
                LogUtil.i("AP onActiveError " + errorBean.getErrCode() + "---" + errorBean.getErrMsg());
                // The SDK code and message go only to the log, and the user sees a fixed string on
                // page 4. Activation does not restart until next is pressed again.
                ToastUtil1.s(getResources().getString(R.string.device_confirm_distribution));
                showPage(binding.llInputWifiPage4);
            }

            @Override
            public void onActiveSuccess(DeviceBean deviceBean) {
                binding.llStartSearch5.lineRegisterOver.setSelected(true);
                binding.llStartSearch5.ivDeviceInit.setSelected(true);
                binding.llStartSearch5.tvDeviceInit.setSelected(true);
                Intent intent = new Intent(APModeActivity.this, AddGateWaySucceedActivity.class);
                // The device goes over as a JSON string with the intent's homeId. That homeId is 0
                // when no extra came in, even if the token used the stored home.
                intent.putExtra("deviceBean", JsonUtils.getJsonStr(deviceBean));
                intent.putExtra("homeId", homeId);
                intent.putExtra("shouldBind", true);
                startActivity(intent);
                // Finishing removes this screen from the back stack, and onDestroy then stops the
                // active manager.
                finish();
            }

            @Override
            public void onActiveLimited(ThingDeviceActiveLimitBean limitBean) {
                ToastUtil1.s("" + limitBean.getErrorMsg());
                showPage(binding.llInputWifiPage4);
            }

            @Override
            public void onFinish() {
            }
        });
        // A new manager is created for each activation and kept in the field so onDestroy can stop
        // it.
        mActiveManager = ThingActivatorCoreKit.getActiveManager().newThingActiveManager();
        mActiveManager.startActive(builder);
    }

    private void customReturn() {
        // While the search page is visible, the back arrow asks before leaving, since leaving ends
        // pairing through onDestroy. On any other page it finishes at once.
        if (binding.llStartSearch5.getRoot().getVisibility() == View.VISIBLE) {
            showCancelDistributionPop();
        } else {
            finish();
        }
    }

    private void showCancelDistributionPop() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.device_exit_the_search));
        promptDialog.setCancelText(getResources().getString(R.string.main_no));
        promptDialog.setClickText(getResources().getString(R.string.yes));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the prompt and finishes, leaving onDestroy to stop the
                // activation.
                promptDialog.dismiss();
                finish();
            }
        });
        promptDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when pairing never started, for instance when the token request failed or next was
        // never pressed.
        if (mActiveManager != null) {
            mActiveManager.stopActive();
        }
    }
}
