/*
 * Holds one notice about an invitation the user sent: its id, an int result, the time, a phone
 * number and the community and room names.
 */
package com.zenrevo.daas.network.response;

/**
 * A notice on an invitation the user sent: result 1 accepted.
 */
public class InviteResultNoticeResponse {
    private long id;
    /**
     * result is an int, so any value other than 1 is not the accepted case. That includes the 0 an
     * unset field reads.
     */
    private int result;
    private String time;
    private String phone;
    private String community;
    private String room;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
