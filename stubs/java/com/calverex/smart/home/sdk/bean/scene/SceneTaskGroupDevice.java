// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.bean.scene;

import java.util.HashMap;
import java.util.Map;

public class SceneTaskGroupDevice {
    private String devId;
    private Map<String, Object> exts = new HashMap<>();

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }

    public Map<String, Object> getExts() { return exts; }
    public void setExts(Map<String, Object> exts) { this.exts = exts; }
}
