/*
 * Pairs a DeviceBean and a GroupBean with an isSelected flag.
 */
package com.zenrevo.daas.guard.device;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

public class CustomDeviceBean {
    public DeviceBean deviceBean;
    public GroupBean groupBean;
    public boolean isSelected;
}
