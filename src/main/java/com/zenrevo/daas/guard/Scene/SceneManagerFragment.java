/*
 * Shows a header with the current family name above a two-page pager: scenes on page 0 and
 * automations on page 1, each with its own custom tab. After the views, refresh layout and click
 * handlers are set up, the current home is loaded from the SDK local cache when offline, or by
 * queryHomeList when online. Each successful load stores homeId and homePosition and passes homeId
 * to both child fragments. Clicks on the family name, the add button and the notice button read
 * this shared state, along with SceneType. A receiver registered on the host activity reloads the
 * home or renames the header, and onDestroy unregisters it.
 */
package com.zenrevo.daas.guard.Scene;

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

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.databinding.FragmentManagerSceneBinding;
import com.zenrevo.daas.guard.device.PageAdapter;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.main.MainActivity;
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
 * 场景管理
 */
public class SceneManagerFragment extends BaseFragment implements View.OnClickListener {
    private FragmentManagerSceneBinding binding;
    MainActivity main;
    /**
     * Id of the last HomeBean loaded successfully. It stays 0 until a load succeeds, and the
     * notice click checks for that.
     */
    private long homeId;
    private List<HomeBean> BeansList;
    private String[] geoNameList;
    private SceneAutomationFragment mSceneAutomationFragment;
    private SceneFragment mSceneFragment;
    ConfirmPopup mConfirmPopup;
    private SelectListDialog dialog;
    /**
     * Static, so its value is shared by every instance of this fragment. It holds the index in the
     * family list of the last loaded home and is the row preselected in the family dialog.
     */
    private static int homePosition;
    /**
     * Tab index last accepted by the tab listener, where 0 is scenes and 1 is automations. It
     * picks which create activity opens and is passed as an extra to the create and log screens.
     */
    private int SceneType;
    /**
     * Page order must match titles: index 0 is SceneFragment and index 1 is
     * SceneAutomationFragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private PageAdapter mPageAdapter; //定义适配器对象

    private String[] titles;

    // 定义动态广播
    LocalReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Last page the tab listener allowed. It is used to put the tab back when no family exists.
     */
    private int currentItemPosition = 0;//记录当前页面
    /**
     * Written by LocalReceiver and read later by handler, so the delayed header update shows the
     * most recently received name.
     */
    String name;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLayoutId() {
        // Assigns the binding that every other method reads through the binding field.
        binding = FragmentManagerSceneBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        // The cast throws ClassCastException if the host is not a MainActivity. When getActivity
        // returns null, main stays null, and showHomeDialog checks for that.
        main = (MainActivity) getActivity();
        initView();
        initRefreshLayout();
        initListener();
        // Offline, the home comes from the SDK local cache with no scene count check. Online, it
        // goes through queryHomeList.
        if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
//            没有网络，获取本地缓存
            getLocalCache();
        } else {
            queryHomeList();
        }
    }

    public void initView() {
        // Title order matches the fragments list, so tab i and page i refer to the same screen.
        titles = new String[]{this.getResources().getString(R.string.scene), this.getResources().getString(R.string.scene_automation)};
        // 使用IntentFilter添加动作
        intentFilter = new IntentFilter("com.receive.main.switchHome");
        intentFilter.addAction("com.receive.updataHomeNeme");
        receiver = new LocalReceiver();
        //注册动态广播
        mActivity.registerReceiver(receiver, intentFilter);
        mSceneFragment = new SceneFragment();
        mSceneAutomationFragment = new SceneAutomationFragment();
        fragments.add(mSceneFragment);
        fragments.add(mSceneAutomationFragment);
        //实例化适配器，传入子碎片管理器和碎片列表
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);

        //预加载的页面数量
        binding.viewPager.setOffscreenPageLimit(3);

        //设置初始显示的页面，第二个参数表示是否使用平滑滚动
        binding.viewPager.setCurrentItem(currentItemPosition, false);

        for (int i = 0; i < titles.length; i++) {
            CustomTabView view = new CustomTabView(getActivity());
            view.getTabTextView().setText(titles[i]);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With no family, the pager does not move, SceneType keeps its old value and the
                // current tab is selected again. A prompt offers to create a family instead.
                if (HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                    if (tab.getPosition() != currentItemPosition) {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentItemPosition));
                    } else {
                        showPop();
                        ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
                    }
                } else {
                    // SceneType and currentItemPosition change together here, and only when at
                    // least one family exists.
                    SceneType = tab.getPosition();
                    currentItemPosition = tab.getPosition();
                    binding.viewPager.setCurrentItem(tab.getPosition(), true);
                    ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
//                 未选中时，文字正常大小，图标为灰色
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
//                 再次选中时，保持状态
                ((CustomTabView) tab.getCustomView()).setTabSelecteState(true);
            }
        });

//        给TabLayout设置关联的viewpager
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
//        选中当前页面对应的tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentItemPosition));
    }

    public void showPop() {
        // Any popup already showing is dismissed first, so only one confirm popup is on screen.
        // Confirm opens HomeListActivity, and cancel does nothing.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(getActivity());
        mConfirmPopup.setContent(getResources().getString(R.string.please_create_family));
        mConfirmPopup.showAtLocation(binding.tabLayout, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                // 启动新的 Activity
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                startActivity(intent);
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

    public void onReCreate() {
        queryHomeList();
    }


    /**
     * The lock covers only the synchronous part. SDK callbacks run later and outside it, so two
     * calls can still deliver results in any order.
     */
    public synchronized void queryHomeList() {
        // With an empty family list, the else branch shows the no-family text and clears both
        // child fragments.
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            // HomeUtils resolves the index of the current home in its family list. The second size
            // check below repeats this one.
            final int position = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
            if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
                // A family id of 0 means the family has no SDK home. The header shows something
                // like "Home(sync failed)", and the refresh indicators stop. homeId and the child
                // fragments keep their previous values.
                if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0L) {
                    binding.tvHomeName1.setText(HomeUtils.getInstance().getFamilyBeanList().get(position).getName() + "(" + mContext.getResources().getString(R.string.home_synchronization_failed) + ")");
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    // The SDK cache lookup uses the id stored under "CurrentHomeId" (default 0).
                    // The network fetch below uses the family-list id at the resolved position
                    // instead.
                    long CurrentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                    HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
                    if (mHomeBean == null) {
                        // The SDK holds no bean for the stored id, so the home detail is fetched
                        // over the network.
                        ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId()).getHomeDetail(new IThingHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                homePosition = position;
                                // The family-list name replaces the SDK name before it is
                                // displayed.
                                bean.setName(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                                binding.tvHomeName1.setText(bean.getName());
                                homeId = bean.getHomeId();
                                // 调用子 Fragment 的方法
                                mSceneFragment.setHomeId(homeId);
                                mSceneAutomationFragment.setHomeId(homeId);
                                binding.mRefreshLayout.finishLoadMore();
                                binding.mRefreshLayout.finishRefresh();

                                // After the home is set, scenes are counted. If there are none,
                                // MainActivity shows its home dialog anchored on the add button. A
                                // failed query is ignored.
                                ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
                                    @Override
                                    public void onSuccess(List<NormalScene> t) {
                                        if (t.size() == 0) {
                                            showHomeDialog();
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String error) {

                                    }
                                });

                            }

                            // On failure, only the refresh indicators stop. The header, homeId and
                            // the child fragments are unchanged.
                            @Override
                            public void onError(String errorMessage, String error) {
                                binding.mRefreshLayout.finishLoadMore();
                                binding.mRefreshLayout.finishRefresh();
                            }
                        });
                    } else {
                        // The cached bean follows the same steps as a network success. In
                        // addition, the FLAG_CREATE_SCENE tip flag is cleared once the scene query
                        // succeeds.
                        homePosition = position;
                        mHomeBean.setName(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                        binding.tvHomeName1.setText(mHomeBean.getName());
                        homeId = mHomeBean.getHomeId();
                        // 调用子 Fragment 的方法
                        mSceneFragment.setHomeId(homeId);
                        mSceneAutomationFragment.setHomeId(homeId);
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.finishRefresh();
                        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
                            @Override
                            public void onSuccess(List<NormalScene> t) {
                                if (t.size() == 0) {
                                    showHomeDialog();
                                }
                                // This runs on every successful scene query in this branch,
                                // whether or not any scenes exist.
                                MainDb.setIsFirstShowTip(SceneManagerFragment.this.getContext(), "FLAG_CREATE_SCENE", false);
                            }

                            @Override
                            public void onError(String code, String error) {

                            }
                        });
                    }

                }
            }
        } else {
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();
            // Shown when the family list is empty. Null checks guard the clean calls on the child
            // fragments.
            binding.tvHomeName1.setText(getResources().getString(R.string.home_no_family));
            if (mSceneFragment != null) {
                mSceneFragment.clean();
            }
            if (mSceneAutomationFragment != null) {
                mSceneAutomationFragment.clean();
            }
        }
    }

    public void showHomeDialog() {
        if (main != null) {
            // Does nothing when the host activity was not available at initialize.
            main.showHomeDialog(binding.ivAddDevice, 3);
        }

    }

    @Override
    public void onClick(View v) {
        // Any click while offline shows a toast and does nothing else, including the family
        // picker.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            ToastUtil1.s(getString(R.string.no_network));
            return;
        }
        int id = v.getId();
        if (id == R.id.tvHomeName1) {
            if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
                // A second click while the dialog is showing is ignored, so no second dialog
                // opens.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        return;
                    }
                }
                dialog = new SelectListDialog(getActivity());
                dialog.setTitle(getActivity().getString(R.string.home_Select_family));
                dialog.setList(HomeUtils.getInstance().getFamilyBeanList());
                dialog.setCurPosition(homePosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        // The network is checked again when the choice is confirmed, since it may
                        // have dropped while the dialog was open.
                        if (!NetworkUtil.isNetworkConnected(getActivity())) {
                            showMessage("当前无网络，请检查网络");
                        } else {
                            // A family with id 0 has no SDK home, so it cannot be switched to.
                            if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0L) {
                                ToastUtil1.s("家庭切换失败");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putLong("homeId", HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId());
                                // Sends "com.receive.switchHome". This fragment does not listen
                                // for that action; it reloads only when
                                // "com.receive.main.switchHome" arrives.
                                Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome", bundle);
                            }
                        }
                    }
                });
                dialog.setOnTextHomeListener(new SelectListDialog.TextHomeListener() {
                    @Override
                    public void onClick(int position) {
                        // 启动新的 Activity
                        Intent intent = new Intent(getActivity(), HomeListActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        }
        if (id == R.id.iv_add_device) {
            // 添加场景
            long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
            if (homeBean != null) {
                if (homeBean.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
            }

            // On the automation tab (SceneType 1), CreateScenenActivity opens directly. Otherwise
            // CreateScenenTypeActivity opens first. Both receive homeId and SceneType.
            if (SceneType == 1) {
                startActivity(new Intent(mContext, CreateScenenActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType));
            } else {
                startActivity(new Intent(mContext, CreateScenenTypeActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType));
            }
        }
        if (id == R.id.ivNotice) {
            // homeId 0 means no home has loaded yet, so the log screen is not opened.
            if (homeId == 0) {
                return;
            }
            startActivity(new Intent(mContext, SceneExecuteLogAllActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType));
        }
    }

    @Override
    protected void initRefreshLayout() {
// 下拉刷新
        binding.mRefreshLayout.setEnableRefresh(true);
// 上拉加载
        binding.mRefreshLayout.setEnableLoadMore(false);
// 滚动到底部时自动加载更多
        binding.mRefreshLayout.setEnableAutoLoadMore(true);
// 加载数据时禁止Content 操作
        binding.mRefreshLayout.setDisableContentWhenLoading(true);
// 刷新数据时禁止Content 操作
        binding.mRefreshLayout.setDisableContentWhenRefresh(true);
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
//            没有网络，获取本地缓存
                    getLocalCache();
                } else {
                    // Online, the family list is refreshed first. queryHomeList then reloads the
                    // home and stops the indicators.
                    HomeUtils.getInstance().RefreshHome(getActivity(), new HomeUtils.getDefaultHomeListCallback() {
                        @Override
                        public void onSuccess(List<FamilyBean> bean, int CurrentHome) {
                            queryHomeList();
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            // On error, only the refresh indicator is stopped.
                            ToastUtil.show(getActivity(), error, Toast.LENGTH_LONG);
                            binding.mRefreshLayout.finishRefresh();
                        }
                    });
                }

            }
        });
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

    }

    public class LocalReceiver extends BroadcastReceiver {//内部类

        @Override
        public void onReceive(Context context, Intent intent) {
            // A home switch reloads everything through queryHomeList.
            if (intent.getAction().equals("com.receive.main.switchHome")) {
                queryHomeList();
            } else if (intent.getAction().equals("com.receive.updataHomeNeme")) {
                // A rename counts only if its "tuyaid" equals the stored current home id. The
                // header then updates 2000 ms later, showing whatever name was stored last.
                long CurrentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    long tuyaid = bundle.getLong("tuyaid");
                    name = bundle.getString("name");
                    if (tuyaid == CurrentHomeId) {
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                }
            }
        }
    }

    /**
     * Every message sets the header to name. This code sends only what = 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.tvHomeName1.setText(name);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Pairs with the registration in initView. Without it, the activity keeps a receiver
            // that still refers to this fragment's binding.
            mActivity.unregisterReceiver(receiver);
        }
    }

    /**
     * Like queryHomeList, but it reads the SDK local cache, skips the scene count, and shows a
     * toast with the error on failure.
     */
    public void getLocalCache() {
        if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
            int position = HomeUtils.getInstance().getCurrentHomePosition(mContext, HomeUtils.getInstance().getFamilyBeanList());
            if (HomeUtils.getInstance().getFamilyBeanList().size() > 0) {
                if (HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId() == 0L) {
                    binding.tvHomeName1.setText(HomeUtils.getInstance().getFamilyBeanList().get(position).getName() + "(" + mContext.getResources().getString(R.string.home_synchronization_failed) + ")");
                    binding.mRefreshLayout.finishLoadMore();
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    ThingHomeSdk.newHomeInstance(HomeUtils.getInstance().getFamilyBeanList().get(position).getTuyaFamilyId()).getHomeLocalCache(new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            homePosition = position;
                            bean.setName(HomeUtils.getInstance().getFamilyBeanList().get(position).getName());
                            binding.tvHomeName1.setText(bean.getName());
                            homeId = bean.getHomeId();
// 调用子 Fragment 的方法
                            mSceneFragment.setHomeId(homeId);
                            mSceneAutomationFragment.setHomeId(homeId);
                            binding.mRefreshLayout.finishLoadMore();
                            binding.mRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            ToastUtil.show(getActivity(), error, Toast.LENGTH_LONG);
                            binding.mRefreshLayout.finishLoadMore();
                            binding.mRefreshLayout.finishRefresh();
                        }
                    });
                }
            }
        } else {
            // With no families, only the indicators stop. Unlike queryHomeList, the header and
            // child fragments are left as they are.
            binding.mRefreshLayout.finishLoadMore();
            binding.mRefreshLayout.finishRefresh();
        }
    }


}
