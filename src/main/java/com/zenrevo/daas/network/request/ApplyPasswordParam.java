package com.zenrevo.daas.network.request;

/**
 * Body of POST /ac/apply-password: a visitor password for a room, one-off (type 1) or for some days.
 */
public class ApplyPasswordParam {
    private long roomId;
    private int type;
    private int days;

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

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
