// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

/** A product's own reset guide: its steps, in order. */
public class ThingPidGuideInfoBean implements Serializable {
    private String pid;
    private String guideContent;
    private List<String> guideInfo;

    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }

    public String getGuideContent() { return guideContent; }
    public void setGuideContent(String guideContent) { this.guideContent = guideContent; }

    public List<String> getGuideInfo() { return guideInfo; }
    public void setGuideInfo(List<String> guideInfo) { this.guideInfo = guideInfo; }
}
