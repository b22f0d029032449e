package com.calverex.smart.plugin.tunigeofencemanager.bean;

/**
 * One geofence: its id, centre, radius in metres and the title of the place.
 */
public class GeofenceInfo {
    public String geofenceId;
    public double latitude;
    public double longitude;
    public int radius;
    public String geoTitle;
}
