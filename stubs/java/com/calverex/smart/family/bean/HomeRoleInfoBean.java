// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeRoleInfoBean {
    private int roleCreateLimit;
    private List<RoleItem> roleList = new ArrayList<>();

    /** One role of the home. */
    public static class RoleItem {
        private long id;
        private String name;
        private String icon;
        private String background;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getBackground() { return background; }
        public void setBackground(String background) { this.background = background; }
    }

    public int getRoleCreateLimit() { return roleCreateLimit; }
    public void setRoleCreateLimit(int roleCreateLimit) { this.roleCreateLimit = roleCreateLimit; }

    public List<RoleItem> getRoleList() { return roleList; }
    public void setRoleList(List<RoleItem> roleList) { this.roleList = roleList; }
}
