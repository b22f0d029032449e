/*
 * Plain holder of an order's user, community, sku and pay type numbers.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of POST /order/face-submit.
 */
public class SubmitFaceOrderParam {
    /**
     * All four fields are primitive, so any the caller skips are sent as 0; this class gives
     * payType no meaning.
     */
    private long userId;
    private long communityId;
    private long skuId;
    private int payType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
