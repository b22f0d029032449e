/*
 * Holds multi-control device info together with an inGroup flag.
 */
package com.zenrevo.daas.guard.device.bean;

import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;

public class ChooseRelationDeviceBean {
    public boolean inGroup;
    public MultiControlDevInfoBean multiControlDevInfoBean;
}
