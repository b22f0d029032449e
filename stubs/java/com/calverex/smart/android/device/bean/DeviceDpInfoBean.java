// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

public class DeviceDpInfoBean {
    private String dpId;
    private String code;
    private String name;

    public String getDpId() { return dpId; }
    public void setDpId(String dpId) { this.dpId = dpId; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
