// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.device.bean;

import java.util.ArrayList;
import java.util.List;

/** The multi-control groups and automations a device takes part in. */
public class DeviceMultiControlRelationBean {
    /**
     * Both lists start empty, so their getters give null only after a setter is passed null.
     */
    private List<McGroupsBean> mcGroups = new ArrayList<>();
    private List<ParentRulesBean> parentRules = new ArrayList<>();

    public List<McGroupsBean> getMcGroups() { return mcGroups; }
    public void setMcGroups(List<McGroupsBean> mcGroups) { this.mcGroups = mcGroups; }

    public List<ParentRulesBean> getParentRules() { return parentRules; }
    public void setParentRules(List<ParentRulesBean> parentRules) { this.parentRules = parentRules; }

    public static class McGroupsBean {
        private int id;
        private String groupName;
        private List<GroupDetailBean> groupDetail = new ArrayList<>();

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }

        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }

        public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
        public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }

        public static class GroupDetailBean {
            private String devId;
            private int dpId;

            public String getDevId() { return devId; }
            public void setDevId(String devId) { this.devId = devId; }

            public int getDpId() { return dpId; }
            public void setDpId(int dpId) { this.dpId = dpId; }
        }
    }

    public static class ParentRulesBean {
        private String name;
        private List<DpListBean> dpList = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public List<DpListBean> getDpList() { return dpList; }
        public void setDpList(List<DpListBean> dpList) { this.dpList = dpList; }

        public static class DpListBean {
            private String dpId;

            public String getDpId() { return dpId; }
            public void setDpId(String dpId) { this.dpId = dpId; }
        }
    }
}
