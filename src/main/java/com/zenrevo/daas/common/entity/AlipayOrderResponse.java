package com.zenrevo.daas.common.entity;

/**
 * The signed order string the Alipay SDK pays.
 */
public class AlipayOrderResponse {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
