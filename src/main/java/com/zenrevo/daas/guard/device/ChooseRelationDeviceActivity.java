/*
 * Builds a tabbed picker of devices per room in the current home. It reads the home ID from shared
 * preferences and the group and device details from the intent, then loads the home's rooms from
 * the SDK cache or, failing that, from the network. It creates one "all devices" page followed by
 * one page per room, adding tabs in the same order so tab position equals page index. Each page is
 * a ChooseRelationDeviceFragment that receives the room ID and the same group and device
 * arguments.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityChooseRelationDeviceBinding;
import com.google.android.material.tabs.TabLayout;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ChooseRelationDeviceActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityChooseRelationDeviceBinding binding;
    private PageAdapter mPageAdapter;
    /**
     * The page list owned by this activity and handed to the PageAdapter. Its order must match the
     * order in which tabs are added.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 0 means no current home is stored, and then no tabs or pages are built.
     */
    private long homeId;
    private int groupId;
    private String groupName;
    private String groupDetailStr;
    private String devID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseRelationDeviceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Uses the cached HomeBean when the SDK has one, and fetches details only on a cache miss.
     * Both paths dismiss the loading indicator. A fetch error leaves the screen with no tabs.
     */
    private void getHomeDetail(long homeId) {
        if (homeId == 0) {
            return;
        }
        showLoading();
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean == null) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    dismissLoading();
                    initRoomsData(bean.getRooms());
                }

                @Override
                public void onError(String errorCode, String error) {
                    dismissLoading();
                }
            });
        } else {
            dismissLoading();
            initRoomsData(homeBean.getRooms());
        }
    }

    private void initData() {
        // getParam returns an Object. The default is a Long 0, so the cast holds when nothing is
        // saved.
        homeId = (Long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        groupId = getIntent().getIntExtra("groupId", 0);
        groupName = getIntent().getStringExtra("groupName");
        groupDetailStr = getIntent().getStringExtra("groupDetailStr");
        devID = getIntent().getStringExtra("devID");
        // Runs after initView, so the tab listener is already registered when the tabs are added.
        getHomeDetail(homeId);
    }

    /**
     * Rebuilds every page and tab from scratch, so calling it again does not leave tabs from the
     * last call. The old adapter is notified after the list is cleared, so the pager does not keep
     * pages that are gone.
     */
    private void initRoomsData(List<RoomBean> roomBeanList) {
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
        }
        ChooseRelationDeviceFragment allroomsFragment = new ChooseRelationDeviceFragment();
        Bundle bundle0 = new Bundle();
        // A room ID of 0 marks the "all devices" page, as opposed to one room.
        bundle0.putLong("roomid", 0);
        bundle0.putInt("groupId", groupId);
        bundle0.putString("groupName", groupName);
        bundle0.putString("groupDetailStr", groupDetailStr);
        bundle0.putString("devID", devID);
        allroomsFragment.setArguments(bundle0);
        fragments.add(allroomsFragment);//全部设备
        CustomTabView allCustomTabView = new CustomTabView(this, CustomTabView.BgType.TextCircleBg, 14);
        allCustomTabView.getTabTextView().setText(getResources().getString(R.string.device_all_equipment));//"所有设备"
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(allCustomTabView));
        // Each room adds one page and one tab in the same iteration, which keeps tab i paired with
        // page i.
        for (int i = 0; i < roomBeanList.size(); i++) {
            ChooseRelationDeviceFragment roomFragment = new ChooseRelationDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("roomid", roomBeanList.get(i).getRoomId());
            bundle.putInt("groupId", groupId);
            bundle.putString("groupName", groupName);
            bundle.putString("groupDetailStr", groupDetailStr);
            bundle.putString("devID", devID);
            roomFragment.setArguments(bundle);
            fragments.add(roomFragment);
            CustomTabView customTabView = new CustomTabView(this, CustomTabView.BgType.TextCircleBg, 14);
            customTabView.getTabTextView().setText(roomBeanList.get(i).getName());
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView));
        }

        mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // Keeps every page alive, so switching tabs does not recreate room fragments. This
        // replaces the limit of 4 set in initView.
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        binding.viewPager.setCurrentItem(0, false);
    }

    private void initView() {
        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.rlTitleTop.textTitle.setText(getString(R.string.choose_add_control));
        binding.viewPager.setOffscreenPageLimit(4);
        // Selecting a tab moves the pager, and the page-change listener below moves the tab, so
        // each follows the other. The casts assume every tab has a CustomTabView, which
        // initRoomsData ensures.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //将ViewPager与TabLayout 绑定在一起
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                CustomTabView tabView = (CustomTabView) tab.getCustomView();
                tabView.setTabSelecteStateWithCircleBg(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTabView tabView = (CustomTabView) tab.getCustomView();
                tabView.setTabSelecteStateWithCircleBg(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView tabView = (CustomTabView) tab.getCustomView();
                tabView.setTabSelecteStateWithCircleBg(true);
            }
        });
        // Keeps the tab strip's selection and indicator in step when the user swipes between
        // pages.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }


}
