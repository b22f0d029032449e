/*
 * Shows a tabbed pager for the current home: an all-equipment RoomFragment1 page with roomId 0,
 * then one page per room, each page taking its room id from its arguments. initialize only wires
 * tab and pager selection to each other, so pages appear once a caller runs initHomeId. initHomeId
 * reads the home id from the "CurrentHomeId" preference and builds the pages from the SDK's cached
 * home, or from a getHomeDetail request when the cache has none, keeping the HomeBean it used in
 * homeBean.
 */
package com.zenrevo.daas.guard.device;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.FragmentRooms1Binding;
import com.google.android.material.tabs.TabLayout;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomsFragment1 extends BaseFragment {

    private FragmentRooms1Binding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    private IntentFilter intentFilter;
    /**
     * Last home loaded by initHomeId, from the cache or from the network.
     */
    private HomeBean homeBean;

    @Override
    protected View getLayoutId() {
        binding = FragmentRooms1Binding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        initView();
    }

    private void initView(){
        // Keeps up to 4 pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0,false);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(),true);
                // The cast needs every tab to carry a CustomTabView, as the tabs created in
                // initData do.
                CustomTabView rightTabView = (CustomTabView) tab.getCustomView();
                rightTabView.setTabSelecteStateWithCircleBg(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTabView rightTabView = (CustomTabView) tab.getCustomView();
                rightTabView.setTabSelecteStateWithCircleBg(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView rightTabView = (CustomTabView) tab.getCustomView();
                rightTabView.setTabSelecteStateWithCircleBg(true);
            }
        });
        // Paired with the tab listener, this keeps tab and pager selection in step in both
        // directions.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }
    //使用sdk
    public void initHomeId(){
        // Uses the application context, so the preference read does not depend on the fragment
        // being attached; the 0L default makes the cast to long work when nothing is stored.
        long homeId = (long)SharedPreferencesUtils.getParam(
                BaseApplication.getContext(), "CurrentHomeId", 0L);
        homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        // A cache hit builds the pages right away, so the view binding from getLayoutId must
        // already exist.
        if(homeBean != null) {
            initData(homeBean);
        }else {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LogUtil.i("RoomsFragment getHomeDetail getDeviceList: "+bean.getDeviceList().size());
                    homeBean = bean;
                    // The user may have left the screen before the detail came.
                    if (isAdded()) {
                        initData(homeBean);
                    }
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    // On failure only a log line is written; the existing pages stay as they were.
                    LogUtil.i("getHomeDetail errorCode :" + errorCode+"---errorMsg :"+errorMsg);
                }
            });
        }
    }
    //使用sdk
    private void initData(HomeBean homeBean){
        // Old pages and tabs are dropped before rebuilding, so repeated calls do not stack tabs.
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        Bundle bundle = new Bundle();
        // The key "roomId" is what RoomFragment1 reads; 0 makes that page load the whole home's
        // devices and groups.
        bundle.putLong("roomId", 0);
        RoomFragment1 roomFragment = new RoomFragment1();
        roomFragment.setArguments(bundle);
        fragments.add(roomFragment);
        CustomTabView customTabView = new CustomTabView(mContext, CustomTabView.BgType.TextCircleBg,14);
        customTabView.getTabTextView().setText(getResources().getString(R.string.device_all_equipment));
        TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(customTabView);
        binding.tabLayout.addTab(tab);
        // Tab and page order match: room i becomes page and tab i+1. Example: a home with 2 rooms
        // gives 3 tabs and 3 pages.
        for(int i=0; i<homeBean.getRooms().size(); i++) {
            RoomFragment1 roomFragment1 = new RoomFragment1();
            Bundle bundle1 = new Bundle();
            bundle1.putLong("roomId", homeBean.getRooms().get(i).getRoomId());
            roomFragment1.setArguments(bundle1);
            fragments.add(roomFragment1);
            CustomTabView customTabViewR = new CustomTabView(getActivity(), CustomTabView.BgType.TextCircleBg,14);
            customTabViewR.getTabTextView().setText(homeBean.getRooms().get(i).getName());
            TabLayout.Tab tabR = binding.tabLayout.newTab().setCustomView(customTabViewR);
            binding.tabLayout.addTab(tabR);
        }
        // A new adapter over the rebuilt list replaces the old one on the pager.
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
