// Stand-in for the Baidu location SDK (com.baidu.location, not served). There is no positioning here: the client reports the position the run sets
// (system property baidu.location = "lat,lng[,city]", see com.baidu.mapapi.search.core.Places), with the known places
// within 1 km as its POI list, or locType 62 when none is set. Fixes arrive on the main thread after start().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = this::deliverFix;

    /**
     * The context is ignored here, while the real Baidu client needs it to start its positioning
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private void deliverFix() {
        if (!started) return;
        BDLocation location = locate();
        for (Object l : new ArrayList<>(listeners)) {
            if (!started) break;
            if (l instanceof BDAbstractLocationListener) {
                BDAbstractLocationListener listener = (BDAbstractLocationListener) l;
                if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    listener.onLocDiagnosticMessage(location.getLocType(), 0, "no position set (baidu.location)");
                }
                listener.onReceiveLocation(location);
            } else {
                ((BDLocationListener) l).onReceiveLocation(location);
            }
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(fix, option.scanSpan);
        } else {
            started = false;
        }
    }

    /**
     * The position comes only from Places, that is, from what the run sets. The real client takes
     * it from GPS, network or cell data.
     */
    private BDLocation locate() {
        LatLng here = Places.location();
        if (here == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, option.coorType, null, null);
        }
        List<Poi> pois = null;
        if (option.isNeedLocationPoiList) {
            pois = new ArrayList<>();
            for (PoiInfo p : Places.near(here, 1000)) pois.add(new Poi(p.getName()));
        }
        return new BDLocation(BDLocation.TypeGpsLocation, here.latitude, here.longitude, option.coorType,
                option.isNeedAddress ? Places.city() : null, pois);
    }
}
