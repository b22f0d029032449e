// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

/** A polygon on the map. */
public interface IThingMapPolygon {
    void remove();
}
