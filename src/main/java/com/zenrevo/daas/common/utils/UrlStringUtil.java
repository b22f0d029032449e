package com.zenrevo.daas.common.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlStringUtil {

    /**
     * The query parameters of a URL, "a?SN=1&WF=x" giving {SN=1, WF=x}. Null for a null URL or one
     * without "?"; a parameter without "=" maps to "".
     */
    public static Map<String, String> urlSplit1(String url) {
        if (url == null || !url.contains("?")) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
