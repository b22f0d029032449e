// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** A route: its target (the host of the URL), parameters and the context that starts it. */
public class UrlBuilder {
    public Context context;
    public String originUrl;
    public String target;
    public Bundle params = new Bundle();
    public int requestCode = -1;

    /** Takes a URL such as {@code scheme://target?key=value}, or a bare target. */
    public UrlBuilder(Context context, String url) {
        this.context = context;
        this.originUrl = url;
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            target = uri.getPath();
        } else {
            target = uri.getHost();
            if (uri.isHierarchical()) {
                for (String key : uri.getQueryParameterNames()) params.putString(key, uri.getQueryParameter(key));
            }
        }
    }

    public UrlBuilder putExtras(Bundle extras) {
        params.putAll(extras);
        return this;
    }
}
