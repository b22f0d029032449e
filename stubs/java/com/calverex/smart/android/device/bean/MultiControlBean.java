// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

import java.util.List;

/** A multi-control group: data points of several devices switched together. */
public class MultiControlBean {
    private int id;
    private String groupName;
    private int groupType;
    private boolean enabled = true;
    private List<GroupDetailBean> groupDetail;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }

    public int getGroupType() { return groupType; }
    public void setGroupType(int groupType) { this.groupType = groupType; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
    public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }

    /** One data point of one device in the group. */
    public static class GroupDetailBean {
        private int id;
        private String devId;
        private int dpId;
        private boolean enable = true;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }

        public String getDevId() { return devId; }
        public void setDevId(String devId) { this.devId = devId; }

        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }

        public boolean isEnable() { return enable; }
        public void setEnable(boolean enable) { this.enable = enable; }
    }
}
