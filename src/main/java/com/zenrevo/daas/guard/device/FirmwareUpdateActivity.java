/*
 * Shows a device's firmware versions and drives its over-the-air upgrade through an OTA instance
 * from the home SDK. initView resolves the DeviceBean from the "deviceID" extra. initData then
 * builds the OTA instance, wires the auto-upgrade switch and reads the switch state. Only after
 * that read succeeds does it fetch version info and register the progress listener. Listener
 * callbacks post text to the main-thread Handler, which updates the upgrade button and, on
 * completion (what 2), fetches the versions again. The flags upgrade, autoState, upgradeStatus and
 * newest are shared by the button click, the switch listener and the SDK callbacks, so each holds
 * whatever the last of these wrote.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityFirmwareUpdateBinding;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;

import java.util.List;

/**
 * 设备更新  OTA升级
 */
public class FirmwareUpdateActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityFirmwareUpdateBinding binding;
    private String deviceId;
    private DeviceBean deviceBean;
    /**
     * Null until initData runs with a resolved DeviceBean. It is set to null and rebuilt after a
     * successful upgrade, and the update button checks it for null before starting.
     */
    private IThingOta tuyaOta;
    /**
     * Set when the button starts an upgrade and cleared by the failure callbacks and the
     * foreground timeout, so repeated taps don't call startOta again meanwhile.
     */
    private boolean upgrade;//是否在升级中
    /**
     * Holds the SDK auto-upgrade switch, 1 for on and 0 for off. The switch listener compares it
     * with the new checked state to tell a real toggle from a setChecked that changes nothing.
     */
    private int autoState = 0;//是否是自动更新
    /**
     * Set true when getOtaInfo reports any item with status 1 or 2, and nothing here sets it back
     * to false. It decides whether toggling the switch shows or hides llHasUpdate.
     */
    boolean upgradeStatus;//是否有有未更新的版本
    /**
     * Set in onPause and cleared by the success and failure callbacks. onTimeout uses it to treat
     * a timeout hit while in the background as stale instead of reporting it.
     */
    private boolean isToBackGroud;//是否到后台
    /**
     * Becomes 1 only when getOtaInfo finds no upgradable item and is never reset here. The switch
     * listener keeps autoState in step with the switch either way.
     */
    private int newest = 0;//是否最新版本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirmwareUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView must run first because it fills deviceBean, which initData needs to build the
        // OTA instance.
        initView();
        initData();
    }

    /**
     * Created by the no-argument constructor during construction on the main thread, so its
     * messages are handled there. msg.obj is the button text, and any non-empty text also stops
     * the spinner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = (String) msg.obj;
            if (!TextUtils.isEmpty(string)) {
                setImagviewProgressShow(false);
                binding.tvUpdate.setText(string);
                binding.tvUpdate.setVisibility(View.VISIBLE);
            }
            // what 2 marks a finished upgrade: hide the has-update row and fetch the version info
            // again with the rebuilt OTA instance.
            if (msg.what == 2) {
                binding.llHasUpdate.setVisibility(View.GONE);
                getDeviceUpdateInfo();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isToBackGroud = true;
    }

    private void initData() {
        // With no DeviceBean nothing is wired, so tuyaOta stays null and the update button does
        // nothing.
        if (deviceBean == null) {
            LogUtil.d("deviceBean is null");
            return;
        } else {
            // Bluetooth and Zigbee sub-devices need their mesh and node ids for the OTA instance,
            // while other devices use the device id alone.
            if (deviceBean.isBluetooth() || deviceBean.isZigBeeSubDev()) {
                tuyaOta = ThingHomeSdk.newOTAInstance(deviceBean.getMeshId(), deviceBean.devId, deviceBean.getNodeId());
            } else {
                tuyaOta = ThingHomeSdk.newOTAInstance(deviceBean.devId);
            }
        }
        binding.switchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int finalState;
                // Only a real change goes on: checked while autoState is 0, or unchecked while it
                // is 1. Otherwise the listener returns, which makes the setChecked calls after the
                // initial state read and after an error rollback do nothing.
                if (autoState == 1 && !isChecked) {
                    finalState = 0;
                    // Manual updates are offered only while auto-upgrade is off, so turning it off
                    // reveals the has-update row when an update exists.
                    if (upgradeStatus)
                        binding.llHasUpdate.setVisibility(View.VISIBLE);
                } else if (autoState == 0 && isChecked) {
                    finalState = 1;
                    if (upgradeStatus)
                        binding.llHasUpdate.setVisibility(View.GONE);
                } else {
                    return;
                }
                // autoState is updated before the request, so quick repeated toggles compare
                // against the new state. An SDK error sets it and the switch back.
                if (newest == 0) {
                    if (finalState == 1) {
                        autoState = 1;
                    } else if (finalState == 0) {
                        autoState = 0;
                    }
                }
                autoState = finalState;
                tuyaOta.changeAutoUpgradeSwitchState(finalState, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (newest == 0) {
                            if (finalState == 1) {
                                autoState = 1;
                            } else if (finalState == 0) {
                                autoState = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Example: autoState is 0 and the user checks the switch, so finalState is
                        // 1 and autoState becomes 1. On error autoState returns to 0 and
                        // setChecked(false) fires the listener with autoState 0 and unchecked, so
                        // it returns without a second request.
                        autoState = finalState == 1 ? 0 : 1;
                        binding.switchCheck.setChecked(autoState == 1);
                        if (upgradeStatus)
                            binding.llHasUpdate.setVisibility(autoState == 1 ? View.GONE : View.VISIBLE);
                        ToastUtil1.s(error);
                    }
                });
            }
        });
        // The stored auto-upgrade state is read first. Version info and the OTA listener are set
        // up only after this succeeds, so on failure the page shows a toast and no versions.
        tuyaOta.getAutoUpgradeSwitchState(new IThingDataCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                autoState = result;
                // A result other than 0 or 1 leaves the switch as it is, although autoState takes
                // that value.
                if (result == 1) {
                    binding.switchCheck.setChecked(true);
                } else if (result == 0) {
                    binding.switchCheck.setChecked(false);
                }
                getDeviceUpdateInfo();
                setDeviceUpdateListener();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
            }
        });
    }

    private void setDeviceUpdateListener() {
        tuyaOta.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                isToBackGroud = false;
                dismissLoading();
                Message message = Message.obtain();
                message.obj = getResources().getString(R.string.device_updatable_succeeded);
                message.what = 2;
                tuyaOta = null;
                initData();
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int type, String code, String error) {
                // A failure ends the upgrade, so the flag is cleared and the button can start
                // startOta again.
                isToBackGroud = false;
                dismissLoading();
                upgrade = false;
                Message message = Message.obtain();
                message.obj = getResources().getString(R.string.device_updatable_no);
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean messageBean) {
                isToBackGroud = false;
                dismissLoading();
                ToastUtil.showShort(FirmwareUpdateActivity.this, messageBean.text);
                upgrade = false;
                Message message = Message.obtain();
                message.obj = getResources().getString(R.string.device_updatable_no);
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int type, int progress) {
                //升级过程回调
                dismissLoading();

                Log.e("progress", progress + "");
                Message message = Message.obtain();
                message.obj = getResources().getString(R.string.device_upgrading) + progress + "%";
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onTimeout(int type) {
                dismissLoading();
                // A timeout while in the foreground is reported and frees the button. One raised
                // after the page went to the background is not reported; the listener is
                // registered again and versions fetched again.
                if (!isToBackGroud) {
                    upgrade = false;
                    Message message = Message.obtain();
                    message.obj = getResources().getString(R.string.device_update_timeout);
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    setDeviceUpdateListener();
                    getDeviceUpdateInfo();
                }
            }

            @Override
            public void onStatusChanged(int type, int status) {
                //升级状态
                dismissLoading();
            }
        });
    }

    private void getDeviceUpdateInfo() {
        tuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                boolean isLatest = true;
                // Status 1 means an update is available and 2 means one is running. Status 2 also
                // hides the button text and starts the spinner.
                for (UpgradeInfoBean upgradeStatus : list) {

                    if (upgradeStatus != null && upgradeStatus.getUpgradeStatus() == 1) {//有更新
                        FirmwareUpdateActivity.this.upgradeStatus = true;
                    } else if (upgradeStatus != null && upgradeStatus.getUpgradeStatus() == 2) {//正在更新
                        FirmwareUpdateActivity.this.upgradeStatus = true;
                        binding.tvUpdate.setText(getResources().getString(R.string.device_upgrading));
                        binding.tvUpdate.setVisibility(View.GONE);
                        setImagviewProgressShow(true);
                    }

                    // For either status, llHasUpdate is shown only while auto-upgrade is off, and
                    // the version line shows the current and target versions. With several such
                    // items, the last one's text remains.
                    boolean upgradeable = upgradeStatus.getUpgradeStatus() == 1;
                    upgradeable |= upgradeStatus.getUpgradeStatus() == 2;
                    if (upgradeable) {
                        if (!binding.switchCheck.isChecked()) {
                            binding.llHasUpdate.setVisibility(View.VISIBLE);
                        } else {
                            binding.llHasUpdate.setVisibility(View.GONE);
                        }
                        binding.tvVersionTip.setText(getString(R.string.device_current_version));
                        binding.tvVerSw.setText(upgradeStatus.getTypeDesc() + getResources().getString(R.string.mine_text26) + "  V" + upgradeStatus.getCurrentVersion()
                                + "    " + getResources().getString(R.string.mine_text27) + "  V" + upgradeStatus.getVersion());
                        isLatest = false;
                    }
                }
                String currentVersion = "";

                // Adds one line per item whatever its status, for example "<type>: v1.0.2"
                // followed by a newline.
                for (UpgradeInfoBean upgradeInfoBean : list) {
                    currentVersion = currentVersion + upgradeInfoBean.getTypeDesc() + ": v" + upgradeInfoBean.getCurrentVersion() + "\n";

                }
                binding.currentVersion.setText(currentVersion);

                // Reached only when no item had status 1 or 2. Nothing in the loop resets newest
                // to 0 once it is set here.
                if (isLatest) {
                    binding.tvVersionTip.setText(getString(R.string.device_latest_version));
                    newest = 1;
                }
            }

            @Override
            public void onFailure(String errorcode, String error) {
                ToastUtil1.s(error);
            }
        });
    }


    /**
     * 有无固件更新
     */
    private boolean hasHardwareUpdate(List<UpgradeInfoBean> responseList) {
        // Returns false for a null or empty list. Otherwise it returns true at the first item with
        // status 1 or 2, setting upgradeStatus first; status 2 also sets the button text.
        if (responseList == null || responseList.size() == 0) {
            return false;
        }
        for (UpgradeInfoBean upgradeInfoBean : responseList) {
            if (upgradeInfoBean != null && upgradeInfoBean.getUpgradeStatus() == 1) {//有更新
                upgradeStatus = true;
                return true;
            } else if (upgradeInfoBean != null && upgradeInfoBean.getUpgradeStatus() == 2) {//正在更新
                upgradeStatus = true;
                binding.tvUpdate.setText(getResources().getString(R.string.device_upgrading));
                return true;
            }
        }
        return false;
    }


    private void initView() {
        // deviceBean is read from the SDK's cached device data under this id, and initData depends
        // on it.
        deviceId = getIntent().getStringExtra("deviceID");
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        binding.rlTitleTop.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rlTitleTop.textTitle.setText(getResources().getString(R.string.device_update));
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual upgrade runs only while auto-upgrade is off and an OTA instance exists.
                // The upgrade flag stops a second startOta until a failure or a foreground timeout
                // clears it.
                if (!binding.switchCheck.isChecked() && tuyaOta != null) {
                    if (!upgrade) {
                        showLoading();
                        tuyaOta.startOta();
                        setImagviewProgressShow(false);
                        binding.tvUpdate.setVisibility(View.VISIBLE);
                        binding.tvUpdate.setText(getResources().getString(R.string.device_upgrading) + " 0%");
                    }
                    upgrade = true;
                }
            }
        });

    }

    /**
     * 升级图标动画
     */
    public void setImagviewProgressShow(boolean show) {
        if (show) {
            // Rotates from 360 to 0 degrees about the icon's centre, one turn per 2000 ms,
            // repeating until the else branch clears the animation.
            RotateAnimation animation = new RotateAnimation(360.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(2000L);
            binding.imageViewProgress.setVisibility(View.VISIBLE);
            binding.imageViewProgress.startAnimation(animation);
        } else {
            binding.imageViewProgress.clearAnimation();
            binding.imageViewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
