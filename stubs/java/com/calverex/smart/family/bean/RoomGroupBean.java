// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomGroupBean {
    private long roomGroupId;
    /** Rooms without a tag form a group with an empty name. */
    private String roomGroupName = "";
    private List<RoomBean> rooms = new ArrayList<>();

    public long getRoomGroupId() { return roomGroupId; }
    public void setRoomGroupId(long roomGroupId) { this.roomGroupId = roomGroupId; }

    public String getRoomGroupName() { return roomGroupName; }
    public void setRoomGroupName(String roomGroupName) { this.roomGroupName = roomGroupName; }

    public List<RoomBean> getRooms() { return rooms; }
    public void setRooms(List<RoomBean> rooms) { this.rooms = rooms; }
}
