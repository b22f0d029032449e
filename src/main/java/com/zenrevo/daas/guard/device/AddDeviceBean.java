/*
 * Holds an icon resource id and a display name for one device entry, both fixed by the
 * constructor.
 */
package com.zenrevo.daas.guard.device;

public class AddDeviceBean {
    private int devideIconId;
    private String devideName;
    public int getDevideIconId() {
        return devideIconId;
    }
    public  String getDevideName() {
        return devideName;
    }
    public AddDeviceBean (int devideIconId,String devideName){
        this.devideIconId = devideIconId;
        this.devideName = devideName;
    }
}
