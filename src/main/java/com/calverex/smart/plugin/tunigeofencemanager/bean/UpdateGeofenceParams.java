package com.calverex.smart.plugin.tunigeofencemanager.bean;

import java.util.List;

/**
 * The fences to add and the fences to take away in one update.
 */
public class UpdateGeofenceParams {
    public List<GeofenceInfo> registerGeoFence;
    public List<GeofenceInfo> unregisterGeoFence;
}
