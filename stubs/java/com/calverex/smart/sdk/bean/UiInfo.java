// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class UiInfo {
    private String appRnVersion;
    private String name;
    private String phase;
    private String rnFind;
    private String type;
    private String ui;
    private String uiConfig;

    public String getAppRnVersion() { return appRnVersion; }
    public void setAppRnVersion(String appRnVersion) { this.appRnVersion = appRnVersion; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getPhase() { return phase; }
    public void setPhase(String phase) { this.phase = phase; }

    public String getRnFind() { return rnFind; }
    public void setRnFind(String rnFind) { this.rnFind = rnFind; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getUi() { return ui; }
    public void setUi(String ui) { this.ui = ui; }

    public String getUiConfig() { return uiConfig; }
    public void setUiConfig(String uiConfig) { this.uiConfig = uiConfig; }
}
