// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.device;

public class StandardSceneInfo {
    private String gid;
    private String gwId;
    private String sid;

    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }

    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
}
