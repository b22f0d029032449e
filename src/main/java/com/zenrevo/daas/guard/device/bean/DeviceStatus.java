/*
 * Device online and offline states, carrying the codes 1 and 2.
 */
package com.zenrevo.daas.guard.device.bean;

public enum DeviceStatus {
    /**
     * 在线
     */
    ONLINE(1),
    /**
     * 离线
     */
    OFFLINE(2);

    final int code;

    DeviceStatus(int code) {
        this.code = code;
    }


}
