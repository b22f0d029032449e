/*
 * Lets the user pick one Zigbee device from a server-provided list and put it into the group
 * addressed by the current device's mesh ID and localId, swapping out an earlier choice if there
 * was one. initData reads the intent extras, loads the candidates through HomeBusiness and
 * remembers, in the zigbeeBean field, the entry that arrives already checked. The adapter's
 * checkbox taps keep at most one row checked. On confirm, onClick either adds the checked device
 * (addEquipment, then initSaveDevicesToGroup), or first removes the load-time entry
 * (delDeviceToGroup, then savedleDevicesToGroup) and then adds the new choice. Separately, a
 * delayed handler message checks the home role and may close the screen.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityZigbeePairBinding;
import com.zenrevo.daas.guard.dialog.OKPopup;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no presenter, since createPresenter returns null. Group changes go through fresh
 * HomeBusiness instances, and their callbacks show toasts and finish the activity.
 */
public class ZigbeePairActivity extends BaseMvpActivity implements View.OnClickListener {
    private View imgBack;
    private TextView textTitle;
    private ActivityZigbeePairBinding binding;
    private ZigbeePairAdapter adapter;
    /**
     * Filled from intent extras in initData. devId looks up the DeviceBean whose mesh ID addresses
     * the group, and localId and categoryCode are passed to the HomeBusiness calls that take them.
     */
    private String devId, localId, categoryCode;
    private List<ZigbeeBean> zigbeeBeanlist;
    /**
     * Entry that was checked when the list loaded, or the last one if several were. It keeps that
     * value after the user changes the selection, and onClick uses it to decide whether a removal
     * runs before the add.
     */
    private ZigbeeBean zigbeeBean;
    private String codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZigbeePairBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Starts empty so the field is non-null until the asynchronous load replaces it.
        zigbeeBeanlist = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_configure_dimming));
    }

    public void initData() {
        devId = getIntent().getStringExtra("devId");
        localId = getIntent().getStringExtra("localId");
        categoryCode = getIntent().getStringExtra("categoryCode");
        codes = getIntent().getStringExtra("codes");
        adapter = new ZigbeePairAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the selection single. Every other row is unchecked and then the tapped row
                // is toggled. With rows 0 to 2 and row 1 checked, tapping row 2 leaves only row 2
                // checked, and tapping row 2 again leaves none checked.
                for (int i = 0; i < ZigbeePairActivity.this.adapter.getData().size(); i++) {
                    if (position != i) {
                        ZigbeePairActivity.this.adapter.getData().get(i).setChecked(false);
                    }
                }
                if (ZigbeePairActivity.this.adapter.getData().get(position).getChecked()) {
                    ZigbeePairActivity.this.adapter.getData().get(position).setChecked(false);
                } else {
                    ZigbeePairActivity.this.adapter.getData().get(position).setChecked(true);
                }
                // Rebinds every row because more than one checkbox may have changed.
                ZigbeePairActivity.this.adapter.notifyDataSetChanged();
            }
        });
        // Home ID saved under "CurrentHomeId", or 0L when nothing was saved.
        long homeid = (long) SharedPreferencesUtils.getParam(ZigbeePairActivity.this, "CurrentHomeId", 0L);
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // Without a DeviceBean or mesh ID no list is requested and the list stays empty, but the
        // role check below is still scheduled.
        if (deviceBean != null && deviceBean.getMeshId() != null) {
            new HomeBusiness().ZigbeeList(devId, localId, categoryCode, codes, homeid, deviceBean.getMeshId(), new Business.ResultListener<List>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, List list, String s) {

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, List list, String s) {
                    // Converts the raw list elements into ZigbeeBean objects by writing them to a
                    // JSON string and parsing that string back.
                    zigbeeBeanlist = JSON.parseArray(JSON.toJSONString(list), ZigbeeBean.class);
                    adapter.setNewData(zigbeeBeanlist);
                    for (ZigbeeBean zigbeeBean : zigbeeBeanlist) {
                        if (zigbeeBean.getChecked()) {
                            ZigbeePairActivity.this.zigbeeBean = zigbeeBean;
                        }
                    }
                    // Hides the list when the server returned no entries.
                    if (ZigbeePairActivity.this.adapter.getData().size() > 0) {
                        binding.myRecy.setVisibility(View.VISIBLE);
                    } else {
                        binding.myRecy.setVisibility(View.GONE);
                    }

                }

            });
        }
        // Runs the role check one second later; onDestroy removes this message so it cannot fire
        // after the activity is gone.
        handler.sendMessageDelayed(new Message(), 1000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.btnConfirm) {
            // The last checked row wins, though the item click listener keeps at most one checked.
            ZigbeeBean ZigbeeBeans = null;
            for (ZigbeeBean zigbeeBean : adapter.getData()) {
                if (zigbeeBean.getChecked()) {
                    ZigbeeBeans = zigbeeBean;
                }
            }
            // Branches on the load-time selection, not the current one. If a device was checked at
            // load, it is removed first and the current choice, possibly null, is carried along to
            // be added afterwards. If nothing was checked at load, a current selection is required
            // and is added directly.
            if (zigbeeBean != null) {
                delDeviceToGroup(ZigbeeBeans);
            } else {
                if (ZigbeeBeans == null) {
                    ToastUtil1.s(getResources().getString(R.string.device_configure_dimming2));
                    return;
                }
                addEquipment(ZigbeeBeans);
            }
        }
    }

    /**
     * Removes the load-time device (the zigbeeBean field, not the parameter) from the mesh group.
     * The parameter is only passed on so savedleDevicesToGroup can add it once the removal is
     * recorded.
     */
    public void delDeviceToGroup(ZigbeeBean zigbeeBeans) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        List<String> list = new ArrayList<>();
        if (zigbeeBean != null) {
            list.add(zigbeeBean.getDevId());
        }
        // The loading indicator stays up across the chained calls, and each final callback
        // dismisses it.
        showLoading();
        HomeBusiness businessHelper = new HomeBusiness();
        businessHelper.delDeviceToGroup(deviceBean.getMeshId(), list, localId, new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {
                // Only a non-empty success list counts as a removal; otherwise the chain stops
                // with a toast.
                if (zigbeeGroupCreateResultBean.getSuccess() != null && zigbeeGroupCreateResultBean.getSuccess().size() > 0) {
                    savedleDevicesToGroup(zigbeeBeans, zigbeeGroupCreateResultBean);
                } else {
                    dismissLoading();
                    ToastUtil1.s(getResources().getString(R.string.mine_text31));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    /**
     * Adds the given device to the mesh group. When the SDK reports at least one successful device
     * ID, initSaveDevicesToGroup records those IDs on the server.
     */
    public void addEquipment(ZigbeeBean zigbeeBeans) {
        showLoading();
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        List<String> selectedInfoList = new ArrayList<>();
        if (zigbeeBeans != null) {
            selectedInfoList.add(zigbeeBeans.getDevId());
        }
        HomeBusiness businessHelper = new HomeBusiness();
        businessHelper.addDeviceToGroup(deviceBean.getMeshId(), selectedInfoList, localId, new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {
                if (zigbeeGroupCreateResultBean.getSuccess() != null && zigbeeGroupCreateResultBean.getSuccess().size() > 0) {
                    initSaveDevicesToGroup(zigbeeGroupCreateResultBean);
                } else {
                    ZigbeePairActivity.this.dismissLoading();
                    ToastUtil1.s(getResources().getString(R.string.mine_text29));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ZigbeePairActivity.this.dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    /**
     * Saves the IDs that the add step reported under the current device, category code and home.
     * On success it shows a confirmation and closes the screen.
     */
    public void initSaveDevicesToGroup(ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        long homeid = (long) SharedPreferencesUtils.getParam(ZigbeePairActivity.this, "CurrentHomeId", 0L);
        // Replaces a null success list with an empty one before passing it on.
        if (zigbeeGroupCreateResultBean.getSuccess() == null) {
            zigbeeGroupCreateResultBean.setSuccess(new ArrayList<String>());
        }
        HomeBusiness businessHelper = new HomeBusiness();
        businessHelper.saveDevicesToGroup(deviceBean.getDevId(), zigbeeGroupCreateResultBean.getSuccess(), categoryCode, homeid, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ZigbeePairActivity.this.dismissLoading();
                ToastUtil1.s(s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ZigbeePairActivity.this.dismissLoading();
                ToastUtil1.s(getResources().getString(R.string.device_configuration));
                finish();
            }
        });
    }

    /**
     * Records on the server the IDs that the removal reported. On success it continues with
     * addEquipment for the new choice, or finishes when there is none.
     */
    public void savedleDevicesToGroup(ZigbeeBean zigbeeBeans, ZigbeeGroupCreateResultBean zigbeeGroupCreateResultBean1) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        long homeid = (long) SharedPreferencesUtils.getParam(ZigbeePairActivity.this, "CurrentHomeId", 0L);
        if (zigbeeGroupCreateResultBean1.getSuccess() == null) {
            zigbeeGroupCreateResultBean1.setSuccess(new ArrayList<String>());
        }
        HomeBusiness businessHelper = new HomeBusiness();
        businessHelper.savedleDevicesToGroup(deviceBean.getDevId(), zigbeeGroupCreateResultBean1.getSuccess(), categoryCode, homeid, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ZigbeePairActivity.this.dismissLoading();
                ToastUtil1.s(s);

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // With a new selection the indicator stays up, since addEquipment shows it again
                // and its callbacks dismiss it.
                if (zigbeeBeans != null) {
                    addEquipment(zigbeeBeans);
                } else {
                    ZigbeePairActivity.this.dismissLoading();
                    ToastUtil1.s(getString(R.string.device_configuration));
                    finish();
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending role-check message so no popup is shown on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles the single delayed message sent from initData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the current home from the SDK's data instance. When its role is 0, a popup
            // with outside touches disabled shows a tip, and its confirm button closes the screen.
            // For other roles, or when no home is found, nothing happens.
            long homeid = (long) SharedPreferencesUtils.getParam(ZigbeePairActivity.this, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeid);
            if (homeBean != null && homeBean.getRole() == 0) {
                OKPopup mOKPopup = new OKPopup(ZigbeePairActivity.this);
                mOKPopup.setOutsideTouchable(false);
                mOKPopup.setOnConfirm(new OKPopup.OnConfirm() {
                    @Override
                    public void confirm() {
                        mOKPopup.dismiss();
                        ZigbeePairActivity.this.finish();
                    }
                });
                mOKPopup.setContent(getResources().getString(R.string.scan_qrcode_Tips));
                mOKPopup.setRightText(getResources().getString(R.string.confirm));
                mOKPopup.showAtLocation(binding.llRoot, Gravity.CENTER, 0, 0);
            }
        }
    };
}
