/*
 * Couples a gateway bean with its product config info and an enable flag that starts as true.
 */
package com.zenrevo.daas.guard.device.bean;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;

public class CustomGatewayBean {
    public boolean isEnable=true;
    public HgwBean hgwBean;
    public ConfigProductInfoBean configProductInfoBean;
}
