// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): names a point from the known places (see search.core.Places); the answer comes on the
// main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK asks a map service; here the answer is built at once from the system-property
     * places, and only its delivery is posted.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        List<PoiInfo> pois = Places.near(option.location, 1000);
        List<ReverseGeoCodeResult.PoiRegionsInfo> regions = new ArrayList<>();
        if (!pois.isEmpty() && Places.distance(option.location, pois.get(0).getLocation()) <= 100) {
            regions.add(new ReverseGeoCodeResult.PoiRegionsInfo(pois.get(0).getName()));
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, pois, regions, Places.city());
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
