// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

public class ThingMapLocation {
    private double latitude;
    private double longitude;
    private Float zoomLevel;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    public Float getZoomLevel() { return zoomLevel; }
    public void setZoomLevel(Float zoomLevel) { this.zoomLevel = zoomLevel; }
}
