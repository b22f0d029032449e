/*
 * Shows one page of device tiles in a two-column grid, filled from the home SDK's cached home or
 * room according to the "roomId" argument. initialize registers a receiver for
 * "com.receive.ReGetHomeDetail", reads the argument, builds the grid and, unless roomId is -2,
 * loads the list once. Each later broadcast rebuilds the list through initSharedData, which clears
 * mList, reruns initData and appends shared devices on the -2 page. Tapping a device or group
 * opens its panel through the panel caller service found in MicroContext, and onDestroy
 * unregisters the receiver.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.databinding.FragmentRoom1Binding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class RoomFragment1 extends BaseFragment {

    /**
     * Read from the "roomId" argument: 0 selects the whole home, -1 and -2 load nothing in
     * initData, and any other value is looked up as a room id.
     */
    long roomId;
    private RoomAdapter mRoomAdapter;
    /**
     * Backing list handed to the adapter; initData only appends to it, so each reload must clear
     * it first.
     */
    private List<Object> mList;
    private FragmentRoom1Binding binding;
    private LocalReceiver receiver;
    private IntentFilter intentFilter;

    @Override
    protected View getLayoutId() {
        binding = FragmentRoom1Binding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        // The receiver is registered on the host activity, so it keeps receiving until onDestroy
        // unregisters it there.
        intentFilter = new IntentFilter("com.receive.ReGetHomeDetail");
        receiver = new LocalReceiver();
        mActivity.registerReceiver(receiver,intentFilter);
        // Arguments must be set before the fragment starts; getLong returns 0 when "roomId" is
        // absent, which loads the whole home.
        Bundle bundle = getArguments();
        roomId = bundle.getLong("roomId");
        mList = new ArrayList<>();
        String typeName = "";
        if(roomId == -1) {
            typeName = bundle.getString("device","");
        }
        // The adapter must exist before initData, since initData ends by calling setNewData on it.
        initView();
        // A roomId of -2 skips the initial load, so the list stays empty until the broadcast
        // triggers initSharedData.
        if(roomId != -2) {
            initData();
        }
    }

    //初始化界面
    private void initView(){
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
       // An adapter that already exists on this instance is reused, so its data is kept if
       // initView runs again.
       if(mRoomAdapter == null){
            mRoomAdapter = new RoomAdapter();
        }
        mRoomAdapter.setActivity(getActivity());
        binding.recyclerView.setAdapter(mRoomAdapter);
        mRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are either DeviceBean or GroupBean; a tap on any other type does nothing.
                if(adapter.getData().get(position) instanceof DeviceBean){
                    DeviceBean bean = (DeviceBean)adapter.getData().get(position);
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager()
                            .findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(getActivity(), bean.devId);
                }else if(adapter.getData().get(position) instanceof GroupBean){
                    GroupBean bean = (GroupBean) adapter.getData().get(position);
                    // The 0L default makes getParam return a Long, so the cast to long works even
                    // when no home id is stored.
                    long homeId = (long) SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0L);
                    // Admin rights come from the cached home; when that home is not cached, the
                    // group panel opens with isAdmin false.
                    boolean isAdmin = ThingHomeSdk.getDataInstance().getHomeBean(homeId) ==
                            null ? false : ThingHomeSdk.getDataInstance().getHomeBean(homeId).isAdmin();
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager()
                            .findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(getActivity(), bean.getId(),isAdmin);
                }
            }
        });
        mRoomAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Any long press opens RNDebugActivity; returning false leaves the event
                // unconsumed.
                startActivity(new Intent(mContext, RNDebugActivity.class));
                return false;
            }
        });

    }

    public void initData(){
        long homeId = (long) SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0L);
        // Example: roomId 0 with a cached home of 3 devices and 2 groups gives 5 items, devices
        // first, then groups.
        if(roomId == 0){
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            if(homeBean != null) {
                mList.addAll(homeBean.getDeviceList());
                mList.addAll(homeBean.getGroupList());
            }
        }else if(roomId == -1 || roomId == -2 ){

        }else {
            // A room id that is not in the cache leaves the list unchanged, so the page stays
            // empty.
            RoomBean bean = ThingHomeSdk.getDataInstance().getRoomBean(roomId);
            if(bean != null) {
                mList.addAll(bean.getDeviceList());
            }
        }
        // Runs in every branch, so the adapter always gets mList, even when it is empty.
        mRoomAdapter.setNewData(mList);
    }

    /**
     * Reloads the room's own items into mList; the shared page (roomId -2) adds the home's shared
     * devices after them. Adds no shared devices when the home is not cached.
     */
    public void initSharedData(){
        // Clearing first keeps initData's appends from doubling the list on each broadcast.
        mList.clear();
        initData();
        long homeId = (long) SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0L);
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        // Only the -2 page takes shared devices; the other pages just reload their own items.
        if(homeBean != null && roomId == -2) {
            mList.addAll(homeBean.getSharedDeviceList());
        }
        mRoomAdapter.setNewData(mList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is null only if initialize never ran, in which case nothing was registered.
        if(receiver != null){
            mActivity.unregisterReceiver(receiver);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment reads the SDK directly.
        return null;
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only this action, so the check passes for every broadcast
            // delivered here; initSharedData runs on the main thread, where registerReceiver
            // without a handler delivers.
            if(action.equals("com.receive.ReGetHomeDetail")){
                initSharedData();}
        }
    }

}
