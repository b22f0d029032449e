/*
 * Holds one application as a holder sees it: the applicant's phone, explanation, outcome, time,
 * community and room.
 */
package com.zenrevo.daas.network.response;

/**
 * A key application to a room the user holds, as the holder reviews it: result 0 waiting, 1
 * passed, 2 refused.
 */
public class ApplykeyLogResponse {
    private long id;
    private String phone;
    private String explain;
    /**
     * 0 means waiting and is also an int's default, so a log whose result was never filled reads
     * as still waiting.
     */
    private int result;
    /**
     * handle and grant are plain ints that this class gives no values for; it does not tie handle
     * to the meanings in ApplyResultNoticeResponse.
     */
    private int handle;
    private int grant;
    /**
     * time is a display string and is not parsed here.
     */
    private String time;
    private String community;
    private String room;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getGrant() {
        return grant;
    }

    public void setGrant(int grant) {
        this.grant = grant;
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
