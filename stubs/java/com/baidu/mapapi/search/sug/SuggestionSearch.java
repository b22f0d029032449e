// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): completes a keyword with the names of the known places (see search.core.Places) that
// start with it; the answer comes on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.keyword.isEmpty()) return false;
        List<String> keys = new ArrayList<>();
        for (PoiInfo poi : Places.all()) {
            if (poi.getName().startsWith(option.keyword)) keys.add(poi.getName());
        }
        SuggestionResult result = new SuggestionResult(keys);
        handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }
}
