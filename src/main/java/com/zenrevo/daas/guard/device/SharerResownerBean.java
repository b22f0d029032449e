package com.zenrevo.daas.guard.device;

/**
 * Who shared a device with the user: answer of the sharer query, shown on the settings page of a
 * shared device.
 */
public class SharerResownerBean {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
