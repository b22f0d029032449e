/*
 * Guides a reset device onto the home Wi-Fi through its own hotspot. Button taps in onClick move
 * through five page layouts with showPages, which shows the given pages and hides the rest. The
 * next tap fetches an activation token for the home, and startActive then runs an AP-mode
 * activation with the entered Wi-Fi name and password. Its callbacks light the step views on the
 * search page. Errors and limits send the user back to the Wi-Fi pages; success posts the device
 * on RxBus, then finishes the add-device screens and this one.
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

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityDeviceResetBinding;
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
 * 通用配网:复位设备后经设备热点配网 (pid "123456" of the manual list).
 * Pages in order: the phone joins the Wi-Fi (1), the device is reset (2), the phone joins the device's hotspot and
 * the Wi-Fi name and password are given (3 and 4 on one page), pairing (5). A paired device goes to the devices tab,
 * where it is named and put in a room, as a device added by QR code.
 */
public class DeviceResetActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * View binding for all five pages; the search page is a nested binding reached through
     * llStartSearch5.
     */
    private ActivityDeviceResetBinding binding;
    private long homeId;
    /**
     * Latest activation manager, set only once pairing starts, so it stays null if the user leaves
     * before tapping next; onDestroy stops it.
     */
    private IThingActiveManager mActiveManager;
    private WifiListPopup mWifiListPopup;

    /**
     * No presenter: the screen calls the pairing SDK directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceResetBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // 0 when no home was given: the stored CurrentHomeId is used then.
        homeId = getIntent().getLongExtra("homeId", 0L);
        binding.layoutTop.textTitle.setText(getResources().getString(R.string.general_distribution_network));
        // Every button goes to onClick, which tells them apart by view id.
        binding.layoutTop.imgBack.setOnClickListener(this);
        binding.goConnect.setOnClickListener(this);
        binding.btnWifiConnected.setOnClickListener(this);
        binding.btnStartDistributionNet.setOnClickListener(this);
        binding.tvSettingWifi.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.llStartSearch5.btnCancelDistributionNet.setOnClickListener(this);
    }

    /** Shows the given pages and hides the others. */
    private void showPages(View... shown) {
        // Each page is compared by reference with the given views. So showPages(page3, page4)
        // shows both on one screen and hides pages 1, 2 and 5, and a call with no views hides all
        // five.
        View[] pages = {binding.llToConnectWifi1, binding.llStartDistribution2, binding.llConnectWifiType3,
                binding.llInputWifiPage4, binding.llStartSearch5.getRoot()};
        for (View p : pages) {
            boolean visible = false;
            for (View s : shown) {
                visible |= p == s;
            }
            p.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            // Leaving during pairing needs confirmation, because finishing stops the running
            // activation in onDestroy; on earlier pages back just closes.
            if (binding.llStartSearch5.getRoot().getVisibility() == View.VISIBLE) {
                showCancelDistributionPop();
            } else {
                finish();
            }
        } else if (id == R.id.go_connect) {
            // Only opens the system Wi-Fi settings; the page does not change until the user comes
            // back and taps the connected button.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.btn_wifi_connected) {
            showPages(binding.llStartDistribution2);
        } else if (id == R.id.btn_start_distribution_net) {
            // The checkbox confirms the device was reset; pages 3 and 4 then share one screen.
            if (binding.checkbox.isChecked()) {
                showPages(binding.llConnectWifiType3, binding.llInputWifiPage4);
            } else {
                ToastUtil1.s(getResources().getString(R.string.device_confirm_flashes1));
            }
        } else if (id == R.id.tv_setting_wifi) {
            showWifiList();
        } else if (id == R.id.btn_next) {
            // Two checks come before pairing: the hotspot checkbox and a non-blank Wi-Fi name; the
            // password is not checked and may be empty.
            if (!binding.verify.isChecked()) {
                ToastUtil1.s(getResources().getString(R.string.pairing_hotspot_connected));
                return;
            }
            if (TextUtils.isEmpty(binding.tvSettingWifi1.getText().toString().trim())) {
                ToastUtil1.s(getResources().getString(R.string.thing_activator_not_find_wifi));
                return;
            }
            // Page 5 and its animation appear before the token request, so the wait for the server
            // is shown as part of the search.
            showPages(binding.llStartSearch5.getRoot());
            GlideUtil.getInstance().loadLocalGifUrl(this, R.drawable.icon_searching, binding.llStartSearch5.ivSearching);
            getToken();
        } else if (id == R.id.btn_cancel_distribution_net) {
            showCancelDistributionPop();
        }
    }

    /** The networks the phone last saw; a tap fills in the Wi-Fi name. */
    private void showWifiList() {
        // getScanResults returns the last scan the system kept and starts no new one, so the list
        // can be empty or out of date.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = wifiManager.getScanResults();
        mWifiListPopup = new WifiListPopup(this, list);
        mWifiListPopup.setOnItemClickListener(new WifiListPopup.WifiItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list captured above is the one the popup shows, so the tapped position
                // indexes it directly.
                binding.tvSettingWifi1.setText(list.get(position).SSID);
                mWifiListPopup.dismiss();
            }
        });
        mWifiListPopup.show();
    }

    private void getToken() {
        // If no home id came in the intent, the stored one is used; a missing stored value reads
        // as 0L and is passed on as it is.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId != 0 ? homeId : currentHomeId, new IThingActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                startActive(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtil1.s("" + errorMsg);
                showPages(binding.llConnectWifiType3, binding.llInputWifiPage4);
            }
        });
    }

    private void startActive(String token) {
        // The SSID is trimmed, as in the check in onClick, but the password goes as typed, spaces
        // included.
        ThingDeviceActiveBuilder builder = new ThingDeviceActiveBuilder()
                .setContext(this)
                .setActiveModel(ThingDeviceActiveModeEnum.AP)
                .setSsid(binding.tvSettingWifi1.getText().toString().trim())
                .setPassword(binding.etWifiPassword.getText().toString())
                .setToken(token)
                .setTimeOut(100);
        builder.setListener(new IThingMeshDeviceActiveListener() {
            // The progress callbacks only mark step views selected, each one adding to the last:
            // found lights the search step, bound lights the register step, and success lights the
            // init step.
            @Override
            public void onFind(String devId) {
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
                LogUtil.i("reset onActiveError " + errorBean.getErrCode() + "---" + errorBean.getErrMsg());
                ToastUtil1.s(getResources().getString(R.string.device_confirm_distribution));
                showPages(binding.llConnectWifiType3, binding.llInputWifiPage4);
            }

            @Override
            public void onActiveSuccess(DeviceBean deviceBean) {
                binding.llStartSearch5.lineRegisterOver.setSelected(true);
                binding.llStartSearch5.ivDeviceInit.setSelected(true);
                binding.llStartSearch5.tvDeviceInit.setSelected(true);
                // Closes the add-device screens behind this one and hands the device, as JSON, to
                // any listener on the turnToDeviceFragment topic before this screen finishes.
                ActivityManager.getInstance().finish(AddDeviceActivity.class);
                ActivityManager.getInstance().finish(AddSystemActivity.class);
                RxBus.get().post("turnToDeviceFragment", JsonUtils.getJsonStr(deviceBean));
                finish();
            }

            @Override
            public void onActiveLimited(ThingDeviceActiveLimitBean limitBean) {
                ToastUtil1.s("" + limitBean.getErrorMsg());
                showPages(binding.llConnectWifiType3, binding.llInputWifiPage4);
            }

            @Override
            public void onFinish() {
            }
        });
        // A new manager is made each time pairing starts; the field keeps it for onDestroy.
        mActiveManager = ThingActivatorCoreKit.getActiveManager().newThingActiveManager();
        mActiveManager.startActive(builder);
    }

    private void showCancelDistributionPop() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.device_exit_the_search));
        promptDialog.setCancelText(getResources().getString(R.string.main_no));
        promptDialog.setClickText(getResources().getString(R.string.yes));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the yes button gets an action here: it closes the dialog and then the
                // screen, whose onDestroy stops pairing.
                promptDialog.dismiss();
                finish();
            }
        });
        promptDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when next was never reached; otherwise any running activation is stopped as the
        // screen goes away.
        if (mActiveManager != null) {
            mActiveManager.stopActive();
        }
    }
}
