// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the place names that complete a keyword.
package com.baidu.mapapi.search.sug;

import java.util.List;

public class SuggestionResult {
    private final List<String> keys;

    SuggestionResult(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }
}
