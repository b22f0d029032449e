// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.device.info.sdk.bean;

public class DeviceDetailInfo {
    public String ip;
    public String lanIp;
    public String channel;

    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }

    public String getLanIp() { return lanIp; }
    public void setLanIp(String lanIp) { this.lanIp = lanIp; }

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
