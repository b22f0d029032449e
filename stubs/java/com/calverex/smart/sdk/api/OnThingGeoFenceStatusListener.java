// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

/** Result of a geofence operation. */
public interface OnThingGeoFenceStatusListener {
    void onSuccess();

    void onFail(Exception e);
}
