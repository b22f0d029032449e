package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * A place to show in a map app of the given map type.
 */
public class OpenMapAppBean {
    public String mapType;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
}
