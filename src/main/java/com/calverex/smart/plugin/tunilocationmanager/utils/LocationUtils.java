/*
 * Finds the device position and turns it into a LocationCB, and separately lists or opens
 * installed map apps. getLocation picks an enabled provider and uses its last known fix or waits
 * for one update. showLocation then optionally converts the coordinates, fills speed and accuracy,
 * adds the first address from getAddress's Geocoder lookup and hands the bean to the callback.
 * getMapList and openMapByType are static and take no part in that path; they rely on string
 * resources naming map packages and on each app's URI scheme. Each getLocation call overwrites the
 * shared locationManager and locationProvider fields.
 */
package com.calverex.smart.plugin.tunilocationmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationCB;
import com.calverex.smart.plugin.tunilocationmanager.bean.OpenMapAppBean;
import com.calverex.smart.plugin.tunilocationmanager.callback.LocationCallback;
import com.calverex.smart.utils.ApplicationUtil;
import com.calverex.smart.utils.PositionUtil;
import com.calverex.utilscore.config.ThingAppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationUtils {

    /**
     * Shared by getLocation and its update listener; each call replaces both, so overlapping calls
     * on one instance see the latest manager and provider.
     */
    LocationManager locationManager;
    String locationProvider;//位置提供器名称
    /**
     * Tags returned by getMapList and matched against OpenMapAppBean.mapType in openMapByType.
     */
    public static final String BMK = "BMK";//百度
    public static final String TENCENT = "TENCENT";//腾讯
    public static final String MA = "MA";//高德
    public static final String GOOGLE = "Google";//谷歌
    /**
     * 定位，通过回调方式获取定位的经度、纬度信息
     */
    public void getLocation(Context context,LocationBean locationBean, LocationCallback callback) {



        //获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // Network is tried first and GPS only when network is not among the enabled providers;
        // with neither, the call fails before any last known fix is read.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            // With a null callback the no-provider case is a silent return.
            if(callback != null){
                callback.onFail();
            }
            return;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // A cached fix is used directly. Otherwise updates are requested with 0 ms and 0 m
        // thresholds, and the listener removes itself after the first update, so callback runs
        // once in total.
        if (location != null) {
            //不为空,显示地理位置经纬度
            showLocation(context,locationBean,location,callback);
        }
        else {
            //监视地理位置变化
            locationManager.requestLocationUpdates(locationProvider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    showLocation(context,locationBean,location,callback);
                }

            });
        }
    }

    /**
     * Builds the list in the fixed order BMK, TENCENT, MA, GOOGLE; an entry is added only when its
     * package-name string resource exists, is non-empty and ApplicationUtil reports that package
     * installed. With nothing installed the result is an empty list, never null.
     */
    public static List<String> getMapList(){
        List<String> atlasList = new ArrayList<>();
        String bdMapPkg = getResStringByName("bd_map_pkg");
        if(!TextUtils.isEmpty(bdMapPkg) && ApplicationUtil.isAppInstalled(bdMapPkg)){
            atlasList.add(BMK);
        }

        String ttMapPkg = getResStringByName("tt_map_pkg");
        if(!TextUtils.isEmpty(ttMapPkg) && ApplicationUtil.isAppInstalled(ttMapPkg)){
            atlasList.add(TENCENT);
        }

        String gdMapPkg = getResStringByName("gd_map_pkg");
        if(!TextUtils.isEmpty(gdMapPkg) && ApplicationUtil.isAppInstalled(gdMapPkg)){
            atlasList.add(MA);
        }

        String googleMapPkg = getResStringByName("tt_map_pkg");
        if(!TextUtils.isEmpty(googleMapPkg) && ApplicationUtil.isAppInstalled(googleMapPkg)){
            atlasList.add(GOOGLE);
        }
        return atlasList;
    }

    private static String getResStringByName(String strKey) {
        // getIdentifier returns 0 when no string resource of that name exists in the application
        // package, so a missing key yields null rather than throwing.
        int nResId = MicroContext.getApplication().getResources().getIdentifier(strKey, "string", MicroContext.getApplication().getPackageName());
        if (nResId > 0) {
            return MicroContext.getApplication().getString(nResId);
        }
        return null;
    }

    /**
     * Builds a map-app URI from the bean and starts an activity for it on the plugin context. The
     * error callback fires for an unmatched mapType, which leaves uri null, and for any exception,
     * such as a null mapType in the string switch or no activity able to handle the intent.
     */
    public static void openMapByType(TUNIContext context, OpenMapAppBean openMapAppBean, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        Uri uri = null;
        try {
            Intent intent = new Intent();
            switch (openMapAppBean.mapType) {
                case BMK:
                    // Name and address are URL encoded, so & or the link's own separators in
                    // them stay part of the value.
                    uri = Uri.parse("baidumap://map/marker?location="
                            + openMapAppBean.latitude + "," + openMapAppBean.longitude +
                            "&title=" + Uri.encode(openMapAppBean.name) +
                            "&content=" + Uri.encode(openMapAppBean.address) +
                            "&traffic=on" +
                            "&src=andr.baidu.openAPIdemo");
                    break;
                case MA:
                    intent.setAction(Intent.ACTION_VIEW);
                    // sourceApplication carries the host app's package name, and dev is always
                    // sent as 0.
                    uri = Uri.parse("androidamap://viewMap?sourceApplication=" +
                            ThingAppConfig.getApplication().getPackageName() +
                             "&poiname=" + Uri.encode(openMapAppBean.name) +
                             "&lat=" + openMapAppBean.latitude +
                             "&lon=" + openMapAppBean.longitude + "&dev="
                             + "0");
                    break;
                case TENCENT:
                    // The marker value packs coord, title and addr separated by semicolons inside
                    // one query parameter; only name and address are encoded.
                    uri = Uri.parse("qqmap://map/marker?marker=coord:" +
                            openMapAppBean.latitude+"," + openMapAppBean.longitude +
                            ";title:" + Uri.encode(openMapAppBean.name) +
                            ";addr:" + Uri.encode(openMapAppBean.address) +
                            "&referer=TENCENT_MAP_KEY_PLACEHOLDER");
                    break;
                case GOOGLE:
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens a street-view URI at the coordinates and restricts the intent to the
                    // package set below, so no other app can resolve it.
                    uri = Uri.parse("google.streetview:cbll=" + openMapAppBean.latitude + "," + openMapAppBean.longitude);
                    intent.setPackage("com.google.android.apps.maps");
                    break;
            }
            // Reached when mapType matched no case, e.g. "Baidu" instead of "BMK", since the
            // switch has no default.
            if(uri == null){
                TUNIResultUtil.error(error, TUNIPluginError.MAPKIT_INCORRECT_PARAM);
                return;
            }
            intent.setData(uri);
            context.getContext().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            TUNIResultUtil.error(error, TUNIPluginError.MAPKIT_INCORRECT_PARAM,e.getMessage());
        }
    }

    /**
     * Returns when callback is null, before any coordinate work or geocoding.
     */
    private void showLocation(Context context,LocationBean locationBean,Location location,LocationCallback callback){
        if(callback == null){
            return;
        }
        LocationCB locationCB = new LocationCB();
        PositionUtil.Gps gps = null;
        // Type "gcj02" routes the fix through PositionUtil.gps84_To_Gcj02; any other type wraps
        // the raw values in a Gps, so gps stays null only when locationBean is null.
        if( locationBean != null){
            if("gcj02".equals(locationBean.type)){
                gps = PositionUtil.gps84_To_Gcj02(location.getLatitude(),location.getLongitude());
            }else {
                gps = new PositionUtil.Gps(location.getLatitude(),location.getLongitude());
            }
        }
        if(gps == null){
            locationCB.longitude = location.getLongitude();
            locationCB.latitude = location.getLatitude();
        }else {
            locationCB.longitude = gps.getWgLon();
            locationCB.latitude = gps.getWgLat();
        }

        // Location reports speed and accuracy as floats, widened here; accuracy, altitude,
        // verticalAccuracy and countryCode are never assigned and reach the callback as null.
        locationCB.speed = (double)location.getSpeed();
        locationCB.horizontalAccuracy = (double) location.getAccuracy();

        // The Geocoder lookup runs synchronously on the current thread, so onSuccess waits for it;
        // a failed lookup gives an empty list and leaves every place field null.
        List<Address> addressList = getAddress(context,location);

        if(addressList != null && addressList.size() > 0){
            Address address = addressList.get(0);
            locationCB.cityName = address.getLocality();
            locationCB.streetName = address.getAddressLine(1);
            locationCB.address = address.getFeatureName();
            locationCB.countryName = address.getCountryName();
            locationCB.province = address.getAdminArea();
            locationCB.district = address.getSubLocality();
            locationCB.postalCode = address.getPostalCode();
        }
        callback.onSuccess(locationCB);
    }

    /**
     * Returns null only for a null location. Asks Geocoder for at most one match in the device
     * locale; any exception, including one thrown while logging the first element, is caught and
     * turned into a new empty list.
     */
    public static List<Address> getAddress(Context context, Location location) {
        if (location == null) return null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> result;
        double latitude;
        double longitude;

        latitude =location.getLatitude();
        longitude =location.getLongitude();
        try {
            result = (geocoder.getFromLocation(latitude, longitude, 1));
            L.i("位置", "得到位置当前" + result + "'\n"
                    + "经度：" + result.get(0).getLongitude() + "\n"
                    + "纬度：" + result.get(0).getLatitude() + "\n"
                    + "纬度：国家：" + result.get(0).getCountryName() + "\n"
                    + "城市：" + result.get(0).getLocality() + "\n名称：" + result.get(0).getAddressLine(1) + "\n"
                    + "街道：" + result.get(0).getAddressLine(0));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
