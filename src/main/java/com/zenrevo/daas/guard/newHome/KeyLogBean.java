/*
 * Plain data holder for a community id, a user id stored in usetId, and a list of cardSortList
 * entries.
 */
package com.zenrevo.daas.guard.newHome;

import java.util.List;

public class KeyLogBean {

    private long communityId;
    private long usetId;
    private List<cardSortList> cardSortList;

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public long getUsetId() {
        return usetId;
    }

    public void setUsetId(long usetId) {
        this.usetId = usetId;
    }

    /**
     * Returns null until the setter is called, because there is no empty-list default like the one
     * in HomeModel.
     */
    public List<com.zenrevo.daas.guard.newHome.cardSortList> getCardSortList() {
        return cardSortList;
    }

    public void setCardSortList(List<com.zenrevo.daas.guard.newHome.cardSortList> cardSortList) {
        this.cardSortList = cardSortList;
    }

}
