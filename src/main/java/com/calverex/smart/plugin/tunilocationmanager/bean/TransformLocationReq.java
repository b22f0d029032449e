package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * WGS-84 coordinates to convert, with the coordinate system wanted: "gcj02" or "wgs84".
 */
public class TransformLocationReq {
    public String type;
    public double latitude;
    public double longitude;
}
