/*
 * Plain holder for one open-door message on the home page: the result text, a digest, and the
 * Bluetooth MAC and serial number of the device. It has getters and setters and no checks.
 */
package com.zenrevo.daas.guard.home;

public class HomeMsgBean {
    private String msg;// 开门结果
    private String digest;// 摘要
    private String btMac;// 蓝牙的MAC地址
    private String sn;// 设备的sn

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
