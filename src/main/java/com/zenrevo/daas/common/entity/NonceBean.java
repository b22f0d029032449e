package com.zenrevo.daas.common.entity;

import java.util.List;

/**
 * The nonces already seen of one push type for one phone, against replays.
 */
public class NonceBean {
    private int type;
    private String phone;
    private List<Long> nonceList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<Long> getNonceList() {
        return nonceList;
    }

    public void setNonceList(List<Long> nonceList) {
        this.nonceList = nonceList;
    }
}
