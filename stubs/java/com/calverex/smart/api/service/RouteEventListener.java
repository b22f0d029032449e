// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

/** Told when a route has no target. */
public interface RouteEventListener {
    void onFaild(int errorCode, UrlBuilder urlBuilder);
}
