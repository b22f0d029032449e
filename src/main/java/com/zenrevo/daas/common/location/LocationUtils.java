/*
 * Fetches a device position through the Baidu LocationClient and reports it to one of two callback
 * types. The caller runs initLocationOption, which builds a client, registers a listener and sets
 * gcj02 coordinates with a 1000 ms scan span, and then calls startLocationOption. The listener
 * maps each result to locSuccess or locFail. It then stops the client through the outer object's
 * shared locationClient field, so one start acts as one request.
 */
package com.zenrevo.daas.common.location;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.lang.ref.WeakReference;

public class LocationUtils {

    private LocationClient locationClient;


    /**
     * Returns this, so a call can chain straight into startLocationOption().
     */
    public LocationUtils initLocationOption(Context mContext, LocationCallBack mLocationCallBack) {
        return initLocationOption(mContext, new MyLocationListener(this, mLocationCallBack));
    }

    /**
     * The same for screens that take the located city name with the coordinates.
     */
    public LocationUtils initLocationOption(Context mContext, LocationCallBack1 mLocationCallBack) {
        return initLocationOption(mContext, new MyLocationListener(this, mLocationCallBack));
    }

    /**
     * Each call builds a fresh client and replaces locationClient, so start, stop and the
     * listener's stop all act on the newest client.
     */
    private LocationUtils initLocationOption(Context mContext, MyLocationListener myLocationListener) {

        locationClient = new LocationClient(mContext);
        //声明LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();
        //注册监听函数
        // The listener is registered before any start, so the first result is not lost.
        locationClient.registerLocationListener(myLocationListener);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("gcj02");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(1000);

        //可选，是否需要地址信息：只有要城市名的回调要
        locationOption.setIsNeedAddress(myLocationListener.mLocationCallBack1 != null);

        // Options take effect once they are set on the client. Address data, which getCity needs,
        // is requested only when the listener holds a LocationCallBack1.
        locationClient.setLocOption(locationOption);

        return this;
    }


    /**
     * Does nothing until initLocationOption has created the client.
     */
    public void startLocationOption() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocationOption() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }




    //****************百度定位回调**********************
    private static class MyLocationListener extends BDAbstractLocationListener{

        /**
         * Weak, so the registered listener does not keep LocationUtils reachable; the stop after a
         * result runs only while LocationUtils is still reachable.
         */
        private WeakReference<LocationUtils> weakReference;
        /**
         * The constructor used fills one of these and the other stays null; onReceiveLocation
         * notifies whichever one is non-null.
         */
        LocationCallBack mLocationCallBack;
        LocationCallBack1 mLocationCallBack1;

        public MyLocationListener(LocationUtils locationUtils, LocationCallBack mLocationCallBack) {
            weakReference = new WeakReference<LocationUtils>(locationUtils);
            this.mLocationCallBack = mLocationCallBack;
        }

        public MyLocationListener(LocationUtils locationUtils, LocationCallBack1 mLocationCallBack1) {
            weakReference = new WeakReference<LocationUtils>(locationUtils);
            this.mLocationCallBack1 = mLocationCallBack1;
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            Log.i("百度定位返回", "i=="+i+", i1 ==> "+ i1+", s ==> "+ s);
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            location.getRadius();
            location.getCoorType();

            int errorCode = location.getLocType();

            // Only these three getLocType values count as a fix; every other value goes to locFail
            // on the callback held.
            if(errorCode ==161|| errorCode ==66 || errorCode == 61){
                if (mLocationCallBack!=null){
                    mLocationCallBack.locSuccess(latitude,longitude);
                }
                if (mLocationCallBack1!=null){
                    mLocationCallBack1.locSuccess(location.getCity(),latitude,longitude);
                }
            }   else {
                if(mLocationCallBack!=null){
                    mLocationCallBack.locFail();
                }
                if(mLocationCallBack1!=null){
                    mLocationCallBack1.locFail();
                }
            }

            Log.i("百度定位返回","location=="+location+", errorCode ==> "+ errorCode);

            // single fix: stop the client once a result arrives
            LocationUtils locationUtils = weakReference.get();
            // This stops the client but keeps its listener and options, so a later
            // startLocationOption reports one more result the same way.
            if (locationUtils!=null) {
                locationUtils.locationClient.stop();
            }
        }

    }

}
