// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

/** The geofence plugin: reports of fences the phone crossed. */
public interface IThingGeoFencePlugin {
    GeoFenceReporter getGeoFenceInstance();

    interface GeoFenceReporter {
        void report(String geoFenceId, String action);
    }
}
