/*
 * Implements the location operations on top of LocationUtils, ThingMapStarter, PositionUtil and
 * the Android Geocoder. getLocation checks permission and transformLocation checks the context
 * before doing their work. chooseLocation opens a map picker on the UI thread and answers when the
 * user confirms a point. getMapList and openMapAppLocation pass straight to static LocationUtils
 * helpers, while one LocationUtils instance made in the constructor serves every getLocation call.
 */
package com.calverex.smart.plugin.tunilocationmanager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.map.bean.ThingMapResult;
import com.calverex.smart.map.starter.ThingMapStarter;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tunilocationmanager.bean.ChooseBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.ChooseCB;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationCB;
import com.calverex.smart.plugin.tunilocationmanager.bean.MapsBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.OpenMapAppBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.TransformLocationReq;
import com.calverex.smart.plugin.tunilocationmanager.bean.TransformLocationResp;
import com.calverex.smart.plugin.tunilocationmanager.callback.LocationCallback;
import com.calverex.smart.plugin.tunilocationmanager.utils.LocationConvert;
import com.calverex.smart.plugin.tunilocationmanager.utils.LocationUtils;
import com.calverex.smart.utils.PositionUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TUNILocationManager extends ThingBaseUniPlugin implements ITUNILocationManagerSpec {

    private final LocationUtils mLocationUtils;

    public TUNILocationManager(TUNIContext uniContext) {
        super(uniContext);
        mLocationUtils = new LocationUtils();
    }

    @Override
    public void getLocation(LocationBean params, ITUNIChannelCallback<ThingPluginResult<LocationCB>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        // Only fine location permission is checked. When it is not granted, the error reported is
        // MINIAPP_API_UNCONFIGURED.
        if (ActivityCompat.checkSelfPermission(getUniContext().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The application context is passed to the helper. The callback maps to success with
            // the LocationCB or to MAPKIT_FAIL_GET_LOCATION.
            mLocationUtils.getLocation(getUniContext().getContext().getApplicationContext(), params, new LocationCallback() {
                @Override
                public void onSuccess(LocationCB location) {
                    TUNIResultUtil.success(success, location);
                }

                @Override
                public void onFail() {
                    TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_FAIL_GET_LOCATION);
                }
            });
        } else {
            TUNIResultUtil.error(fail, TUNIPluginError.MINIAPP_API_UNCONFIGURED);
        }

    }

    @Override
    public void chooseLocation(ChooseBean params, ITUNIChannelCallback<ThingPluginResult<ChooseCB>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        // A live activity is required because the picker is built from it and started on its UI
        // thread; without one the call fails with ACTIVITY_IS_INVALID.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ThingMapStarter thingMapStarter = new ThingMapStarter(getActivity())
                            .setTitle("")
                            .showConfirmButton(true)
                            .setCallback(new ThingMapStarter.Callback() {
                                @Override
                                public void onLocationConfirm(ThingMapResult result) {
                                    // Both address and name are filled from result.getAddress().
                                    // Coordinates pass through LocationConvert.processDouble
                                    // before being returned.
                                    ChooseCB chooseCB = new ChooseCB();
                                    chooseCB.address = result.getAddress();
                                    chooseCB.name = result.getAddress();
                                    chooseCB.latitude = LocationConvert.processDouble(result.getLatitude());
                                    chooseCB.longitude = LocationConvert.processDouble(result.getLongitude());
                                    TUNIResultUtil.success(success, chooseCB);
                                }
                            });
                    // Both coordinates must be given to centre the map there with auto-locate off.
                    // If either is null, the picker locates the device itself.
                    if (params.latitude != null && params.longitude != null) {
                        thingMapStarter.setLocation(params.latitude, params.longitude);
                        thingMapStarter.setAutoLocate(false);
                    } else {
                        thingMapStarter.setAutoLocate(true);
                    }
                    thingMapStarter.start();
                }
            });
        } else {
            TUNIResultUtil.error(fail, TUNIPluginError.ACTIVITY_IS_INVALID);
        }
    }

    @Override
    public void getMapList(ITUNIChannelCallback<ThingPluginResult<MapsBean>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        MapsBean ret = new MapsBean();
        // The list comes from a static helper, so this call needs no context or permission and
        // never uses fail.
        ret.maps = LocationUtils.getMapList();
        TUNIResultUtil.success(success, ret);
    }

    @Override
    public void openMapAppLocation(OpenMapAppBean params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        // mapType must be non-empty; the other fields and all result reporting are left to
        // LocationUtils.openMapByType.
        if (TextUtils.isEmpty(params.mapType)) {
            TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_INCORRECT_PARAM);
            return;
        }
        LocationUtils.openMapByType(getUniContext(), params, success, fail);
    }

    @Override
    public void transformLocation(TransformLocationReq params, ITUNIChannelCallback<ThingPluginResult<TransformLocationResp>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        PositionUtil.Gps gps;

        // gcj02 sends the input through PositionUtil.gps84_To_Gcj02, and wgs84 wraps it unchanged.
        // Any other type, including null, fails with INCORRECT_PARAM, since equals is called on
        // the literal.
        if ("gcj02".equals(params.type)) {
            gps = PositionUtil.gps84_To_Gcj02(params.latitude, params.longitude);
        } else if ("wgs84".equals(params.type)) {
            gps = new PositionUtil.Gps(params.latitude, params.longitude);
        } else {
            TUNIResultUtil.error(fail, TUNIPluginError.INCORRECT_PARAM);
            return;
        }

        // These values are read back from the Gps object, so for gcj02 the response carries the
        // converted coordinates, not the input ones.
        double lon = gps.getWgLon();
        double lat = gps.getWgLat();

        // The context is checked only after a valid type, so a bad type reports INCORRECT_PARAM
        // even when the context is missing.
        if (getUniContext() == null || getUniContext().getContext() == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.CONTEXT_IS_INVALID);
            return;
        }

        // Locale.CHINA sets the language of the returned address fields, and at most one result is
        // requested.
        Geocoder gc = new Geocoder(getUniContext().getContext(), Locale.CHINA);
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(lat, lon, 1);
            Address address = null;
            // No match is not an error: the response then carries only the coordinates, with the
            // address fields left unset.
            if (locationList != null && !locationList.isEmpty()) {
                address = locationList.get(0);
            }
            TransformLocationResp resp = new TransformLocationResp();
            resp.longitude = lon;
            resp.latitude = lat;
            if (address != null) {
                resp.countryCode = address.getCountryCode();
                resp.countryName = address.getCountryName();
                resp.cityName = address.getLocality();
                resp.province = address.getAdminArea();
                resp.district = address.getSubLocality();
                resp.postalCode = address.getPostalCode();
                resp.address = address.getFeatureName();
                resp.streetName = address.getAddressLine(1);
            }

            TUNIResultUtil.success(success, resp);
        } catch (IOException e) {
            // A geocoder IOException is reported as METHOD_UNKNOWN with the exception message
            // attached.
            TUNIResultUtil.error(fail, TUNIPluginError.METHOD_UNKNOWN, e.getMessage());
        }
    }
}
