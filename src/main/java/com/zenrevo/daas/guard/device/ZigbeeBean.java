/*
 * Serializable holder that pairs a device with its gateway: device and product ids, node id,
 * gateway id and name, online flags for both, icon URL, display name, runtime environment and a
 * checked flag. Accessors only store and return values, with no validation.
 */
package com.zenrevo.daas.guard.device;

import java.io.Serializable;

public class ZigbeeBean implements Serializable {

    private String devId;

    private String productId;

    /**
     * checked, devOnline and gwOnline are boxed Booleans that stay null until set, so unboxing a
     * getter's result into boolean before any setter call throws NullPointerException.
     */
    private Boolean checked;

    private Boolean devOnline;

    private String gwId;

    private String iconUrl;

    private String devName;

    private Boolean gwOnline;

    private String nodeId;

    private String runtimeEnv;

    private String gwName;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getDevOnline() {
        return devOnline;
    }

    public void setDevOnline(Boolean devOnline) {
        this.devOnline = devOnline;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public Boolean getGwOnline() {
        return gwOnline;
    }

    public void setGwOnline(Boolean gwOnline) {
        this.gwOnline = gwOnline;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getRuntimeEnv() {
        return runtimeEnv;
    }

    public void setRuntimeEnv(String runtimeEnv) {
        this.runtimeEnv = runtimeEnv;
    }

    public String getGwName() {
        return gwName;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }
}
