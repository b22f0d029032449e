package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * The place chosen on the map.
 */
public class ChooseCB {
    public String name;
    public String address;
    public Double latitude;
    public Double longitude;
}
