// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class ThingZigbeeLinkQualityBean {
    private String deviceId;
    private String deviceName;
    private String isGateway;
    private int lqi;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getIsGateway() { return isGateway; }
    public void setIsGateway(String isGateway) { this.isGateway = isGateway; }

    public int getLqi() { return lqi; }
    public void setLqi(int lqi) { this.lqi = lqi; }
}
