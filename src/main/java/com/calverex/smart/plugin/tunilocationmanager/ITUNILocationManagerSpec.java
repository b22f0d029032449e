/*
 * Declares the location operations callable over the plugin channel: picking a point on a map,
 * reading the current location, listing map apps, opening a map app at a place, and
 * reverse-geocoding coordinates. Each method takes a fail callback and a success callback typed
 * with its own response bean, except openMapAppLocation, whose success carries no typed bean.
 */
package com.calverex.smart.plugin.tunilocationmanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunilocationmanager.bean.ChooseBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.ChooseCB;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationCB;
import com.calverex.smart.plugin.tunilocationmanager.bean.MapsBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.OpenMapAppBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.TransformLocationReq;
import com.calverex.smart.plugin.tunilocationmanager.bean.TransformLocationResp;

public interface ITUNILocationManagerSpec {

    void chooseLocation(ChooseBean params, ITUNIChannelCallback<ThingPluginResult<ChooseCB>> success, ITUNIChannelCallback<ThingPluginResult> fail);

    void getLocation(LocationBean params, ITUNIChannelCallback<ThingPluginResult<LocationCB>> success, ITUNIChannelCallback<ThingPluginResult> fail);

    void getMapList(ITUNIChannelCallback<ThingPluginResult<MapsBean>> success, ITUNIChannelCallback<ThingPluginResult> fail);

    void openMapAppLocation(OpenMapAppBean params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail);

    /**
     * params.type decides how the coordinates are treated before geocoding; the implementation
     * accepts only gcj02 and wgs84.
     */
    void transformLocation(TransformLocationReq params, ITUNIChannelCallback<ThingPluginResult<TransformLocationResp>> success, ITUNIChannelCallback<ThingPluginResult> fail);
}
