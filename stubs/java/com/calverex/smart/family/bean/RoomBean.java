// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

/** A room as the family pages show it. */
public class RoomBean {
    private long roomId;
    private String roomName;
    private int type;
    private int displayOrder;

    public RoomBean() {
    }

    public RoomBean(long roomId, String roomName, int type, int displayOrder) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.type = type;
        this.displayOrder = displayOrder;
    }

    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public int getType() { return type; }
    public int getDisplayOrder() { return displayOrder; }
}
