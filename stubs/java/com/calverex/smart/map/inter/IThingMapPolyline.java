// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

import com.calverex.smart.map.bean.ThingLatLonPoint;

import java.util.List;

/** A line on the map. */
public interface IThingMapPolyline {
    List<ThingLatLonPoint> getPoints();

    void setPoints(List<ThingLatLonPoint> points);

    void remove();
}
