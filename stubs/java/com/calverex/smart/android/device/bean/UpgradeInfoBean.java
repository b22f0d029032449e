// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    private int type;
    private String typeDesc;
    private String currentVersion;
    private String version;
    private int upgradeStatus;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getTypeDesc() { return typeDesc; }
    public void setTypeDesc(String typeDesc) { this.typeDesc = typeDesc; }

    public String getCurrentVersion() { return currentVersion; }
    public void setCurrentVersion(String currentVersion) { this.currentVersion = currentVersion; }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }

    public int getUpgradeStatus() { return upgradeStatus; }
    public void setUpgradeStatus(int upgradeStatus) { this.upgradeStatus = upgradeStatus; }
}
