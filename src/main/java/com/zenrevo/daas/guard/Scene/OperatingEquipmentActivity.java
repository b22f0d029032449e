/*
 * Lets the user pick a device for a scene, with one page per room of a home. initView reads the
 * home id, scene type, position and pid from the launching intent, shows the loader and resolves
 * the home, from the SDK's cached copy or else the network. initAction then asks the scene device
 * service for condition devices (scene type 2) or action devices. initData builds a whole-home tab
 * and page followed by one per room, each an OperatingEquipmentFragment given the same scene type,
 * position, pid and home id, and links the TabLayout and ViewPager both ways.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityOperatingEquipmentBinding;
import com.zenrevo.daas.guard.device.PageAdapter;
import com.zenrevo.daas.guard.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.device.ActionDeviceGroup;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperatingEquipmentActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityOperatingEquipmentBinding binding;
    private PageAdapter mPageAdapter;
    private long homeId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * A value of 2 selects the condition-device query and the single-device tab title; any other
     * value, including the default 0 when the intent lacks it, selects action devices and the
     * device-group title.
     */
    private int SceneType;
    /**
     * Defaults to -1 when the intent has no "position" extra, and is forwarded unchanged to every
     * page fragment.
     */
    private int position;
    private String pid;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOperatingEquipmentBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        homeId = getIntent().getLongExtra("homeId", 0);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        position = getIntent().getIntExtra("position", -1);
        pid = getIntent().getStringExtra("pid");
        binding.imgBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // mPageAdapter is only assigned in initData, so on the call from onCreate this branch does
        // nothing.
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
        }
        // The loader is dismissed in every error callback and in each success callback before the
        // pages are built.
        showLoading();
        getHomeDetail();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.tvCancel) {
            // Unlike back, which only closes this screen, cancel closes every activity
            // ActivityManager tracks except MainActivity, leaving the whole flow.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 获取当前家庭详情
     */
    public void getHomeDetail() {
        // Both the cached path and the network path end in initAction with the same HomeBean.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean == null) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    initAction(bean);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    ToastUtil.show(OperatingEquipmentActivity.this, errorMsg, Toast.LENGTH_SHORT);
                    dismissLoading();
                }
            });
        } else {
            initAction(homeBean);
        }
    }

    public void initAction(HomeBean bean) {
        if (SceneType == 2) {
            ThingHomeSdk.getSceneServiceInstance().deviceService().getConditionDeviceAll(bean.getHomeId(), new IResultCallback<List<DeviceBean>>() {
                @Override
                public void onSuccess(List<DeviceBean> deviceBeans) {
                    // 修改设备List的UI
                    dismissLoading();
                    // The plain condition-device list is wrapped in an ActionDeviceGroup with an
                    // empty list and map, so initData takes one type in both modes.
                    ActionDeviceGroup actionDeviceGroup = new ActionDeviceGroup(deviceBeans, new ArrayList<>(), new HashMap<>());
                    initData(bean, actionDeviceGroup);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil1.s(errorMessage);
                    dismissLoading();
                }
            });
        } else {
            ThingHomeSdk.getSceneServiceInstance().deviceService().getActionDeviceAll(bean.getHomeId(), new IResultCallback<ActionDeviceGroup>() {
                @Override
                public void onSuccess(ActionDeviceGroup actionDeviceGroup) {
                    dismissLoading();
                    initData(bean, actionDeviceGroup);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil1.s(errorMessage);
                    dismissLoading();
                }
            });
        }
    }

    public void initData(HomeBean bean, ActionDeviceGroup actionDeviceGroup) {
        CustomTabView tabViewHomes = new CustomTabView(OperatingEquipmentActivity.this, CustomTabView.BgType.BottomDivider);
        if (SceneType == 2) {
            tabViewHomes.getTabTextView().setText(getResources().getString(R.string.scene_select_device));
        } else {
            tabViewHomes.getTabTextView().setText(getResources().getString(R.string.scene_select_device_group));
        }
        // The first tab is the whole-home tab and always sits at index 0, matching the first
        // fragment added below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabViewHomes));
        // Emptied so a repeated call does not keep pages from an earlier build.
        fragments.clear();
        OperatingEquipmentFragment operatingEquipmentFragmenthomFragment = new OperatingEquipmentFragment();
        Bundle roomidbundler = new Bundle();//roomid
        // A room id of 0 marks the page that covers the whole home rather than one room.
        roomidbundler.putLong("roomsid", 0);
        roomidbundler.putLong("homeId", bean.getHomeId());
        roomidbundler.putInt("scenetype", SceneType);
        roomidbundler.putString("pid", pid);
        roomidbundler.putInt("position", position);
        operatingEquipmentFragmenthomFragment.setArguments(roomidbundler);
        fragments.add(operatingEquipmentFragmenthomFragment);
        // For example, a home with 2 rooms gives 3 fragments and 3 tabs: index 0 is the whole
        // home, 1 and 2 are the rooms in getRooms order, so tab position and page index always
        // match.
        for (int i = 0; i < bean.getRooms().size(); i++) {
            OperatingEquipmentFragment operatingEquipmentFragment = new OperatingEquipmentFragment();
            Bundle data = new Bundle();
            data.putInt("scenetype", SceneType);
            data.putInt("position", position);
            data.putString("pid", pid);
            data.putLong("roomsid", ((RoomBean) bean.getRooms().get(i)).getRoomId());
            data.putLong("homeId", bean.getHomeId());
            operatingEquipmentFragment.setArguments(data);
            fragments.add(operatingEquipmentFragment);
            CustomTabView tabView = new CustomTabView(OperatingEquipmentActivity.this, CustomTabView.BgType.BottomDivider);
            tabView.getTabTextView().setText(((RoomBean) bean.getRooms().get(i)).getName());
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView));
        }
        mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps drive the pager; the reverse direction is wired by the page-change
                // listener below.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                //设置选中页卡文字加粗
                CustomTabView tabView = (CustomTabView) tab.getCustomView();
                tabView.setTabSelecteState(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //设置非选中页卡字体取消加粗
                CustomTabView tabView1 = (CustomTabView) tab.getCustomView();
                tabView1.setTabSelecteState(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //设置选中字体加粗
                CustomTabView tabView1 = (CustomTabView) tab.getCustomView();
                tabView1.setTabSelecteState(true);
            }
        });
        // Swiping the pager updates the selected tab, keeping both views in step with the listener
        // above.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Runs after the listener is registered, so the first tab's text gets selected styling
        // through onTabSelected or onTabReselected.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        // A limit equal to the page count keeps every room fragment alive, e.g. 3 pages give a
        // limit of 3, so switching tabs does not recreate pages.
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
    }
}
