/*
 * Shows the switch data points of one device in three lists: points already in a multi-control
 * group, points used by automation rules, and free points that can be tapped to join the current
 * group. onCreate builds the three RecyclerViews first and then reads the intent extras. initData
 * looks up the device and starts two chained requests, getDeviceDpInfoList and then
 * getDeviceDpLinkRelation, so the loading dialog stays up across both. The relation step moves
 * points out of the shared free list into the group or automation list, and whatever remains is
 * clickable. A tap calls addControl, which appends that point to the group's existing details and
 * saves the whole group.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityKgDeviceDpBinding;
import com.zenrevo.daas.guard.device.adapter.KgDeviceDpAdapter;
import com.zenrevo.daas.guard.device.adapter.KgDeviceDpRelationAdapter;
import com.zenrevo.daas.guard.device.bean.AutoOrRelationDpBean;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KgDeviceDpActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityKgDeviceDpBinding binding;
    private DeviceBean deviceBean;
    /**
     * Null until initData finds the device bean; both requests and addControl call through it, so
     * they depend on initData having reached that assignment.
     */
    private IThingDeviceMultiControl iTuyaDeviceMultiControl;
    private String groupName;
    private int groupId;
    /**
     * JSON array of the group's existing detail entries; addControl parses it and appends the
     * tapped point.
     */
    private String groupDetailStr;
    /**
     * devID is only forwarded to MultiControlActivity after a save; deviceID is the device whose
     * points this screen lists and saves.
     */
    private String devID;
    private String deviceID;
    private KgDeviceDpAdapter mKgDeviceDpAdapter;
    private KgDeviceDpRelationAdapter mKgDeviceDpRelationAdapter;
    private KgDeviceDpRelationAdapter mKgDeviceDpAutoAdapter;
    /**
     * Every matching switch point from the first request; the group pass looks points up in it by
     * index.
     */
    private List<DeviceDpInfoBean> dpInfoBeanList = new ArrayList<>();
    /**
     * Starts with the same objects as dpInfoBeanList; points found in a group or rule are removed,
     * and what is left feeds the clickable list.
     */
    private List<DeviceDpInfoBean> noRelationDpInfoBeanList = new ArrayList<>();
    /**
     * Rows for the group section, each holding a group name and a point.
     */
    private List<AutoOrRelationDpBean> groupDpList = new ArrayList<>();
    /**
     * Rows for the automation section, built from parent rules with a blank name.
     */
    private List<AutoOrRelationDpBean> autoDpList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKgDeviceDpBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView must run before initData, because the request callbacks started from initData
        // fill the adapters that initView creates.
        initView();
        initData();
    }

    private void initData() {
        // Missing extras give null strings and groupId 0; nothing here checks them before they go
        // into the saved group.
        deviceID = getIntent().getStringExtra("deviceID");
        groupId = getIntent().getIntExtra("groupId", 0);
        groupName = getIntent().getStringExtra("groupName");
        groupDetailStr = getIntent().getStringExtra("groupDetailStr");
        devID = getIntent().getStringExtra("devID");
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceID);
        // Without a cached device bean the screen stays empty: no title, no request, and the
        // multi-control instance stays null.
        if (deviceBean==null){
            return;
        }
        binding.rlTitleTop.textTitle.setText(deviceBean.name);
        iTuyaDeviceMultiControl = ThingHomeSdk.getDeviceMultiControlInstance();
        getDeviceDpInfoList();
    }

    private void initView() {
        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mKgDeviceDpAdapter = new KgDeviceDpAdapter();
        binding.recyclerView.setAdapter(mKgDeviceDpAdapter);

        binding.relationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mKgDeviceDpRelationAdapter = new KgDeviceDpRelationAdapter();
        binding.relationRecyclerView.setAdapter(mKgDeviceDpRelationAdapter);

        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mKgDeviceDpAutoAdapter = new KgDeviceDpRelationAdapter();
        binding.autoRecyclerView.setAdapter(mKgDeviceDpAutoAdapter);

        mKgDeviceDpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position indexes the adapter's current data, which is
                // noRelationDpInfoBeanList once the relation step has run.
                addControl(i);
            }
        });
    }

    private void addControl(int i) {
        // Home id comes from preferences, with 0 when none has been stored.
        Long homeId = (Long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        MultiControlBean multiControlBean = new MultiControlBean();
        multiControlBean.setGroupName(groupName);
        // Group type 1 and the intent's groupId identify the group being saved; the same id is
        // also set on the new detail entry.
        multiControlBean.setGroupType(1);
        multiControlBean.setId(groupId);
        MultiControlBean.GroupDetailBean groupDetailBean = new MultiControlBean.GroupDetailBean();
        // Point ids arrive as strings; if one does not parse as an integer the exception is
        // swallowed, the dpId setter is skipped and the other fields are still filled in.
        try {
            groupDetailBean.setDpId(Integer.parseInt(mKgDeviceDpAdapter.getData().get(i).getDpId()));
        } catch (NumberFormatException e) {
        }
        groupDetailBean.setId(groupId);
        groupDetailBean.setDevId(deviceID);
        groupDetailBean.setEnable(true);

        List<MultiControlBean.GroupDetailBean> groupDetailList = new ArrayList<>();
        if (!TextUtils.isEmpty(groupDetailStr)) {
            groupDetailList = JSON.parseArray(groupDetailStr, MultiControlBean.GroupDetailBean.class);
        }
        // The new entry is appended to the existing details, so the save sends the whole group,
        // e.g. two stored entries plus the tapped point gives three.
        groupDetailList.add(groupDetailBean);
        multiControlBean.setGroupDetail(groupDetailList);

        iTuyaDeviceMultiControl.saveDeviceMultiControl(homeId, multiControlBean, new IThingResultCallback<MultiControlBean>() {
            @Override
            public void onSuccess(MultiControlBean result) {
                ToastUtil1.s(getResources().getString(R.string.add_control_succeed));
                // Opens the multi-control list for devID; this screen is not finished, so back
                // returns here.
                startActivity(new Intent(KgDeviceDpActivity.this, MultiControlActivity.class).putExtra("deviceID", devID));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil1.s(errorMsg);
            }
        });
    }

    private void getDeviceDpInfoList() {
        // The dialog opened here is closed only in this request's error callback or in either
        // callback of getDeviceDpLinkRelation.
        showLoading();
        iTuyaDeviceMultiControl.getDeviceDpInfoList(deviceID, new IThingDataCallback<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceDpInfoBean> result) {
                dpInfoBeanList.clear();
                noRelationDpInfoBeanList.clear();
                // Only codes of the form switch_ or sub_switch_ followed by exactly one digit are
                // kept, so switch_1 and sub_switch_3 pass while switch_10 and switch_led do not.
                Pattern pattern = Pattern.compile("^switch_\\d$");
                Pattern pattern2 = Pattern.compile("^sub_switch_\\d$");
                for (int i = 0; i < result.size(); i++) {
                    Matcher m = pattern.matcher(result.get(i).getCode());
                    Matcher m1 = pattern2.matcher(result.get(i).getCode());
                    if (m.matches() || m1.matches()) {
                        dpInfoBeanList.add(result.get(i));
                        noRelationDpInfoBeanList.add(result.get(i));
                    }
                }
                // The relation request starts only after both point lists are built, because its
                // matching reads them.
                getDeviceDpLinkRelation();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    private void getDeviceDpLinkRelation() {
        iTuyaDeviceMultiControl.getDeviceDpLinkRelation(deviceID, new IThingDataCallback<DeviceMultiControlRelationBean>() {
            @Override
            public void onSuccess(DeviceMultiControlRelationBean result) {
                dismissLoading();
                // Group pass: for each detail entry of each multi-control group that refers to
                // this device, the matching point moves from the free list into groupDpList under
                // that group's name.
                if (null != result && null != result.getMcGroups() && result.getMcGroups().size() > 0) {
                    for (int i = 0; i < result.getMcGroups().size(); i++) {
                        List<DeviceMultiControlRelationBean.McGroupsBean.GroupDetailBean> groupDetail = result.getMcGroups().get(i).getGroupDetail();
                        for (int j = 0; j < groupDetail.size(); j++) {
                            DeviceMultiControlRelationBean.McGroupsBean.GroupDetailBean groupDetailBean = groupDetail.get(j);
                            // The label lets a match jump straight to the next n once the point
                            // has been moved.
                            outer1:
                            for (int n = dpInfoBeanList.size() - 1; n >= 0; n--) {
                                // A detail matches when its devId is this device and its integer
                                // dpId, turned into a string, equals the point's dpId, e.g. dpId 2
                                // matches "2".
                                if (groupDetailBean.getDevId().equals(deviceID) && dpInfoBeanList.get(n).getDpId().equals(groupDetailBean.getDpId() + "")) {
                                    for (DeviceDpInfoBean deviceDpInfoBean : noRelationDpInfoBeanList) {
                                        if (deviceDpInfoBean.getDpId().equals(groupDetailBean.getDpId() + "")) {
                                            noRelationDpInfoBeanList.remove(deviceDpInfoBean);
                                            AutoOrRelationDpBean autoOrRelationDpBean = new AutoOrRelationDpBean();
                                            autoOrRelationDpBean.name = result.getMcGroups().get(i).getGroupName();
                                            autoOrRelationDpBean.deviceDpInfoBean = dpInfoBeanList.get(n);
                                            groupDpList.add(autoOrRelationDpBean);
                                            // Removing inside the for-each is followed at once by
                                            // continue outer1, so its iterator is never advanced
                                            // after the change; a point already taken by an
                                            // earlier group is no longer free, so it is added to
                                            // groupDpList only once.
                                            continue outer1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Rule pass: points in any parent rule's dpList that are still free move to
                // autoDpList, so a point used by both a group and a rule shows only under the
                // group.
                if (null != result && null != result.getParentRules() && result.getParentRules().size() > 0) {
                    for (int i = 0; i < result.getParentRules().size(); i++) {
                        List<DeviceMultiControlRelationBean.ParentRulesBean.DpListBean> dpList = result.getParentRules().get(i).getDpList();
                        for (int j = 0; j < dpList.size(); j++) {
                            List<DeviceDpInfoBean> deviceDpInfoBeanList = new ArrayList<>();
                            // The snapshot is refreshed for each rule entry, and walking it
                            // backwards keeps index n pointing at the same point in both lists,
                            // since removing at n shifts only elements already visited. For free
                            // ids "1","2","3" and rule dpId 2, n=2 misses, n=1 matches and
                            // remove(1) takes out "2".
                            deviceDpInfoBeanList.addAll(noRelationDpInfoBeanList);
                            for (int n = deviceDpInfoBeanList.size() - 1; n >= 0; n--) {
                                if (deviceDpInfoBeanList.get(n).getDpId().equals(dpList.get(j).getDpId() + "")) {
                                    noRelationDpInfoBeanList.remove(n);
                                    AutoOrRelationDpBean autoOrRelationDpBean = new AutoOrRelationDpBean();
                                    autoOrRelationDpBean.name = "";
                                    autoOrRelationDpBean.deviceDpInfoBean = deviceDpInfoBeanList.get(n);
                                    autoDpList.add(autoOrRelationDpBean);
                                }
                            }
                        }
                    }
                }
                // Sections with no rows are not touched here, so they keep whatever visibility
                // they already had.
                if (noRelationDpInfoBeanList.size() > 0) {
                    // The adapter gets this list itself, so the positions addControl receives
                    // refer to it.
                    mKgDeviceDpAdapter.setNewData(noRelationDpInfoBeanList);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                if (groupDpList.size() > 0) {
                    binding.llRelation.setVisibility(View.VISIBLE);
                    binding.relationRecyclerView.setVisibility(View.VISIBLE);
                    mKgDeviceDpRelationAdapter.setNewData(groupDpList);
                }
                if (autoDpList.size() > 0) {
                    binding.llAuto.setVisibility(View.VISIBLE);
                    binding.autoRecyclerView.setVisibility(View.VISIBLE);
                    mKgDeviceDpAutoAdapter.setNewData(autoDpList);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed relation request only closes the dialog; none of the three lists is
                // handed to its adapter, not even the free points already found.
                dismissLoading();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen calls the SDK directly.
        return null;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The back arrow is the only view registered with this listener.
        if (vId == R.id.imgBack) {
            finish();
        }
    }
}
