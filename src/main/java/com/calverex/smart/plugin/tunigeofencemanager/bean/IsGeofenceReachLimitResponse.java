package com.calverex.smart.plugin.tunigeofencemanager.bean;

/**
 * Whether the phone holds as many geofences as it can.
 */
public class IsGeofenceReachLimitResponse {
    public boolean reachLimit;
}
