// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TRoomBean implements java.io.Serializable {
    private long roomId;
    private String name;
    private List<DeviceInRoomBean> ids = new ArrayList<>();

    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public List<DeviceInRoomBean> getIds() { return ids; }
    public void setIds(List<DeviceInRoomBean> ids) { this.ids = ids; }
}
