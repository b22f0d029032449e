/*
 * Holds one priced option: id, term type, month count, price and a selection flag.
 */
package com.zenrevo.daas.network.response;

/**
 * A priced option of a service: months of the term (monthType 0 is forever).
 */
public class CommunitySkuResponse {
    private long id;
    /**
     * monthType decides the kind of term, while months is kept separately, and this class does not
     * check that the two agree.
     */
    private int monthType;
    private int months;
    private float price;
    /**
     * select is a plain flag that stays false until set; the class keeps no rule that only one
     * option is selected.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
