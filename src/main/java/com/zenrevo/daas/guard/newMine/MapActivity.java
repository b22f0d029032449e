/*
 * Lets the user pick a place on a map and returns its latitude, longitude and name to the calling
 * screen. It sends them as a RESULT_OK intent with the extras lat, lng and address. Location fixes
 * centre the map once and seed the choice from the first nearby POI. Dragging the map
 * reverse-geocodes the new centre, and typing runs a city keyword POI search whose results fill a
 * list; tapping a row picks that place and moves the map. The fields address, latitude and
 * longitude are written by all of these paths, so whichever callback ran last decides what the
 * Complete button sends.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.statusbarutil.StatusBarUtil;

import java.util.List;

public class MapActivity extends BaseMvpActivity implements BDLocationListener, OnGetGeoCoderResultListener,
        BaiduMap.OnMapStatusChangeListener, TextWatcher, View.OnClickListener {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private RecyclerView poisLL;
    private EditText searchAddress;
    private GeoCoder geoCoder;
    private LocationClient mLocClient;
    private LatLng locationLatLng;
    private TextView textTitle;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Name of the chosen place, sent as the address extra. It is also the text afterTextChanged
     * compares against, so a name this code writes into the box does not start a search.
     */
    private String address;
    /**
     * City of the latest location fix; the keyword search in afterTextChanged is scoped to it.
     */
    private String city;
    private LatLng Location;
    /**
     * Chosen coordinates. A latitude of 0 means nothing has been chosen yet, and onClick refuses
     * to finish in that case.
     */
    public double latitude;
    public double longitude;
    /**
     * Cleared by the first fix, so the camera jumps to the user only once and later fixes leave
     * the user's panning alone.
     */
    private boolean isFirstLoc = true;
    /**
     * Set when a list pick moves the map, so the following status-finish keeps the picked place.
     */
    private boolean skipNextMapGeocode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);
        initView();
    }


    /**
     * Wires the views, both lists, the map's starting state and the listeners, then starts
     * location updates and creates the search objects. The text watcher is attached only in
     * onReceiveLocation, after mPoiSearch and its listener exist.
     */
    private void initView() {
        mMapView = (MapView) findViewById(R.id.main_bdmap);
        mBaiduMap = mMapView.getMap();
        findViewById(R.id.tvComplete).setOnClickListener(this);
        poisLL = findViewById(R.id.main_pois);
        searchPois = findViewById(R.id.main_search_pois);
        searchAddress = findViewById(R.id.main_search_address);
        findViewById(R.id.imgBack).setOnClickListener(this);

        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.city_location));

        poiAdapter = new PoiAdapter();
        poisLL.setLayoutManager(new LinearLayoutManager(this));
        poisLL.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row becomes the choice: its name becomes address and its coordinates
                // become the result. The text is set to that name, which afterTextChanged then
                // skips because it equals address, and the list is hidden. The flag must be raised
                // before mapMove, because the move's finish callback reads it.
                PoiInfo poiInfo = poiAdapter.getItem(position);
                address = poiInfo.getName();
                LatLng poiLatLng = poiInfo.getLocation();
                latitude = poiLatLng.latitude;
                longitude = poiLatLng.longitude;
                searchAddress.setText(address);
                // Puts the cursor after the name, so further typing appends to it.
                searchAddress.setSelection(searchAddress.length());
                poisLL.setVisibility(View.GONE);
                skipNextMapGeocode = true;
                mapMove(latitude, longitude);
            }
        });
        PoiSearchAdapter searchAdapter = new PoiSearchAdapter();
        searchPois.setLayoutManager(new LinearLayoutManager(this));
        searchPois.setAdapter(searchAdapter);
        // Adds three Integer rows; PoiSearchAdapter binds nothing from them, so each shows the
        // bare poisearch_item layout.
        searchAdapter.addData(1);
        searchAdapter.addData(1);
        searchAdapter.addData(1);
        // The map starts at zoom 18, the same zoom the first-fix animation uses when it centres on
        // the user.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocClient.registerLocationListener(this);
        // POI lists are requested because onReceiveLocation takes its starting address from the
        // first POI and stops the client only when one arrives. Until then a fix is requested
        // every 1000 ms, in bd09ll coordinates.
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // 初始化建议搜索模块，注册建议搜索事件监听
        SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mSuggestionSearch
                .requestSuggestion((new SuggestionSearchOption())
                        .city("北京")
                        .keyword("肯"));
        //创建poi 检索
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            // The list's rows are replaced by the keyword results, and the list is visible only
            // when at least one POI came back; a search with no hits hides it.
            public void onGetPoiResult(PoiResult result) {
                //获取POI检索结果
                List<PoiInfo> allPoi = result.getAllPoi();
                poiAdapter.setNewData(allPoi);
                poisLL.setAdapter(poiAdapter);
                if (poiAdapter.getData().size() == 0) {
                    poisLL.setVisibility(View.GONE);
                } else {
                    poisLL.setVisibility(View.VISIBLE);
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
                //获取Place详情页检索结果
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * Centres the camera on the point at zoom 11, wider than the starting zoom 18. For example,
     * picking a row at 31.23, 121.47 moves the target there and zooms out to 11.
     */
    private void mapMove(double latitude, double longitude) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude)).zoom(11);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Handles each fix. It draws the user's marker with its accuracy radius and heading, centres
     * the map on the first fix only, records the city, attaches the text watcher and
     * reverse-geocodes the fix. If the fix carries nearby POIs, it also adopts the first one as
     * the starting choice.
     */
    public void onReceiveLocation(BDLocation location) {

        // A null fix, or one that arrives when there is no map, is ignored.
        if (location == null || mBaiduMap == null) {
            return;
        }
        List<Poi> poiList = location.getPoiList();
        MyLocationData data = new MyLocationData.Builder()//
                .accuracy(location.getRadius())//
                .direction(location.getDirection())//
                .latitude(location.getLatitude())//
                .longitude(location.getLongitude())//
                .build();
        mBaiduMap.setMyLocationData(data);
        // 第一次定位时，将地图位置移动到当前位置
        if (isFirstLoc) {
            isFirstLoc = false;
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(//
                    new LatLng(location.getLatitude(), location
                            .getLongitude()), 18f);
            mBaiduMap.animateMapStatus(u);

        }

        locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        city = location.getCity();
        searchAddress.addTextChangedListener(this);
        //创建地点搜素对象

        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Only a fix with at least one POI stops the client. Fixes without POIs keep arriving
        // every second, and each one is reverse-geocoded again.
        if (poiList != null && poiList.size() > 0) {
            address = "" + poiList.get(0).getName();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The name goes in as a hint and leaves the text empty, so afterTextChanged starts no
            // search.
            searchAddress.setHint(address);
            mLocClient.stop();
        }

    }


    PoiAdapter poiAdapter;
    private PoiSearch mPoiSearch;

    RecyclerView searchPois;

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        List<PoiInfo> poiList = result.getPoiList();
        // Swapping in a fresh adapter with no data empties the list of any earlier keyword
        // results.
        PoiAdapter adapter = new PoiAdapter();
        poisLL.setAdapter(adapter);
        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
        if (result.getPoiRegionsInfoList() != null && result.getPoiRegionsInfoList().size() > 0
                && poiList != null && poiList.size() > 0) {
            // Clearing the text makes afterTextChanged hide the POI list.
            searchAddress.setText("");
            searchAddress.setHint(result.getPoiList().get(0).getName());
            address = result.getPoiList().get(0).getName();
            Location = result.getLocation();
            Log.e("forUrlBuilder", result.getLocation() + "===" + result.getBusinessCircle() + "===" + result.getAddress() + "===" + result.getBusinessCircle() + "===" + result.getBusinessCircle() + "===" + result.getBusinessCircle());
            latitude = Location.latitude;
            longitude = Location.longitude;

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {


    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        if (skipNextMapGeocode) {
            skipNextMapGeocode = false;
            return;
        }
        if (geoCoder != null)
            //发起反地址编译请求
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 || "".equals(s.toString())) {
            poisLL.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (s == null) {
            return;
        }

        if (address.equals(s.toString())) {
            return;
        }
        // The city limit is turned off; results arrive in onGetPoiResult of the listener set in
        // initView.
        mPoiSearch
                .searchInCity((new PoiCitySearchOption())
                        .city(city)
                        .keyword(s.toString())
                        .cityLimit(false)
                        .pageNum(0));
    }

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
        }
    };


    /**
     * Back closes without calling setResult, so the caller receives the default canceled result
     * and no place.
     */
    public void onBackPressed() {
        finish();
    }

    protected void onResume() {
        // The map view is given each lifecycle step of the activity.
        super.onResume();
        mMapView.onResume();
    }

    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases what initView and the fixes created: location updates, the location layer, the map
     * view and both search objects. geoCoder exists only if a fix arrived, hence its null check.
     */
    protected void onDestroy() {
        super.onDestroy();
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        if (geoCoder != null)
            //销毁搜索
            geoCoder.destroy();
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        mMapView = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.tvComplete) {
            // Latitude still 0 means no fix, list pick or geocode result ever set a place, so a
            // message is shown and the screen stays open.
            if (latitude == 0) {
                ToastUtil1.s(getString(R.string.select_address));
                return;
            }
            Intent intent = new Intent();
            // The caller reads these extras under the keys lat, lng and address.
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
