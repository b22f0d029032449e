// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

/** A marker on the map. */
public interface IThingMapMarker {
    String getId();

    Object getTag();

    void setTag(Object tag);

    ThingMapMarkerOptions getThingMapMarkerOptions();

    void update(ThingMapMarkerOptions options);

    void remove();
}
