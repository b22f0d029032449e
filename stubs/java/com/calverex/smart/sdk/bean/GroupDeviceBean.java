// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class GroupDeviceBean {
    private DeviceBean deviceBean;
    private String productId;
    private boolean online;
    private boolean checked;

    public DeviceBean getDeviceBean() { return deviceBean; }
    public void setDeviceBean(DeviceBean deviceBean) { this.deviceBean = deviceBean; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }

    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
