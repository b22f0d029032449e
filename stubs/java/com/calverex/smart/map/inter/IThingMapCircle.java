// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

/** A circle on the map. */
public interface IThingMapCircle {
    void remove();
}
