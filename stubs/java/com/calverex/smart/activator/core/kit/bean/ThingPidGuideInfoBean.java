// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class ThingPidGuideInfoBean {
    private String pid;
    private String guideContent;

    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }

    public String getGuideContent() { return guideContent; }
    public void setGuideContent(String guideContent) { this.guideContent = guideContent; }
}
