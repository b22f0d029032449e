/*
 * Builds a tabbed pager of room pages for one home: an all-equipment page with room id 0, then one
 * RoomFragment per room, each given the home id in its arguments. Rooms come from the home SDK's
 * cache, or from a getHomeDetail request when it is missing, reached through setHomeId,
 * pull-to-refresh, a "com.receive.ReGetHomeDetail" broadcast or an RxBus RoomEvent of type 2. The
 * broadcast posts message 2 through the shared BaseHandleMessage to the handler registered in
 * initialize, which then calls getHomeDetail. After a rebuild a delayed message 1 closes the
 * refresh animations, and onDestroy drops the receiver and the RxBus subscription.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.BaseHandleMessage;
import com.zenrevo.daas.guard.databinding.FragmentDeviceRoomsBinding;
import com.zenrevo.daas.guard.device.bean.RoomEvent;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

//房间
public class RoomsFragment extends BaseFragment {

    private FragmentDeviceRoomsBinding binding;
    /**
     * Pages in tab order; index 0 is the all-equipment page in both initData and clear, and index
     * i+1 holds room i of the home.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    /**
     * 0 means unset; readers then fall back to the "CurrentHomeId" preference.
     */
    private long homeId;
    private LocalReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Subscription under the RxBus tag "RoomFragment"; the same tag is used to unregister it in
     * onDestroy.
     */
    private Observable<RoomEvent> observable;

    /**
     * Built with the looper of the thread that constructs the fragment; initialize adds it to
     * BaseHandleMessage so messages sent there can reach it.
     */
    Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 ends both the refresh and load-more animations; getHomeDetail posts it
            // after 3 s and the refresh listener after 2 s.
            if(msg.what == 1){
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }else if(msg.what == 2){
                // Message 2 fills a missing home id from preferences and stores it, then reloads;
                // when both are 0, getHomeDetail returns at once.
                if(homeId == 0) {
                    homeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                }
                getHomeDetail(homeId);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("com.receive.ReGetHomeDetail")){
                // The reload goes through the shared message hub as message 2 instead of calling
                // getHomeDetail here.
                BaseHandleMessage.getInstance().setHandlerMessage(2,null);}
        }
    }

    @Override
    protected View getLayoutId() {
        binding = FragmentDeviceRoomsBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        intentFilter = new IntentFilter("com.receive.ReGetHomeDetail");
        receiver = new LocalReceiver();
        // Registered on the host activity, so broadcasts arrive until onDestroy unregisters it.
        mActivity.registerReceiver(receiver,intentFilter);
        initView();
        initRefreshLayout();
        BaseHandleMessage.getInstance().addBaseHandleMessage(handler);

    }

    private void initView(){
        // Raised to the full page count later in initData and clear.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0,false);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(),true);
                // The cast needs every tab to carry a CustomTabView, as the tabs built in initData
                // and clear do.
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
        // Together with the tab listener above, this keeps tab and pager selection in step in both
        // directions.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        // Events of type 2 rebuild the tabs from the cached home with no network request; other
        // types are ignored.
        observable = RxBus.get().register("RoomFragment",RoomEvent.class);
        observable.subscribe(new Consumer<RoomEvent>() {
            @Override
            public void accept(RoomEvent roomEvent) throws Exception {
                if(roomEvent.getType() == 2){
                    long homeId = (long) SharedPreferencesUtils.getParam(
                            mContext, "CurrentHomeId", 0L);
                    // The stored homeId, when non-zero, wins over the preference.
                    if(RoomsFragment.this.homeId != 0){
                        homeId = RoomsFragment.this.homeId;
                    }
                    HomeBean homeBean =ThingHomeSdk.getDataInstance().getHomeBean(homeId) ;
                    // showLoading is paired with dismissLoading at the end of initData; a home
                    // missing from the cache leaves the tabs as they are and shows no loading.
                    if(homeBean != null){
                        showLoading();initData(homeBean.getRooms());}
                }
            }
        });
    }
    //房间数据
    private void initData(List<RoomBean> rooms){
        // Old pages and tabs are dropped first, and the old adapter is notified so the pager sees
        // the emptied list before a new adapter is set.
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        if(mPageAdapter != null){
            mPageAdapter.notifyDataSetChanged();
        }
        // The key here is "roomid" in lower case, and room id 0 is passed for the all-equipment
        // page.
        RoomFragment roomFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomid", 0L);
        bundle.putLong("familyId", homeId);
        roomFragment.setArguments(bundle);
        fragments.add(roomFragment);
        CustomTabView customTabView = new CustomTabView(mContext, CustomTabView.BgType.TextCircleBg,14);
        customTabView.getTabTextView().setText(mContext.getResources().getString(R.string.device_all_equipment));
        TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(customTabView);
        binding.tabLayout.addTab(tab);
        // Tabs and pages are added in the same order, so tab i and page i match. Example: a home
        // with 3 rooms gives 4 pages and 4 tabs, with the rooms at indexes 1 to 3.
        for(int i=0; i<rooms.size(); i++) {
            RoomFragment roomFragment1 = new RoomFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putLong("roomid", rooms.get(i).getRoomId());
            bundle1.putLong("familyId", homeId);

            // Room pages get the refresh layout through a soft reference, so that reference alone
            // does not keep the layout reachable.
            roomFragment1.setRefreshView(new SoftReference<>(binding.mRefreshLayout));
            roomFragment1.setArguments(bundle1);
            fragments.add(roomFragment1);
            CustomTabView customTabViewR = new CustomTabView(mContext, CustomTabView.BgType.TextCircleBg,14);
            customTabViewR.getTabTextView().setText(rooms.get(i).getName());
            TabLayout.Tab tabR = binding.tabLayout.newTab().setCustomView(customTabViewR);
            binding.tabLayout.addTab(tabR);
        }
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // The limit equals the page count, so with 4 pages it is 4 and no page is torn down when
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        dismissLoading();
    }

    /**
     * Stores the id before loading, so later handler messages and refreshes reuse it.
     */
    public void setHomeId(long homeId){
        this.homeId = homeId;
        getHomeDetail(homeId);

    }
    private void getHomeDetail(long id){
        // Id 0 means no home is known yet, so nothing is rebuilt and no message 1 is posted.
        if(id == 0){
            return;
        }
        HomeBean homeBean =ThingHomeSdk.getDataInstance().getHomeBean(id) ;
        if(homeBean == null) {
            // Cache miss: the rooms come from the network callback; on error the refresh
            // animations are closed at once instead of after a delay.
            ThingHomeSdk.newHomeInstance(id).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LogUtil.i("RoomsFragment getHomeDetail getDeviceList: "+bean.getDeviceList().size());
                    initData(bean.getRooms());
                    BaseHandleMessage.getInstance().sendMessageDelayed(1,null, 3 * 1000);
                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    LogUtil.i("getHomeDetail errorCode :" + errorCode+"---errorMsg :"+errorMsg);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }else {
            // Cache hit: rebuild at once and close the refresh animations 3 s later.
            initData(homeBean.getRooms());
            BaseHandleMessage.getInstance().sendMessageDelayed(1,null, 3 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver and observable are null only if initialize never ran.
        if(receiver != null){
            mActivity.unregisterReceiver(receiver);
        }
        if(observable != null){
            RxBus.get().unregister("RoomFragment", observable);
        }
    }

    /**
     * Resets the pager to the all-equipment page alone; its arguments carry whatever homeId holds
     * now, which may be 0.
     */
    public void clear(){
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        if(mPageAdapter != null){
            mPageAdapter.notifyDataSetChanged();
        }
        RoomFragment roomFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomid", 0L);
        bundle.putLong("familyId", homeId);
        roomFragment.setArguments(bundle);
        fragments.add(roomFragment);
        CustomTabView customTabView = new CustomTabView(mContext, CustomTabView.BgType.TextCircleBg,14);
        customTabView.getTabTextView().setText(getResources().getString(R.string.device_all_equipment));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTabView));
        mPageAdapter = new PageAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(mPageAdapter);
        // With a single page the offscreen limit becomes 1.
        binding.viewPager.setOffscreenPageLimit(mPageAdapter.getCount());
    }

    @Override
    protected void initRefreshLayout() {
        // Without a refresh layout no refresh or load-more listener is set.
        if(mRefreshLayout != null){
            mRefreshLayout.setEnableRefresh(true);
            // Only pull-to-refresh is enabled; load-more stays off, and the content is disabled
            // while either one runs.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Home id: the stored field when non-zero, else the preference, else 0.
                    long homeId = (long) SharedPreferencesUtils.getParam(
                            mContext, "CurrentHomeId", 0L);
                    if(RoomsFragment.this.homeId != 0){
                        homeId = RoomsFragment.this.homeId;
                    }
                    // Online, a fresh home detail is requested every time, even when the cache
                    // already has the home.
                    if(NetworkUtil.isNetworkConnected(mContext)){
                        HomeBean homeBean =ThingHomeSdk.getDataInstance().getHomeBean(homeId) ;
                        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                // setHomeId stores the returned id and rebuilds the tabs through
                                // getHomeDetail, which posts message 1 after 3 s; this line posts
                                // another after 2 s.
                                setHomeId(bean.getHomeId());
                                BaseHandleMessage.getInstance().sendMessageDelayed(1,null, 2 * 1000);
                            }
                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        });
                    }else {
                        // Offline, the in-memory cache is tried first, then the SDK's local cache;
                        // on success both paths close the animations at once and also post message
                        // 1.
                        HomeBean homeBean =ThingHomeSdk.getDataInstance().getHomeBean(homeId) ;
                        if(homeBean != null){
                            setHomeId(homeBean.getHomeId());
                            BaseHandleMessage.getInstance().sendMessageDelayed(1,null, 2 * 1000);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }else {
                            ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean homeBean) {
                                    setHomeId(homeBean.getHomeId());
                                    BaseHandleMessage.getInstance().sendMessageDelayed(1,null, 2 * 1000);
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishLoadMore();
                                }
                                @Override
                                public void onError(String errorCode, String errorMsg) {
                                    // A failed local cache read only closes the animations; the
                                    // tabs stay as they were.
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishLoadMore();
                                }
                            });
                        }

                    }
                }
            });

            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more is disabled above; this just ends either animation if it is
                    // triggered anyway.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment reads the SDK directly.
        return null;
    }

}
