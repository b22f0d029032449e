/*
 * Pairs a device dp with the name shown beside it in lists.
 */
package com.zenrevo.daas.guard.device.bean;

import com.calverex.smart.android.device.bean.DeviceDpInfoBean;

public class AutoOrRelationDpBean {
    public DeviceDpInfoBean deviceDpInfoBean;
    public String name;
}
