package com.zenrevo.daas.guard.device.bean;

/**
 * RxBus event on the "RoomFragment" topic: type 1 reloads the room with this id, type 2 rebuilds
 * the room tabs of the current home.
 */
public class RoomEvent {
    private long roomid;
    private int type;

    public RoomEvent(long roomid, int type) {
        this.roomid = roomid;
        this.type = type;
    }

    public long getRoomid() {
        return roomid;
    }

    public int getType() {
        return type;
    }
}
