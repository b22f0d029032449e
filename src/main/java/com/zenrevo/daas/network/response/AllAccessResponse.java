/*
 * Plain data holder for one access-control point: its identifier, community name and ID, point
 * name and call number, read and written only through matching getters and setters.
 */
package com.zenrevo.daas.network.response;

public class AllAccessResponse {
    private String serialNumber;//门禁唯一编号
    private String communityName;//小区名称
    private String pointName;//点位名称
    /**
     * A primitive long, so before it is set it reads 0, never null.
     */
    private long communityId;//小区Id
    /**
     * Kept as text rather than a number, so any leading zeros are preserved.
     */
    private String sipNum;//呼叫号码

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
