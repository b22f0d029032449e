/*
 * Copies a GeofenceInfo into the SDK's LocationInfo and hands add and remove requests to the
 * geofence operate instance, which is looked up through PluginManager afresh on every call.
 * Results come back through GeoFenceListener. The singleton keeps no state, so when the service is
 * absent each call fails at once rather than queueing.
 */
package com.calverex.smart.plugin.tunigeofencemanager.manager;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingGeoFenceOperatePlugin;
import com.calverex.smart.plugin.tunigeofencemanager.bean.GeofenceInfo;
import com.calverex.smart.sdk.api.IThingGeoFenceOperate;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;
import com.calverex.smart.sdk.bean.LocationInfo;

/**
 * Adds and removes the phone's geofences through the SDK's geofence operation plugin. A fence
 * reports both entering and leaving.
 */
public class GeoFenceOperateManager {
    /** Android keeps at most 100 geofences for one app. */
    public static final int GEOFENCE_LIMIT = 100;
    /** 1: entering, 2: leaving; both. */
    private static final int TRANSITION_ENTER_AND_EXIT = 3;

    private static final GeoFenceOperateManager INSTANCE = new GeoFenceOperateManager();

    public interface GeoFenceListener {
        void onSuccess();

        void onFail(Exception e);
    }

    public static GeoFenceOperateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the id, centre and radius reach the SDK; geoTitle is not passed on.
     */
    public void registerGeoFence(GeofenceInfo info, GeoFenceListener listener) {
        IThingGeoFenceOperate operate = getOperate();
        // With no plugin or no instance, the listener fails on the caller's thread before any SDK
        // call is made.
        if (operate == null) {
            listener.onFail(new IllegalStateException("no geofence service"));
            return;
        }
        LocationInfo location = new LocationInfo();
        location.setGeoFenceId(info.geofenceId);
        location.setLat(info.latitude);
        location.setLng(info.longitude);
        location.setGeoFenceRadius(info.radius);
        operate.addGeoFence(TRANSITION_ENTER_AND_EXIT, location, wrap(listener));
    }

    public void unregisterGeoFence(String geofenceId, GeoFenceListener listener) {
        IThingGeoFenceOperate operate = getOperate();
        if (operate == null) {
            listener.onFail(new IllegalStateException("no geofence service"));
            return;
        }
        operate.removeGeoFence(geofenceId, wrap(listener));
    }

    public boolean isGeofenceReachLimit() {
        IThingGeoFenceOperate operate = getOperate();
        // A missing service counts as below the limit. For example, 100 stored fences give true
        // and 99 give false.
        return operate != null && operate.getGeoFenceCount() >= GEOFENCE_LIMIT;
    }

    private static IThingGeoFenceOperate getOperate() {
        IThingGeoFenceOperatePlugin plugin = PluginManager.service(IThingGeoFenceOperatePlugin.class);
        // Null when either the plugin service or its operate instance is missing; every public
        // method checks for this.
        return plugin == null ? null : plugin.getGeoFenceOperateInstance();
    }

    /**
     * Adapts the SDK listener so callers deal only with GeoFenceListener; each outcome passes
     * straight through.
     */
    private static OnThingGeoFenceStatusListener wrap(GeoFenceListener listener) {
        return new OnThingGeoFenceStatusListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFail(Exception exception) {
                listener.onFail(exception);
            }
        };
    }
}
