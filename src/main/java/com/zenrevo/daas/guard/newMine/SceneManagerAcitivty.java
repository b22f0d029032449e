/*
 * Hosts two pages for one home, a scene list and an automation list, in a ViewPager driven by a
 * TabLayout with custom tab views, plus a pull-to-refresh layout that reloads the home. The home
 * id comes in as an intent extra and reaches both fragments through their arguments. It is pushed
 * to them again through setHomeId whenever queryHomeList resolves the home from the SDK cache or
 * from a detail request. Tab changes are refused while HomeUtils holds no family, and a popup
 * offers to create one instead. A broadcast receiver, registered in initView and unregistered in
 * onDestroy, reloads on a home switch and updates the header name on a rename.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.CreateScenenActivity;
import com.zenrevo.daas.guard.Scene.CreateScenenTypeActivity;
import com.zenrevo.daas.guard.Scene.SceneAutomationFragment;
import com.zenrevo.daas.guard.Scene.SceneExecuteLogAllActivity;
import com.zenrevo.daas.guard.Scene.SceneFragment;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.databinding.ActivitySceneManagerBinding;
import com.zenrevo.daas.guard.device.PageAdapter;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能管理
 */
public class SceneManagerAcitivty extends BaseMvpActivity implements View.OnClickListener {

    private ActivitySceneManagerBinding binding;
    private String[] titles;
    private SceneFragment mSceneFragment;
    private SceneAutomationFragment mManuallyAddDeviceFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    /**
     * Last tab whose selection was accepted; onTabSelected snaps back to it while no family
     * exists.
     */
    private int currentItemPosition = 0;
    /**
     * Position of the last accepted tab, 0 for scenes and 1 for automations; onClick uses it to
     * choose the create screen and passes it on as an extra.
     */
    private int SceneType;
    private String[] geoNameList;
    private SelectListDialog dialog;
    ConfirmPopup mConfirmPopup;
    private List<HomeBean> BeansList;
    /**
     * Stays 0 when the caller passes no homeId extra; queryHomeList overwrites it with the id
     * returned by the home detail request.
     */
    private long homeId;
    private boolean isFromProjectPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneManagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Must be read before initialize, since initView copies homeId into the fragment
        // arguments.
        homeId = getIntent().getLongExtra("homeId", 0l);
        isFromProjectPage = getIntent().getBooleanExtra("isFromProjectPage", false);
        initialize();
    }

    protected void initialize() {
        initView();//页面view
        initRefreshLayout();//设置下拉刷新和上拉加载
        initListener();
    }

    public void initView() {
        titles = new String[]{getResources().getString(R.string.scene), getResources().getString(R.string.scene_automation)};
        // Both actions go to one LocalReceiver, which onDestroy unregisters.
        intentFilter = new IntentFilter("com.receive.main.switchHome");//注册广播切换成功
        intentFilter.addAction("com.receive.updataHomeNeme");//修改名称成功，刷新数据库
        receiver = new LocalReceiver();
        registerReceiver(receiver, intentFilter);
        mSceneFragment = new SceneFragment();
        mManuallyAddDeviceFragment = new SceneAutomationFragment();
        // One Bundle is shared as arguments by both fragments, so both start with the same homeId.
        Bundle bundle = new Bundle();
        bundle.putLong("homeId", homeId);
        mSceneFragment.setArguments(bundle);
        mManuallyAddDeviceFragment.setArguments(bundle);

        fragments.add(mSceneFragment);
        fragments.add(mManuallyAddDeviceFragment);

        mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(mPageAdapter);
        // With only two pages, a limit of 2 keeps both fragments in memory as the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(currentItemPosition, false);//关闭页面滑动动画

        //这里要给TabLayout的每一个小格子添加tab
        for (int i = 0; i < titles.length; i++) {
            CustomTabView customTabView = new CustomTabView(this);
            customTabView.getTabTextView().setText(titles[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView));
        }
        //设置TabLayout的tab的切换监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当选中的tab
                // 当选中后，判断是哪一个tab，并执行切换逻辑

                if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                    if (tab.getPosition() != currentItemPosition) {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentItemPosition));
                    } else {
                        showPop();
                        ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
                    }
                } else {
                    // SceneType and currentItemPosition change only here, after the family check
                    // has passed.
                    SceneType = tab.getPosition();
                    currentItemPosition = tab.getPosition();
                    binding.viewPager.setCurrentItem(tab.getPosition(), true);
                    CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                    customTabView.setTabSelecteState(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 还是有tab的切换监听，只不过是未选中的tab
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteState(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteState(true);
            }
        });
        // Swipes on the pager select the matching tab, so they also pass through onTabSelected
        // above, including its no-family check.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // The first added tab is already selected before the listener existed, so this call is
        // reported as a reselect and onTabReselected marks its custom view as selected.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentItemPosition));
        binding.tvHomeName1.setOnClickListener(this);
        binding.ivNotice.setVisibility(View.GONE);
    }

    public void showPop() {
        // Dismissing a popup that is still showing keeps repeated calls from stacking several
        // popups.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.please_create_family));
        mConfirmPopup.showAtLocation(binding.tabLayout, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                // Confirm sends the user to the home list to create a family; the cancel handler
                // does nothing.
                Intent i = new Intent(SceneManagerAcitivty.this, HomeListActivity.class);
                startActivity(i);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void initListener() {
        binding.tvHomeName1.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Reloads the home on demand by delegating to queryHomeList.
     */
    public void onReCreate() {
        queryHomeList();
    }

    /**
     * Looks for the home in the SDK's cached data first and falls back to a detail request when
     * nothing is cached. Either way it sets the header name, pushes the id to both fragments, ends
     * the refresh animation and requests the home's scene list. synchronized serializes only the
     * calls into this method, not the callbacks they start.
     */
    synchronized public void queryHomeList() {
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean == null){
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    binding.tvHomeName1.setText(bean.getName());
                    // Only this path replaces the homeId field; the cached path below uses a local
                    // copy and leaves the field as it was.
                    homeId = bean.getHomeId();
                    mSceneFragment.setHomeId(homeId);
                    mManuallyAddDeviceFragment.setHomeId(homeId);
                    // A pull-to-refresh started in initRefreshLayout ends here when the home is
                    // resolved, and in onError when it is not.
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                    ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
                        @Override
                        public void onSuccess(List<NormalScene> list) {

                        }

                        @Override
                        public void onError(String s, String s1) {

                        }
                    });
                }

                @Override
                public void onError(String errorCode, String error) {
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                }
            });
        } else {
            binding.tvHomeName1.setText(homeBean.getName());
            long homeId1 = homeBean.getHomeId();
            mSceneFragment.setHomeId(homeId1);
            mManuallyAddDeviceFragment.setHomeId(homeId1);
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();
            ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId1, new IResultCallback<List<NormalScene>>() {
                @Override
                public void onSuccess(List<NormalScene> list) {

                    list.size();
                    // Once the scene list loads, the FLAG_CREATE_SCENE first-show tip is stored as
                    // off; this happens only on the cached-home path.
                    MainDb.setIsFirstShowTip(SceneManagerAcitivty.this, "FLAG_CREATE_SCENE", false);
                }

                @Override
                public void onError(String s, String s1) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Offline, every click here, including the header's finish, shows a toast and does nothing
        // else.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil1.s(this.getString(R.string.no_network));
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_add_device) {
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            // Role 0 is the visitor case noted below and gets a toast instead of a create screen;
            // a home that is not cached (null) is not blocked.
            if (homeBean != null && (homeBean.getRole() == 0)) {
                //游客
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            // SceneType 1 (the automation tab) goes straight to CreateScenenActivity; any other
            // value goes to CreateScenenTypeActivity, which also receives isFromProjectPage.
            if (SceneType == 1) {
                startActivity(new Intent(this, CreateScenenActivity.class).
                        putExtra("homeId", homeId)
                        .putExtra("SceneType", SceneType)
                );
            } else {
                startActivity(new Intent(this, CreateScenenTypeActivity.class)
                        .putExtra("homeId", homeId)
                        .putExtra("SceneType", SceneType)
                        .putExtra("isFromProjectPage", isFromProjectPage)
                );
            }

        }
        if (i == R.id.tvHomeName1) {
            finish();
        }

        if (i == R.id.ivNotice) {
            // 0 is the default when no homeId extra was given, so no log screen opens without a
            // home.
            if (homeId == 0) {
                return;
            }
            startActivity(new Intent(this, SceneExecuteLogAllActivity.class)
                    .putExtra("homeId", homeId)
                    .putExtra("SceneType", SceneType)
            );

        }

    }

    @Override
    protected void initRefreshLayout() {
        // Only pull-to-refresh can be used; load-more stays disabled, and content is blocked while
        // either one runs.
        binding.mRefreshLayout.setEnableRefresh(true);//启用刷新
        binding.mRefreshLayout.setEnableLoadMore(false);//禁用加载
        binding.mRefreshLayout.setEnableAutoLoadMore(true);//启用自动加载
        binding.mRefreshLayout.setDisableContentWhenLoading(true);//正在加载时阻止内容动作
        binding.mRefreshLayout.setDisableContentWhenRefresh(true);//正在刷新时阻止内容动作
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Offline, the name comes from the SDK's local cache; online, HomeUtils refreshes
                // the home list first, then queryHomeList reloads this home and ends the refresh.
                if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
                    getLocalCache();
                } else {
                    HomeUtils.getInstance().RefreshHome(SceneManagerAcitivty.this, new HomeUtils.getDefaultHomeListCallback() {
                        @Override
                        public void onSuccess(List<FamilyBean> familyBeans, int tuyaid) {
                            queryHomeList();
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            binding.mRefreshLayout.finishLoadMore();
                            binding.mRefreshLayout.finishRefresh();
                        }
                    });
                }
            }
        });//刷新
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });

    }

    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On a home switch the home is reloaded with the current homeId field.
            if (intent.getAction().equals("com.receive.main.switchHome")) {//切换家庭
                queryHomeList();
            } else if (intent.getAction().equals("com.receive.updataHomeNeme")) {//修改家庭名称
                Bundle bundleExtra = intent.getBundleExtra("bundle");
                if (bundleExtra != null) {
                    long tuyaid = bundleExtra.getLong("tuyaid");
                    // name is stored for any rename, but only a rename of this activity's home
                    // schedules the header update, which handler applies 2000 ms later.
                    name = bundleExtra.getString("name");
                    if (tuyaid == homeId) {
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                }
            }
        }
    }

    LocalReceiver receiver;
    private IntentFilter intentFilter;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    String name;
    /**
     * Handles every message the same way, writing the last received name into the header; the
     * receiver sends message 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            binding.tvHomeName1.setText(name);
        }
    };
    /**
     * Offline path of pull-to-refresh: shows the cached home name or toasts the error text, and
     * both outcomes end the refresh.
     */
    public void getLocalCache() {
        ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                binding.tvHomeName1.setText(bean.getName());
                binding.mRefreshLayout.finishLoadMore();
                binding.mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorCode, String error) {
                ToastUtil.show(SceneManagerAcitivty.this, error, Toast.LENGTH_LONG);
                binding.mRefreshLayout.finishLoadMore();
                binding.mRefreshLayout.finishRefresh();
            }
        });
    }
}
