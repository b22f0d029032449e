// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class ThingActivatorPauseStateBean {
    private String uuid;
    private int configStage;
    private int status;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public int getConfigStage() { return configStage; }
    public void setConfigStage(int configStage) { this.configStage = configStage; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
