// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.mvp.view;

import com.calverex.smart.map.bean.ThingLatLonAddress;
import com.calverex.smart.map.bean.ThingMapAddress;
import com.calverex.smart.map.inter.IThingMapMarker;
import com.calverex.smart.map.inter.ThingMapLocation;

import java.util.List;

/** What a map view hears from the map. */
public interface IMapView {
    void mapViewReady();

    void mapViewFail();

    void nextStatus(boolean status);

    void mapMove();

    void noLocationGPS();

    void showAddress(String address);

    void showAddress(ThingMapAddress address);

    void showDetailedAddress(String address);

    void showRadius(String radius);

    void showPlacesAddresses(List<ThingLatLonAddress> addresses);

    void onMyLocationChanged(ThingMapLocation location);

    void onMapClick(ThingMapLocation location);

    void onCameraChangeFinish(ThingMapLocation location);

    void onMarkerClick(IThingMapMarker marker);

    void onMarkerInfoWindowClick(IThingMapMarker marker);

    void updateGeofenceCircleRadiusMeters(double radius);
}
