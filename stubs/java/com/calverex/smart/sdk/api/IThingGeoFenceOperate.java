// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.LocationInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

import java.util.List;

/** Geofence operations of the phone. */
public interface IThingGeoFenceOperate {
    void addGeoFence(int transitionType, LocationInfo locationInfo, OnThingGeoFenceStatusListener listener);

    void addGeoFence(int transitionType, int loiteringDelay, LocationInfo locationInfo, OnThingGeoFenceStatusListener listener);

    void addAllGeoFence(List<ThingGeoFence> geoFences);

    void addAllGeoFence(List<ThingGeoFence> geoFences, int transitionType);

    void removeAllGeoFence(OnThingGeoFenceStatusListener listener);

    void removeGeoFence(String geoFenceId, OnThingGeoFenceStatusListener listener);

    int getGeoFenceCount();
}
