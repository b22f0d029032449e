/*
 * Holds one paid service order. It has the order number, the account, community, room and position
 * names, an int term, a float price, an int payType and the time.
 */
package com.zenrevo.daas.network.response;

/**
 * One paid service order.
 */
public class MyOrderResponse {
    /**
     * orderNum is text, not a number, so a long order number keeps every digit.
     */
    private String orderNum;
    private String account;
    private String community;
    private String room;
    private String position;
    private int term;
    /**
     * A float keeps about seven significant digits in binary. A price such as 19.9 is therefore
     * held as the nearest float, not exactly 19.9.
     */
    private float price;
    /**
     * This class sets out no values for payType. It reads 0 when unset.
     */
    private int payType;
    private String time;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
