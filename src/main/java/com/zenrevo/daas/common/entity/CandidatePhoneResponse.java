/*
 * Plain holder of one candidate's name, phone and two flags, each with a getter and setter; the
 * booleans start false, so a candidate reads as unavailable and unchecked until set.
 */
package com.zenrevo.daas.common.entity;

/**
 * A person who may be invited to a room.
 */
public class CandidatePhoneResponse {
    private String username;
    private String phone;
    private boolean available;
    private boolean checked;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
