package com.calverex.smart.plugin.tunilocationmanager.bean;

/**
 * Where the map picker starts; with either coordinate missing it finds the phone's place.
 */
public class ChooseBean {
    public Double latitude;
    public Double longitude;
}
