// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class CloudZigbeeGroupCreateBean {
    private long groupId;
    private String localId;

    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }

    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }
}
