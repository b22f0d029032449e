// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class BlueMeshBean {
    private String meshId;
    private String name;

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
