// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

import com.calverex.smart.map.bean.ThingLatLonPoint;

import java.util.List;

/** A marker that moves along a path. */
public interface IThingMovingMarker {
    String getId();

    void setPoints(List<ThingLatLonPoint> points);

    void startSmoothMove();

    boolean isRemoved();

    void remove();
}
