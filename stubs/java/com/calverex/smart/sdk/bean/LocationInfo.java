// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class LocationInfo {
    private String geoFenceId;
    private float geoFenceRadius;
    private double lat;
    private double lng;

    public String getGeoFenceId() { return geoFenceId; }
    public void setGeoFenceId(String geoFenceId) { this.geoFenceId = geoFenceId; }

    public float getGeoFenceRadius() { return geoFenceRadius; }
    public void setGeoFenceRadius(float geoFenceRadius) { this.geoFenceRadius = geoFenceRadius; }

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }

    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
