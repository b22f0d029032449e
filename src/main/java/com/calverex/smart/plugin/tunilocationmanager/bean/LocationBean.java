package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * A location request: "gcj02" asks for GCJ-02 coordinates, anything else for WGS-84.
 */
public class LocationBean {
    public String type;
}
