// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.sdk.geofence;


import java.util.ArrayList;
import java.util.List;

/** Keeps the ids of the geofences registered from this phone. */
public abstract class BaseThingGeoFence {
    private final List<String> geoFenceIds = new ArrayList<>();

    protected synchronized void addGeoFenceByLocal(String id) {
        if (!geoFenceIds.contains(id)) geoFenceIds.add(id);
    }

    protected synchronized void removeGeoFenceByLocal(String id) {
        geoFenceIds.remove(id);
    }

    protected synchronized boolean isExistGeoFenceByLocal(String id) {
        return geoFenceIds.contains(id);
    }

    protected synchronized void clearLocalGeoFenceIds() {
        geoFenceIds.clear();
    }

    protected synchronized List<String> getGeoFenceIds() {
        return new ArrayList<>(geoFenceIds);
    }
}
