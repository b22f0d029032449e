/*
 * Builds a tabbed device list for one home: an "all devices" tab followed by one tab per
 * first-level device category, each shown by a RoomFragment page in a ViewPager. A pull-to-refresh
 * or a broadcast starts loading. The home id is resolved, then the home detail is fetched (or read
 * from local cache when offline), then the first-level categories are requested, then second-level
 * data for each of them, caching both levels for offline use. The shared counter seconddata and
 * the round number secondRound decide when every second-level reply is in, and inidData then
 * rebuilds the tabs and pages. A four-second delayed message also ends the refresh spinner.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.databinding.FragmentCategoryleveBinding;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean;
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeveFragment extends BaseFragment{

    private FragmentCategoryleveBinding binding;



    private PageAdapter mPageAdapter;

    /**
     * One entry per first-level category in server order; an entry's index is the position passed
     * to getDeviceLevelSecondData, so replies can fill the right slot.
     */
    private List<DeviceTypeBean> mDataList = new ArrayList<>();

    private LocalReceiver receiver;
    private IntentFilter intentFilter;
    private HomeBean homeBean;
    /**
     * Home used for the current load and passed to every page; it is overwritten from each
     * HomeBean that reaches getDeviceLevelFirstData.
     */
    private long homeId;
    /**
     * Home id from the fragment arguments; when non-zero it overrides the stored current home in
     * getHomeDetail.
     */
    private long familyId;

    @Override
    protected View getLayoutId() {
        binding = FragmentCategoryleveBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment runs its own SDK calls.
        return null;
    }

    @Override
    protected void initialize() {
        // Registered on the activity so any broadcast with this action reloads the home; destroy
        // unregisters it in onDestroy.
        intentFilter = new IntentFilter("com.receive.ReGetHomeDetail");
        receiver = new LocalReceiver();
        mActivity.registerReceiver(receiver, intentFilter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong gives 0 for a missing key, which makes getHomeDetail fall back to the
            // stored current home id.
            homeId = familyId = bundle.getLong("familyId");//取出后刷新数据
        }

        initView();
        initRefreshLayout();
    }

    @Override
    protected void initRefreshLayout() {
        if (mRefreshLayout != null) {
            //设置是否启用下拉刷新
            mRefreshLayout.setEnableRefresh(true);
            //设置是否启用上拉加载更多
            mRefreshLayout.setEnableLoadMore(false);
            // Load-more is switched off, so only pull-to-refresh starts a reload.
            mRefreshLayout.setEnableAutoLoadMore(true);
            mRefreshLayout.setEnableOverScrollDrag(false);
            // Content stays disabled while refreshing, so the pages cannot be used while their
            // data is being rebuilt.
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);

            //下拉刷新监听
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    //下拉刷新；
                    getHomeDetail();
                }
            });
            //上拉加载监听
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more only ends the refresh state, since it never loads anything.
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Resolves the home id and then hands a HomeBean to getDeviceLevelFirstData. Example: stored
     * id 5 and familyId 0 gives 5; familyId 7 gives 7 whatever is stored; both 0 returns without
     * loading.
     */
    private void getHomeDetail() {
        // The default is a long literal so the cast to long matches the stored type.
        homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0l);
        if (familyId != 0){
            homeId = familyId;
        }
        if (homeId == 0){
            return;
        }
        if (NetworkUtil.isNetworkConnected(mContext)){
            // Uses the SDK's in-memory home first; a network request is made only when that is
            // null.
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            if (homeBean == null){
                ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        ((AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName())).shiftCurrentFamily(bean.getHomeId(), bean.getName());
                        LogUtil.i("RoomsFragment getHomeDetail getDeviceList: "+bean.getDeviceList().size());
                        getDeviceLevelFirstData(bean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("getHomeDetail errorCode :"+errorCode+"---errorMsg :"+errorMsg);
                        // No category request follows an error, so the spinner is stopped here.
                        mRefreshLayout.finishRefresh();

                    }
                });
            }else{
                getDeviceLevelFirstData(homeBean);
            }
        }else{
            // Offline, the home comes from the SDK's local cache instead.
            ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LogUtil.i("RoomsFragment getHomeLocalCache getDeviceList: "+bean.getDeviceList().size());
                    getDeviceLevelFirstData(bean);
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    LogUtil.i("getHomeLocalCache errorCode :"+errorCode+"---errorMsg :"+errorMsg);
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }


    /**
     * Reloads the home whenever the action registered in initialize arrives.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.receive.ReGetHomeDetail")){
                getHomeDetail();
            }

        }
    }
    private void initView() {
        // Starts at four kept pages; inidData later raises this to the full page count.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0, false);
        // TabLayout + ViewPager

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteStateWithCircleBg(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteStateWithCircleBg(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteStateWithCircleBg(true);
            }
        });
        // Swiping the pager selects the matching tab, which in turn fires the listener above.
        binding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(0));
    }

    /**
     * Number of second-level replies expected in the current round.
     */
    private int level1Size = 0;
    /**
     * Starts a new round: clears the list and counter and bumps secondRound, so replies still
     * pending from an earlier load are ignored.
     */
    public void getDeviceLevelFirstData(HomeBean hbean){
        homeBean = hbean;
        mDataList.clear();
        seconddata = 0;
        secondRound++;
        homeId = hbean.getHomeId();
        if (NetworkUtil.isNetworkConnected(mContext)){
            // 请求设备品类
            ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeafultDeviceListData(new IResultResponse<CategoryResultBean>() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    LogUtil.i("categoryResultBean :"+errorMsg);
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(CategoryResultBean categoryResultBean) {
                    LogUtil.i("categoryResultBean :"+JsonUtils.getJsonStr(categoryResultBean));
                    // Cached so an offline reload can rebuild the same categories.
                    ABBThingCacheUtils.putDeviceLevelFirstDataCache(categoryResultBean);

                    dealCategoryResultData(categoryResultBean);
                }
            });
        }else{
            // Offline with no cache, only the "all devices" tab is built.
            CategoryResultBean categoryResultBean = ABBThingCacheUtils.getDeviceLevelFirstDataCache();
            if (categoryResultBean != null){
                dealCategoryResultData(categoryResultBean);
            }else{
                inidData(new ArrayList<>());
            }
        }


    }

    /**
     * Second-level replies counted so far in this round, successes and errors alike; reaching
     * level1Size triggers inidData.
     */
    int seconddata = 0;
    private int secondRound = 0;
    /**
     * First adds a placeholder entry, carrying the default list, for every category, so each
     * position exists before any reply arrives. Then one second-level request is sent per
     * category. Example: 3 categories give 3 entries and 3 requests, and the third counted reply
     * builds the tabs.
     */
    private void dealCategoryResultData(CategoryResultBean categoryResultBean){
        mDataList.clear();
        level1Size = categoryResultBean.getLevel1List().size();
        // The spinner stops once first-level data is in, although the tabs may appear only after
        // the second-level replies.
        mRefreshLayout.finishRefresh();
        //收到二级数据之前添加上一级和默认品类数据；
        for (int i=0;i<level1Size;i++){
            DeviceTypeBean deviceTypeBean = new DeviceTypeBean(categoryResultBean.getLevel1List().get(i),categoryResultBean.getDefaultWglist());
            mDataList.add(deviceTypeBean);
        }

        //请求二级数据；参数为上一级品类的code、type、编号
        for (int i=0;i<level1Size;i++){
            getDeviceLevelSecondData(categoryResultBean.getLevel1List().get(i),i);
        }
        // With no categories no reply will ever come, so the tabs are built at once with only "all
        // devices".
        if (level1Size == 0){
            inidData(mDataList);
        }

        // Fallback that ends the refresh after four seconds through the handler below.
        handler.sendMessageDelayed(new Message(),4000);
    }
    public void getDeviceLevelSecondData(CategoryLevelOneBean level1Bean, int position){
        // Captures the round so a reply from an older load can be told apart.
        final int round = secondRound;
        if (NetworkUtil.isNetworkConnected(mContext)){
            // 请求二级数据；
            ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelSecondData(level1Bean.getLevel1Code(),level1Bean.getType(), new IResultResponse<List<CategoryLevelTwoBean>>() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    // Errors still count, so one failed category does not stop the tabs from being
                    // built; that entry keeps its placeholder data.
                    if (round != secondRound) return;
                    seconddata +=1;
                    if (seconddata == level1Size){
                        inidData(mDataList);
                    }
                }

                @Override
                public void onSuccess(List<CategoryLevelTwoBean> categoryResultBean) {
                    if (round != secondRound) return;
                    ABBThingCacheUtils.putDeviceLevelTwoDataCache(level1Bean.getLevel1Code(), categoryResultBean);
                    dealCategoryLevelTwoData(position,categoryResultBean);
                }
            });
        }else{
            // Offline, the cached second-level list is used; a null list becomes empty in
            // dealCategoryLevelTwoData.
            List<CategoryLevelTwoBean> categoryLevelTwoBeanList = ABBThingCacheUtils.getDeviceLevelTwoDataCache(level1Bean.getLevel1Code());
            dealCategoryLevelTwoData(position,categoryLevelTwoBeanList);
        }

    }

    /**
     * Fills one category's third-level items from only the first second-level entry; a null or
     * empty reply gives an empty list. A position beyond the current list is dropped without being
     * counted.
     */
    private void dealCategoryLevelTwoData(int position,List<CategoryLevelTwoBean> categoryResultBean){
        if (position < mDataList.size()){
            List<CategoryLevelThirdBean> thirdBeans = new ArrayList<>();
            if (categoryResultBean != null && categoryResultBean.size() >0){
                thirdBeans.addAll(categoryResultBean.get(0).getLevel3Items());
            }
            mDataList.get(position).setCategoryLevelThirdBeans(thirdBeans);

            Log.e("forUrlBuilder",JsonUtils.getJsonStr(mDataList));

            seconddata +=1;
            if (seconddata == level1Size){
                inidData(mDataList);
            }
        }
    }

    /**
     * Pages in tab order; index 0 is always the "all devices" page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Rebuilds all tabs and pages from deviceTypeList. The old pages and tabs are cleared and the
     * old adapter notified before a new adapter replaces it. RoomFragment gets roomid -3 for the
     * "all devices" page and -2 for each category page.
     */
    public void inidData(List<DeviceTypeBean> deviceTypeList){
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        if(mPageAdapter!=null)mPageAdapter.notifyDataSetChanged();
        RoomFragment deviceFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomid", -3L);
        bundle.putLong("familyId", homeId);
        deviceFragment.setArguments(bundle);
        fragments.add(deviceFragment);
        CustomTabView customTabView = new CustomTabView(mContext,CustomTabView.BgType.TextCircleBg,14);
        customTabView.getTabTextView().setText(getActivity().getString(R.string.device_all_equipment));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView));
        for (DeviceTypeBean deviceTypeBean: deviceTypeList){
            CategoryLevelOneBean categoryLevelOneBean =  deviceTypeBean.getLevel1Bean();

            // These two category codes get no tab and no page.
            if (categoryLevelOneBean.getLevel1Code().equals("332503012") || categoryLevelOneBean.getLevel1Code().equals("349731312"))
                continue;
            RoomFragment categoryFragment = new RoomFragment();
            Bundle categoryBundle = new Bundle();
            categoryBundle.putLong("roomid", -2L);
            categoryBundle.putLong("familyId", homeId);
            // The whole DeviceTypeBean travels as a JSON string; a String is Serializable, so
            // putSerializable accepts it.
            categoryBundle.putSerializable("ThirdBean", JsonUtils.getJsonStr(deviceTypeBean));
            categoryFragment.setArguments(categoryBundle);
            fragments.add(categoryFragment);

            CustomTabView tabView = new CustomTabView(getActivity(),CustomTabView.BgType.TextCircleBg,14);
            tabView.getTabTextView().setText(categoryLevelOneBean.getName());
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView));
        }

        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        //防止页面被销毁
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
    }

    private void destroy() {
        synchronized (this) {
            // 注销广播
            if (receiver != null) {
                // Matches the registration in initialize, so the activity no longer holds this
                // fragment's receiver.
                mActivity.unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Same rebuild as inidData with an empty list: only the "all devices" tab and page remain.
     */
    public void clear(){
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        if(mPageAdapter!=null)mPageAdapter.notifyDataSetChanged();
        RoomFragment deviceFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomid", -3L);
        bundle.putLong("familyId", homeId);
        deviceFragment.setArguments(bundle);
        fragments.add(deviceFragment);
        CustomTabView customTabView = new CustomTabView(mContext,CustomTabView.BgType.TextCircleBg,14);
        customTabView.getTabTextView().setText(getResources().getString(R.string.device_all_equipment));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView));

        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        //防止页面被销毁
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
    }

    /**
     * Any message just ends the refresh; dealCategoryResultData posts it after four seconds.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRefreshLayout.finishRefresh();
        }
    };
}
