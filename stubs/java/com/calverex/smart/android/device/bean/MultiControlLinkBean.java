// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

/** The multi-control group and automations a data point takes part in. */
public class MultiControlLinkBean {
    private MultiGroupBean multiGroup;
    /**
     * The automation list starts empty, but the multi-group stays null until it is set.
     */
    private List<ParentRulesBean> parentRules = new ArrayList<>();

    public MultiGroupBean getMultiGroup() { return multiGroup; }
    public void setMultiGroup(MultiGroupBean multiGroup) { this.multiGroup = multiGroup; }

    public List<ParentRulesBean> getParentRules() { return parentRules; }
    public void setParentRules(List<ParentRulesBean> parentRules) { this.parentRules = parentRules; }

    public static class MultiGroupBean {
        private int id;
        private String groupName;
        private boolean enabled;
        private List<GroupDetailBean> groupDetail = new ArrayList<>();

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }

        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
        public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }

        public static class GroupDetailBean {
            private int id;
            private int multiControlId;
            private String devId;
            private String devName;
            private int dpId;
            private String dpName;
            private boolean enable = true;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }

            public int getMultiControlId() { return multiControlId; }
            public void setMultiControlId(int multiControlId) { this.multiControlId = multiControlId; }

            public String getDevId() { return devId; }
            public void setDevId(String devId) { this.devId = devId; }

            public String getDevName() { return devName; }
            public void setDevName(String devName) { this.devName = devName; }

            public int getDpId() { return dpId; }
            public void setDpId(int dpId) { this.dpId = dpId; }

            public String getDpName() { return dpName; }
            public void setDpName(String dpName) { this.dpName = dpName; }

            public boolean isEnable() { return enable; }
            public void setEnable(boolean enable) { this.enable = enable; }
        }
    }

    /** An automation that uses the data point. */
    public static class ParentRulesBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
