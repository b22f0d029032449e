/*
 * Declares the five geofence operations the plugin offers a mini-app, each taking its input bean
 * (or none) plus a success and a fail channel callback. Only updateGeofence and
 * isGeofenceReachLimit carry a typed payload on success; the other three answer with a bare
 * ThingPluginResult.
 */
package com.calverex.smart.plugin.tunigeofencemanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunigeofencemanager.bean.GeofenceInfo;
import com.calverex.smart.plugin.tunigeofencemanager.bean.IsGeofenceReachLimitResponse;
import com.calverex.smart.plugin.tunigeofencemanager.bean.UpdateGeofenceParams;
import com.calverex.smart.plugin.tunigeofencemanager.bean.UpdateGeofenceResponse;

/**
 * Geofence calls offered by the plugin. Each method returns nothing and hands its result to the
 * success or fail callback.
 */
public interface ITUNIGeofenceManagerSpec {

    /**
     * One call carries both the fences to add and those to remove; the payload's single flag
     * covers them all.
     */
    void updateGeofence(UpdateGeofenceParams params, ITUNIChannelCallback<ThingPluginResult<UpdateGeofenceResponse>> success, ITUNIChannelCallback<ThingPluginResult> fail);

    /**
     * Takes no input; the answer is the reachLimit flag.
     */
    void isGeofenceReachLimit(ITUNIChannelCallback<ThingPluginResult<IsGeofenceReachLimitResponse>> success, ITUNIChannelCallback<ThingPluginResult> fail);

    /**
     * Takes a whole GeofenceInfo, though it names the fence to remove.
     */
    void unregisterGeofence(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail);

    void registerGeofence(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail);

    void openGeofenceMap(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail);
}
