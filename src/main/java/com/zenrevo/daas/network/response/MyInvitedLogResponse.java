/*
 * Holds one row of the invitations the user sent: id, status code, the phone invited, time, and
 * the community and room names.
 */
package com.zenrevo.daas.network.response;

/**
 * One invitation the user sent: status 0 waiting, 1 accepted, 2 refused.
 */
public class MyInvitedLogResponse {
    private long id;
    /**
     * An unset status reads 0, which is also the waiting value, so a missing status shows as
     * waiting.
     */
    private int status;
    /**
     * phone is text, so leading zeros and a plus sign are kept.
     */
    private String phone;
    private String time;
    private String community;
    private String room;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
}
