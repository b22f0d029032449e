/*
 * Holds a device id, a type code, a dp string and an online flag.
 */
package com.zenrevo.daas.guard.device.bean;

public class DeviceDpBean {
    public String devId;
    public int type;
    public String dpStr;
    public boolean online;
}
