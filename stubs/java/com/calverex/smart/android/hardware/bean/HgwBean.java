// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    public String gwId;
    public String productKey;
    public String uuid;
    public String ip;

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }

    public String getProductKey() { return productKey; }
    public void setProductKey(String productKey) { this.productKey = productKey; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
}
