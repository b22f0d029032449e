package com.calverex.smart.plugin.tunigeofencemanager.bean;

/**
 * Whether every fence of an update was added or taken away.
 */
public class UpdateGeofenceResponse {
    public boolean success;
}
