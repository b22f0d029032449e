// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class ThingGeoFence {
    private String fenceId;
    private String expr;
    private String extraInfo;

    public String getFenceId() { return fenceId; }
    public void setFenceId(String fenceId) { this.fenceId = fenceId; }

    public String getExpr() { return expr; }
    public void setExpr(String expr) { this.expr = expr; }

    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
}
