// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class CategoryDisplayBean {
    private String wcTip;
    private String wcTipIconUrl;
    private String wcAddBtText;
    private String zigsubTip;
    private String zigsubTipIconUrl;
    private String zigsubAddBtText;
    private String wifiTitle;
    private String wifiIconUrl;
    private String wifiContent;

    public String getWcTip() { return wcTip; }
    public void setWcTip(String wcTip) { this.wcTip = wcTip; }

    public String getWcTipIconUrl() { return wcTipIconUrl; }
    public void setWcTipIconUrl(String wcTipIconUrl) { this.wcTipIconUrl = wcTipIconUrl; }

    public String getWcAddBtText() { return wcAddBtText; }
    public void setWcAddBtText(String wcAddBtText) { this.wcAddBtText = wcAddBtText; }

    public String getZigsubTip() { return zigsubTip; }
    public void setZigsubTip(String zigsubTip) { this.zigsubTip = zigsubTip; }

    public String getZigsubTipIconUrl() { return zigsubTipIconUrl; }
    public void setZigsubTipIconUrl(String zigsubTipIconUrl) { this.zigsubTipIconUrl = zigsubTipIconUrl; }

    public String getZigsubAddBtText() { return zigsubAddBtText; }
    public void setZigsubAddBtText(String zigsubAddBtText) { this.zigsubAddBtText = zigsubAddBtText; }

    public String getWifiTitle() { return wifiTitle; }
    public void setWifiTitle(String wifiTitle) { this.wifiTitle = wifiTitle; }

    public String getWifiIconUrl() { return wifiIconUrl; }
    public void setWifiIconUrl(String wifiIconUrl) { this.wifiIconUrl = wifiIconUrl; }

    public String getWifiContent() { return wifiContent; }
    public void setWifiContent(String wifiContent) { this.wifiContent = wifiContent; }
}
