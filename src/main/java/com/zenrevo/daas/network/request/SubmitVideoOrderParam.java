/*
 * Request body for submitting a video order, holding community, room and sku ids and a pay type.
 * Unset fields stay 0.
 */
package com.zenrevo.daas.network.request;

public class SubmitVideoOrderParam {
    private long communityId;
    private int payType;
    private long roomId;
    private long skuId;

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
