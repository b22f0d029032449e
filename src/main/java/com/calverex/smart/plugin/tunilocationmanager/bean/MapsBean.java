package com.calverex.smart.plugin.tunilocationmanager.bean;

import java.util.List;

/**
 * The map apps installed on the phone, by LocationUtils' map type names.
 */
public class MapsBean {
    public List<String> maps;
}
