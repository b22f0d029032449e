// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class ProductPanelInfoBean {
    private String id;
    private long i18nTime;
    private String panelConfig;
    private UiInfo uiInfo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public long getI18nTime() { return i18nTime; }
    public void setI18nTime(long i18nTime) { this.i18nTime = i18nTime; }

    public String getPanelConfig() { return panelConfig; }
    public void setPanelConfig(String panelConfig) { this.panelConfig = panelConfig; }

    public UiInfo getUiInfo() { return uiInfo; }
    public void setUiInfo(UiInfo uiInfo) { this.uiInfo = uiInfo; }
}
