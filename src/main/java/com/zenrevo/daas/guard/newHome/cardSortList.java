package com.zenrevo.daas.guard.newHome;

/**
 * The place of one card (by door sn) in the order the user dragged the cards into.
 */
public class cardSortList {
    private String sn;
    private int sort;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
