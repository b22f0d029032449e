/*
 * Lets the user pick a residential community near their position or in a chosen city. Once the
 * location permission group is granted, it gets a position, asks the presenter for the matching
 * city, and then queries the community list for that city, search text and coordinates, paging by
 * offset. Both responses arrive in onSucc, which tells them apart by request URL and then fills
 * the list, adds an end footer or shows the empty-state panel. The city can also be picked by hand
 * on another screen. Tapping a community opens the key application screen, whose result decides
 * how this screen closes. The page counter, cityId and the cached coordinates are shared state
 * read by every list query.
 */
package com.zenrevo.daas.guard.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.location.LocationCallBack;
import com.zenrevo.daas.common.location.LocationUtils;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.network.response.CityResponse;
import com.zenrevo.daas.network.response.CommunityListResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 选择小区
 */
public class SelectComActivity extends BaseMvpActivity<ComPresenter, ComContract.V> implements View.OnClickListener, ComContract.V, LocationCallBack, SwipeRefreshLayout.OnRefreshListener
        , MyBaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as the limit of each list query. A first page that returns exactly this many rows keeps
     * load-more open, while fewer rows mean the list is complete.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Request codes that tell the city picker result apart from the key application result in
     * onActivityResult.
     */
    private static final int REQUEST_CITY = 0;
    private static final int REQUEST_APPLY = 1;
    private ImageView imgBack;
    private LinearLayout layoutCity;
    private TextView textCity;
    private EditText etSearch;
    private ImageView imgSearch;
    private TextView textNearby;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout layoutContent;
    private LinearLayout layoutNoData;
    private TextView textNoData;
    private RecyclerView recyclerView;
    private SelectComAdapter adapter;
    //缓存上一次定位经纬度
    private double latitude;
    /**
     * Both stay 0.0 until locSuccess runs and are sent as strings with every list query, so a city
     * chosen by hand without a location fix sends "0.0" for both.
     */
    private double longitude;
    /**
     * Created here so that the same instance is returned to the base class by createPresenter and
     * also called directly from this activity.
     */
    private ComPresenter comPresenter = new ComPresenter();
    //城市id
    private long cityId = -1;
    /**
     * One-based page counter; reset to 1 for every fresh query, incremented by load-more and
     * stepped back when that request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_com);
        initView();
    }

    /**
     * Wires the views and listeners and creates the adapter with no data and load-more open. It
     * then requests the location permission group, so everything that fills the list follows from
     * the permission or location callbacks.
     */
    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutCity = findViewById(R.id.layoutCity);
        layoutCity.setOnClickListener(this);
        textCity = findViewById(R.id.textCity);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action restarts at page 1 and turns load-more off while the
                // first page loads. The offset (page - 1) * PAGE_SIZE is 0 here, and a cityId of
                // -1 is sent as null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showLoading();
                    page = 1;
                    adapter.setmLoadingMoreEnable(false);
                    comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                            "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        imgSearch = findViewById(R.id.imgSearch);
        imgSearch.setOnClickListener(this);
        textNearby = findViewById(R.id.textNearby);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The refresh layout is null-checked here and again at every later use.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        layoutContent = findViewById(R.id.layoutContent);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows only arrive through setNewData in onSucc.
        adapter = new SelectComAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE, true);
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        textNoData = findViewById(R.id.textNoData);

        //开启定位权限
        new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {
                // Runs only once every permission in the location group is granted. This activity
                // is both the context and the LocationCallBack that receives locSuccess or
                // locFail.
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.initLocationOption(SelectComActivity.this, SelectComActivity.this);
                //开启定位
                locationUtils.startLocationOption();
            }

            /**
             * 有权限被拒绝时的操作
             */
            @Override
            protected void onPermissDenied(List<String> permissions) {
                // Same empty state as locFail: the nearby header and the list are hidden, and the
                // user is asked to choose a city by hand.
                textNearby.setVisibility(View.GONE);
                layoutContent.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                textNoData.setText("未开启定位，请手动选择城市");
            }

            @Override
            protected int getRequestCode() {
                return 0;
            }
        }.getPermissionGroups(this, new String[][]{Permission.Group.LOCATION});
    }

    @Override
    protected ComPresenter createPresenter() {
        return comPresenter;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();
        } else if (i == R.id.layoutCity) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            // The current label is passed to the picker, and the picked city comes back in
            // onActivityResult under REQUEST_CITY.
            intent.putExtra("currentCity", textCity.getText().toString());
            startActivityForResult(intent, REQUEST_CITY);
        } else if (i == R.id.imgSearch) {
            // While the label still shows the placeholder, no city has been set by location or by
            // hand, so the search is refused.
            if ("选择城市".equals(textCity.getText().toString())) {
                showMessage("请先选择城市");
                return;
            }
            showLoading();
            page = 1;
            adapter.setmLoadingMoreEnable(false);
            comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                    "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            String cityName = data.getStringExtra("cityName");
            // 0 is the default when the extra is missing, so a result without a name or an id is
            // ignored and the previous city stays.
            long newCityId = data.getLongExtra("cityId", 0);
            if (!TextUtils.isEmpty(cityName) && newCityId != 0) {
                cityId = newCityId;
                textCity.setText(cityName);
                //显示加载框
                showLoading();
                page = 1;
                adapter.setmLoadingMoreEnable(false);
                comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                        "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
            }
        } else if (requestCode == REQUEST_APPLY && resultCode == RESULT_OK) {
            // After a successful key application, the screen closes directly when the record
            // screen's live flag is 1. Otherwise it opens the record screen first and then closes,
            // so back navigation lands on the record list.
            if (KeyApplyRecordActivity.live == 1) {
                //直接返回
                finish();
            } else {
                //从申请记录进去 点击返回还跳转申请记录
                Intent intent = new Intent(this, KeyApplyRecordActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Both response kinds come through this one callback and are told apart by the request URL
        // each response carries; responses with other URLs are ignored.
        if ("https://api.portal.example/api-app-portal/v1/community/list".equals(response.getRequestUrl())) {
            //停止下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            List<CommunityListResponse> resultList = ((ListResponse) response).getList();
            if (resultList != null && resultList.size() > 0) {
                // Page 1 replaces the data. A full page of 20 rows reopens load-more, while a page
                // of, say, 12 rows adds the no-more footer and does not reopen it.
                if (1 == page) {//第一次查询
                    textNearby.setVisibility(View.VISIBLE);
                    layoutContent.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(resultList);
                    if (PAGE_SIZE == resultList.size()) {
                        adapter.openLoadMore(PAGE_SIZE, true);
                    } else if (PAGE_SIZE > resultList.size()) {
                        View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                                (ViewGroup) recyclerView.getParent(), false);
                        adapter.addFooterView(view);
                    }
                } else {//上拉加载更多
                    // Later pages are appended to the rows already shown; page 3, for example, was
                    // requested at offset 40.
                    adapter.notifyDataChangedAfterLoadMore(resultList, true);
                }
            } else {
                // An empty first page swaps the list for the no-result message. An empty later
                // page only adds the end footer and keeps the rows already shown.
                if (1 == page) {//第一次查询
                    textNearby.setVisibility(View.VISIBLE);
                    layoutContent.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    textNoData.setText("未搜索到相关小区");
                } else {//上拉加载更多
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                            (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
            //更新布局元素
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                textNearby.setText("附近的小区");
            } else {
                textNearby.setText("搜索结果");
            }
        } else if ("https://api.portal.example/api-app-portal/v1/config/city".equals(response.getRequestUrl())) {
            // The city found for the current coordinates becomes the active city, replacing any
            // earlier id, and at once triggers a page-1 list query.
            CityResponse cityResponse = (CityResponse) response;
            cityId = cityResponse.getId();
            textCity.setText(cityResponse.getName());
            //显示加载框
            showLoading();
            page = 1;
            adapter.setmLoadingMoreEnable(false);
            comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                    "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
        }
    }

    @Override
    public void onFail(String msg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed load-more steps the page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * 定位成功回调(利用成功后的结果)
     */
    @Override
    public void locSuccess(double latitude, double longitude) {
        Log.i("百度定位返回", "latitude==" + latitude + ",longitude==" + longitude);
        // The cached coordinates are reused by every later list query, including refresh and
        // load-more.
        this.latitude = latitude;
        this.longitude = longitude;
        //直接更新页面
        textNearby.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        //显示加载框
        showLoading();
        // Only the city is requested here; its success in onSucc starts the community query.
        comPresenter.getCity(latitude + "", longitude + "");
    }

    /**
     * 定位失败
     */
    @Override
    public void locFail() {
        textNearby.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
        textNoData.setText("未开启定位，请手动选择城市");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current city, text and coordinates from page 1. The refresh
        // spinner, not the loading dialog, shows progress, and onSucc or onFail stops it.
        page = 1;
        adapter.setmLoadingMoreEnable(false);
        comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so the offset matches it; page 2, for example,
        // asks for offset 20. onFail steps the page back if the request fails.
        page++;
        adapter.openLoadMore(PAGE_SIZE, true);
        comPresenter.getCommunityList(cityId == -1 ? null : cityId, etSearch.getText().toString().trim(),
                "" + latitude, "" + longitude, PAGE_SIZE, (page - 1) * PAGE_SIZE);
    }

    /**
     * Binds community rows and holds the activity only through a weak reference, which the click
     * handler dereferences to start the key application for a result.
     */
    static class SelectComAdapter extends MyBaseQuickAdapter<CommunityListResponse> {
        private WeakReference<Activity> weakReference;

        public SelectComAdapter(Activity mActivity, List<CommunityListResponse> data, RecyclerView recyclerview) {
            super(mActivity, R.layout.item_select_com, data, recyclerview);
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityListResponse item) {
            long distance = item.getDistance();
            String distanceStr;
            // Distances up to 999 are shown in metres, larger ones in kilometres to two decimals:
            // 999 gives (999m) and 1500 gives (1.50km).
            if (distance <= 999) {
                distanceStr = "(" + distance + "m)";
            } else {
                distanceStr = "(" + String.format("%.2f", (float) distance / 1000) + "km)";
            }
            helper.setText(R.id.textName, item.getName())
                    .setText(R.id.textDistance, distanceStr)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The community's id, name and grant value are passed to the
                            // application screen, and REQUEST_APPLY routes its result to
                            // onActivityResult.
                            Intent intent = new Intent(weakReference.get(), KeyApplyActivity.class);
                            intent.putExtra("comId", item.getId());
                            intent.putExtra("comName", item.getName());
                            intent.putExtra("grant", item.getGrant());
                            weakReference.get().startActivityForResult(intent, REQUEST_APPLY);
                        }
                    });
        }
    }
}
