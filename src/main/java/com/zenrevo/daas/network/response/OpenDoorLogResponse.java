/*
 * Holds one door opening entry as four plain strings: the time, the point opened, the login name
 * of who opened it and a picture url.
 */
package com.zenrevo.daas.network.response;

/**
 * One opening of a room's doors.
 */
public class OpenDoorLogResponse {
    private String time;
    private String point;
    private String loginName;
    /**
     * picUrl is null until set.
     */
    private String picUrl;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
