// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

public class MultiControlDevInfoBean {
    private String devId;
    private String name;
    private String iconUrl;
    private List<Integer> multiControlIds = new ArrayList<>();

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public List<Integer> getMultiControlIds() { return multiControlIds; }
    public void setMultiControlIds(List<Integer> multiControlIds) { this.multiControlIds = multiControlIds; }
}
