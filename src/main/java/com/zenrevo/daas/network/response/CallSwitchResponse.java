/*
 * Plain data holder pairing an integer call-switch setting with the room it belongs to. It carries
 * the room ID plus the community, partition, unit, room and tenement names. Each field is read and
 * written only through its own getter and setter, and nothing here checks or links the values.
 */
package com.zenrevo.daas.network.response;

public class CallSwitchResponse {
    /**
     * An int whose values this class never interprets; before it is set it reads 0.
     */
    private int callSwitch;
    private String communityName;
    private String partitionName;
    /**
     * Primitive long, so an unset room ID reads 0 rather than null, and 0 cannot be told apart
     * from a real ID of 0.
     */
    private long roomId;
    private String roomName;
    private String tenementName;
    private String unitName;

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTenementName() {
        return tenementName;
    }

    public void setTenementName(String tenementName) {
        this.tenementName = tenementName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
