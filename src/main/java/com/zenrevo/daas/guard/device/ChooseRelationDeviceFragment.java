/*
 * Lists the home's multi-control devices, optionally limited to one room, and marks which ones
 * already belong to a given group. Arguments are read and the group detail JSON is parsed first.
 * The device list is then fetched from the SDK, and the callback runs dealData followed by
 * showUIwithData. Shared devices are dropped, and tapping a device that is not in the group opens
 * KgDeviceDpActivity with the group context.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.databinding.FragmentChooseRelationDeviceBinding;
import com.zenrevo.daas.guard.device.bean.ChooseRelationDeviceBean;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseRelationDeviceFragment extends BaseFragment {
    private FragmentChooseRelationDeviceBinding binding;
    private ChooseRelationDeviceAdapter mChooseRelationDeviceAdapter;
    public ChooseRelationDeviceFragment() {

    }

    @Override
    protected View getLayoutId() {
        // The view binding is created here and kept, because initView and showUIwithData reach
        // their views through it.
        binding = FragmentChooseRelationDeviceBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        // initView must run first so the adapter exists before the fetch started in initData can
        // call setNewData on it.
        initView();
        initData();
    }

    private void initView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChooseRelationDeviceAdapter = new ChooseRelationDeviceAdapter();
        mChooseRelationDeviceAdapter.setActivity(getActivity());
        binding.recyclerView.setAdapter(mChooseRelationDeviceAdapter);
        mChooseRelationDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows already in the group do nothing when tapped. Other rows forward the tapped
                // device id together with the group fields that came in through the arguments.
                if(!mChooseRelationDeviceAdapter.getData().get(position).inGroup){
                    Intent intent = new Intent(getActivity(), KgDeviceDpActivity.class);
                    intent.putExtra("deviceID", mChooseRelationDeviceAdapter.getData().get(position).multiControlDevInfoBean.getDevId());
                    intent.putExtra("groupId",groupId);
                    intent.putExtra("groupName",groupName);
                    intent.putExtra("groupDetailStr",groupDetailStr);
                    intent.putExtra("devID",devID);
                    startActivity(intent);
                }
            }
        });
    }
    private long roomid;
    private int groupId;
    private String groupName;
    private String groupDetailStr;
    private String devID;
    private List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> groupDetail;
    private void initData(){
        if(deviceList==null){
            deviceList = new ArrayList<>();
        }
        // Clearing the list stops a repeated initialize from appending the same devices twice.
        deviceList.clear();

        Bundle bundle = getArguments();
        if(bundle!=null){
            // With no arguments, roomid stays 0 and the group fields stay null. That turns off
            // room filtering, and every device is marked as not in the group.
            roomid = bundle.getLong("roomid");
            groupId = bundle.getInt("groupId");
            groupName = bundle.getString("groupName");
            groupDetailStr = bundle.getString("groupDetailStr");
            devID = bundle.getString("devID");
        }
        // groupDetail has to be parsed before the fetch, because dealData reads it inside the
        // success callback.
        if(!TextUtils.isEmpty(groupDetailStr)){
            groupDetail = JSON.parseArray(groupDetailStr, MultiControlLinkBean.MultiGroupBean.GroupDetailBean.class);
        }

        getMultiControlDeviceList();
    }

    private List<ChooseRelationDeviceBean> deviceList = new ArrayList<>();
    private void showUIwithData(){
        // walk backwards and drop devices shared with this account
        for(int i=deviceList.size();i<=deviceList.size() && i>0;i--){
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceList.get(i-1).multiControlDevInfoBean.getDevId());
            if(deviceBean!=null) {
                if (deviceBean.isShare) {
                    deviceList.remove(i - 1);
                }
            }
        }
        // The empty-state layout replaces the list when nothing is left after filtering, and the
        // two are swapped back once there is data.
        mChooseRelationDeviceAdapter.setNewData(deviceList);
        if(mChooseRelationDeviceAdapter.getData().size() == 0){
            binding.llRoot.setVisibility(View.GONE);
            binding.layoutDefault.rr.setVisibility(View.VISIBLE);
        }else{
            binding.layoutDefault.rr.setVisibility(View.GONE);
            binding.llRoot.setVisibility(View.VISIBLE);
        }
    }

    public void getMultiControlDeviceList(){
        showLoading();
        // The current home id comes from preferences, and 0 is used when none is stored.
        long homeId = (long) SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0L);
        ThingHomeSdk.getDeviceMultiControlInstance().getMultiControlDeviceList(homeId, new IThingDataCallback<ArrayList<MultiControlDevInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<MultiControlDevInfoBean> multiControlDevInfoBeans) {
                dismissLoading();
                // If the result is null, loading is dismissed but the list and empty state are
                // left unchanged.
                if(multiControlDevInfoBeans!=null){
                    dealData(multiControlDevInfoBeans);

                    showUIwithData();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                // On failure only a toast is shown, and any previously shown rows stay as they
                // are.
                ToastUtil1.s(errorMessage);
            }
        });
    }

    private void dealData(ArrayList<MultiControlDevInfoBean> multiControlDevInfoBeans){
        for(int i=0;i<multiControlDevInfoBeans.size();i++){
            MultiControlDevInfoBean multiControlDevInfoBean = multiControlDevInfoBeans.get(i);
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(multiControlDevInfoBean.getDevId());
            // A roomid of 0 means all rooms. Otherwise a device is skipped when it has no room or
            // its room id differs from roomid.
            if(roomid!=0L){
                if(roomBean==null){
                    continue;
                }
                if(roomid!=roomBean.getRoomId()){
                    continue;
                }
            }
            ChooseRelationDeviceBean deviceBean = new ChooseRelationDeviceBean();
            deviceBean.multiControlDevInfoBean = multiControlDevInfoBean;
            // With more than one group member, a device is in the group if any of its
            // multi-control ids equals any member's id. The labelled break stops at the first
            // match.
            if(groupDetail!=null&&groupDetail.size()>1){
                if(multiControlDevInfoBean.getMultiControlIds()!=null){
                    all:for(int j=0;j<groupDetail.size();j++){
                        for(int k=0;k<multiControlDevInfoBean.getMultiControlIds().size();k++){
                            if(groupDetail.get(j).getId() == multiControlDevInfoBean.getMultiControlIds().get(k)){
                                deviceBean.inGroup = true;
                                break all;
                            }
                        }
                    }
                }
            }else{
                // With exactly one member, membership is decided by comparing device ids rather
                // than multi-control ids.
                if(groupDetail!=null&&groupDetail.size()==1){
                    if(multiControlDevInfoBean.getDevId().equals(groupDetail.get(0).getDevId())){
                        deviceBean.inGroup = true;
                    }
                }
            }

            // Devices in the group are still added, because the adapter shows them greyed out
            // instead of hiding them.
            deviceList.add(deviceBean);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
