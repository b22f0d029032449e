/*
 * Holds one application result notice with its explanation, time, community and room, as the reply
 * gives them.
 */
package com.zenrevo.daas.network.response;

/**
 * A notice on the result of the user's own key application: result 1 passed, 2 refused; handle
 * says who decided (1 property, 2 holder, else system).
 */
public class ApplyResultNoticeResponse {
    private long id;
    /**
     * An int that defaults to 0, which is neither 1 nor 2, so a notice whose result was never
     * filled matches no listed outcome.
     */
    private int result;
    /**
     * Also defaults to 0, which falls under the system case because it is neither 1 nor 2.
     */
    private int handle;
    private String explain;
    /**
     * Time, community and room are display strings; nothing here parses them.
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

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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
