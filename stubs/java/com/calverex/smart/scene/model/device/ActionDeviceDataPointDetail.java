// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.device;

public class ActionDeviceDataPointDetail {
    private int dpId;
    private String dpCode;
    private String dpName;
    private String dpProperty;
    private String valueRangeJson;

    public int getDpId() { return dpId; }
    public void setDpId(int dpId) { this.dpId = dpId; }

    public String getDpCode() { return dpCode; }
    public void setDpCode(String dpCode) { this.dpCode = dpCode; }

    public String getDpName() { return dpName; }
    public void setDpName(String dpName) { this.dpName = dpName; }

    public String getDpProperty() { return dpProperty; }
    public void setDpProperty(String dpProperty) { this.dpProperty = dpProperty; }

    public String getValueRangeJson() { return valueRangeJson; }
    public void setValueRangeJson(String valueRangeJson) { this.valueRangeJson = valueRangeJson; }
}
