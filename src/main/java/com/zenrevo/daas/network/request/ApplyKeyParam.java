/*
 * Plain holder of the key application's fields, with no checks of its own.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of POST /ac/apply-key: a key application for a room, with its explanation.
 */
public class ApplyKeyParam {
    /**
     * All three numeric fields are primitive, so any the caller skips are sent as 0.
     */
    private long roomId;
    private int type;
    private int hasGrant;
    /**
     * Free text stored as given; nothing here limits its length or rejects null.
     */
    private String explain;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHasGrant() {
        return hasGrant;
    }

    public void setHasGrant(int hasGrant) {
        this.hasGrant = hasGrant;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
