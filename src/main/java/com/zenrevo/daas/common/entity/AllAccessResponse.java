/*
 * Plain holder for five values with no logic: four strings that stay null until set, and a long
 * communityId that reads 0 when unset, so an unset id looks the same as an id of 0. Unlike
 * MyCommunityResponse, it is not Serializable.
 */
package com.zenrevo.daas.common.entity;

public class AllAccessResponse  {

    private String serialNumber;
    private String communityName;
    private String pointName;
    private long communityId;
    private String sipNum;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getSipNum() {
        return sipNum;
    }

    public void setSipNum(String sipNum) {
        this.sipNum = sipNum;
    }

}
