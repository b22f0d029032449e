// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.sdk.geofence;

import com.calverex.smart.sdk.api.IThingGeoFenceOperate;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;
import com.calverex.smart.sdk.bean.LocationInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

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

    /** Geofences kept in the list alone (no location service stands behind the stand-in). */
    public static final class Local extends BaseThingGeoFence implements IThingGeoFenceOperate {
        @Override
        public void addGeoFence(int transitionType, LocationInfo info, OnThingGeoFenceStatusListener listener) {
            addGeoFenceByLocal(info.getGeoFenceId());
            listener.onSuccess();
        }

        @Override
        public void addGeoFence(int transitionType, int loiteringDelay, LocationInfo info, OnThingGeoFenceStatusListener listener) {
            addGeoFence(transitionType, info, listener);
        }

        @Override
        public void addAllGeoFence(List<ThingGeoFence> geoFences) {
            for (ThingGeoFence fence : geoFences) addGeoFenceByLocal(fence.getFenceId());
        }

        @Override
        public void addAllGeoFence(List<ThingGeoFence> geoFences, int transitionType) {
            addAllGeoFence(geoFences);
        }

        @Override
        public void removeAllGeoFence(OnThingGeoFenceStatusListener listener) {
            clearLocalGeoFenceIds();
            listener.onSuccess();
        }

        @Override
        public void removeGeoFence(String id, OnThingGeoFenceStatusListener listener) {
            if (isExistGeoFenceByLocal(id)) {
                removeGeoFenceByLocal(id);
                listener.onSuccess();
            } else {
                listener.onFail(new IllegalArgumentException("no geofence " + id));
            }
        }

        @Override
        public int getGeoFenceCount() {
            return getGeoFenceIds().size();
        }
    }
}
