/*
 * Request body carrying a platform type and a regId; regId stays null until set.
 */
package com.zenrevo.daas.network.request;

public class SyncInfoParam {
    private int platformType;
    private String regId;

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
