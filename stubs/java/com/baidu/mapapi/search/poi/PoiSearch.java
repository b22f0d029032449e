// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): finds the known places (see search.core.Places) whose name or address holds the
// keyword (with cityLimit, only those whose address names the city), 10 a page; the answer comes on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_SIZE = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option.keyword == null || option.keyword.isEmpty()) return false;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : Places.all()) {
            boolean match = poi.getName().contains(option.keyword) || poi.getAddress().contains(option.keyword);
            boolean inCity = !option.cityLimit || option.city == null || poi.getAddress().contains(option.city);
            if (match && inCity) found.add(poi);
        }
        int from = Math.min(found.size(), option.pageNum * PAGE_SIZE);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
