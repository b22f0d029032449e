/*
 * Moves sub-devices from an old gateway, passed in as the "deviceID" extra, to a new gateway whose
 * id is typed or picked. The device-IDs action asks the server for candidate gateway ids, matches
 * them against the local device cache and shows them in a dialog; picking one fills the id field.
 * Confirming runs a chain of checks and calls: the new gateway must not be known as online, and
 * the old gateway must report no sub-devices. Then replacegwStatus runs, and on success
 * reptransfergwUrl runs, which closes the screen. An MQTT retain listener is registered while the
 * screen lives and removed in onDestroy.
 */
package com.zenrevo.daas.guard.device;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.databinding.ActivityReplaceOldGatewayBinding;
import com.zenrevo.daas.guard.dialog.CopyDeviceIdTipDialog;
import com.zenrevo.daas.guard.dialog.SelectGateWayDialog;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ReplaceOldGatewayActivity extends BaseMvpActivity implements View.OnClickListener{
    /**
     * Both are set only when the device lookup in initView succeeds, and onDestroy unregisters
     * only when both are non-null.
     */
    private IThingMqttChannel mqttChannelInstance;
    private IThingMqttRetainChannelListener mqttRetainListener;
    private CopyDeviceIdTipDialog mCopyDeviceIdTipDialog;
    private String deviceID;
    private DeviceBean deviceBean;

    private ActivityReplaceOldGatewayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReplaceOldGatewayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        deviceID = getIntent().getStringExtra("deviceID");
        binding.rlTitleTop.textTitle.setText(getResources().getString(com.zenrevo.daas.guard.R.string.setting_replace_old_gateway));
        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.edid.setTypeface(Typeface.createFromAsset(getAssets(), "ABBvoice_ACNSG_Rg.ttf"));
        //通过设备id来获取设备实体类
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceID);

        // With no cached device for the id, only the back button gets a listener. Confirm, ID
        // lookup and tip then do nothing, and no MQTT listener is registered.
        if (deviceBean == null) {
            return;
        }
        binding.btnConfirm.setOnClickListener(this);
        binding.tvGetDeviceIDs.setOnClickListener(this);
        binding.tvTip.setOnClickListener(this);
        mqttChannelInstance = ThingHomeSdk.getMqttChannelInstance();
        //注册mqtt监听方法
        mqttRetainListener = new IThingMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean messageBean) {
                //如果协议是68，则包含扫描二维码的信息
                if (messageBean.getProtocol() == 68) {
                    //获取扫描的结果
                    messageBean.getData();
                }
            }
        };
        mqttChannelInstance.registerMqttRetainChannelListener(mqttRetainListener);

        // For this one product id, the tip and step texts are replaced by other strings; other
        // products keep the texts set by the layout.
        if(deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")){
            binding.tvReplaceTip.setText(getString(R.string.gateway_explain12));
            binding.tvReplaceStep.setText(getString(R.string.gateway_explain13));
        }

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.btnConfirm) {
            // Without an old gateway id there is nothing to replace, so the click is ignored with
            // no message.
            if (TextUtils.isEmpty(deviceID)) {
                return;
            }
            //判断是否选择了新网关，没有选择的话需要提示用户
            if (TextUtils.isEmpty(binding.edid.getText().toString())) {
                ToastUtil1.s(getResources().getString(com.zenrevo.daas.guard.R.string.gateway_explain2));
                return;
            } else {
                //判断如果设备异常之后，提示设备异常，并且不可以进行更换设备
                DeviceBean devBaen = ThingHomeSdk.getDataInstance().getDeviceBean(binding.edid.getText().toString());
                if (devBaen != null) {
                    if (devBaen.getIsOnline()) {
                        ToastUtil1.s(getResources().getString(com.zenrevo.daas.guard.R.string.gateway_explain6));
                        return;
                    }
                }
                // Only a non-empty id for an offline or unknown gateway reaches this call.
                getSubDevList();

            }
        } else if (v.getId() == R.id.tvGetDeviceIDs) {
            //网关更换基础链路
            boolean b = FastClickUtil.isFastClick();
            // Repeated quick taps are dropped, so a burst of taps produces one server request and
            // one dialog.
            if (b) return;
            enabletransferdev(deviceID);
        } else if (v.getId() == R.id.tvTip) {
            showTipPop();
        }
    }

    /**
     * Second step of the confirm chain: asks the server about the old gateway's replacement status
     * and starts the transfer only on success. It relies on the loading indicator shown by
     * getSubDevList and clears it only on failure; on success, reptransfergwUrl takes it over.
     */
    public void replacegwStatus(final String sourcesGwId, final String snOrGwId) {
        new HomeBusiness().replacegwStatus(sourcesGwId, new Business.ResultListener<ReplacegwBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ReplacegwBean bizResult, String apiName) {
                ToastUtil1.s(apiName);
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ReplacegwBean bizResult, String apiName) {
                reptransfergwUrl(sourcesGwId, snOrGwId);
            }
        });
    }

    /**
     * Final step: requests the transfer from sourcesGwId to snOrGwId. Success shows a confirmation
     * and closes the screen. Failure shows the server's error message and keeps the screen open
     * for another try.
     */
    public void reptransfergwUrl(final String sourcesGwId, final String snOrGwId) {
        showLoading();
        new HomeBusiness().reptransfergwUrl(sourcesGwId, snOrGwId, new Business.ResultListener<ReptransfergwBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ReptransfergwBean bizResult, String apiName) {
                ToastUtil1.s(bizResponse.errorMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ReptransfergwBean bizResult, String apiName) {
                ToastUtil1.s(getString(R.string.replaceWG_succeed));
                dismissLoading();
                finish();
            }
        });
    }

    public void enabletransferdev(final String deviceId) {
        showLoading();
        // The result is a raw List whose entries are cast to String device ids below.
        new HomeBusiness().enabletransferdev(deviceId, new Business.ResultListener<List>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, List bizResult, String apiName) {
                ToastUtil1.s(bizResponse.errorMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List bizResult, String apiName) {
                dismissLoading();
                final List<DeviceBean> subList = new ArrayList<>();
                // Ids with no locally cached device are dropped, so a server list of three ids
                // with one unknown gives a two-entry dialog. If every id is unknown, no dialog and
                // no message appear.
                if (bizResult != null && bizResult.size() > 0) {
                    for (int i = 0; i < bizResult.size(); i++) {
                        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean((String) bizResult.get(i));
                        if (deviceBean != null) {
                            subList.add(deviceBean);
                        }
                    }
                    if (subList.size() > 0) {
                        //弹出对话框
                        final SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(ReplaceOldGatewayActivity.this, subList);
                        mSelectGateWayDialog.show();
                        //每项点击的事件
                        mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //判断设备是否在线
                                if (subList.get(position).getIsOnline()) {
                                    ToastUtil1.s(getResources().getString(R.string.gateway_explain9));
                                } else {
                                    //显示到界面上
                                    binding.edid.setText(subList.get(position).devId);
                                }
                                mSelectGateWayDialog.dismiss();
                            }
                        });
                    }
                } else {
                    ToastUtil1.s(getResources().getString(R.string.gateway_explain8));
                }
            }
        });
    }

    /**
     * 显示帮助弹窗
     */
    private void showTipPop() {
        // Any dialog still showing is dismissed before a new one replaces the reference, so at
        // most one tip dialog is open.
        if (mCopyDeviceIdTipDialog != null && mCopyDeviceIdTipDialog.isShowing())
            mCopyDeviceIdTipDialog.dismiss();
        mCopyDeviceIdTipDialog = new CopyDeviceIdTipDialog(this);
        mCopyDeviceIdTipDialog.show();
    }



    /**
     * First step of the confirm chain, run against the old gateway. If it still lists any
     * sub-device, the user gets a message and the chain stops. Only an empty or null list
     * continues to replacegwStatus, using the id currently in the field.
     */
    private void getSubDevList() {
        showLoading();
        ThingHomeSdk.newGatewayInstance(deviceID).getSubDevList(new IThingDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> subDevList) {
                if (subDevList != null && subDevList.size() > 0) {
                    dismissLoading();
                    ToastUtil1.s(getString(R.string.gateway_explain11));
                } else {
                    replacegwStatus(deviceID, binding.edid.getText().toString());
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A lookup error only hides the loading indicator; no message is shown and the
                // chain stops.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both are null when initView returned early, so this guard skips unregistering a listener
        // that was never registered.
        if (mqttChannelInstance != null && mqttRetainListener != null) {
            mqttChannelInstance.unRegisterMqttRetainChannelListener(mqttRetainListener);
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
