/*
 * Plain holder of the prepay fields, each a String with a getter and setter; unset fields stay
 * null.
 */
package com.zenrevo.daas.common.entity;

/**
 * The prepay request the WeChat SDK pays.
 */
public class WechatPayOrderResponse {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * noncestr keeps its given spelling as the field name; any mapper that matches by field name
     * needs exactly this name.
     */
    private String noncestr;
    /**
     * timestamp is a String, not a number, so any numeric use must parse it.
     */
    private String timestamp;
    private String extend;
    /**
     * sign is kept as received; nothing here computes or checks it.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
