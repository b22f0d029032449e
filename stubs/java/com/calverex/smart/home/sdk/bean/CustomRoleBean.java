// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomRoleBean {
    private Long roleId;
    private String roleName;
    private List<RoleResourceBean> resourceList = new ArrayList<>();

    /** A device or scene a role may use. */
    public static class RoleResourceBean {
        private String resId;
        private int resType;

        public String getResId() { return resId; }
        public void setResId(String resId) { this.resId = resId; }
        public int getResType() { return resType; }
        public void setResType(int resType) { this.resType = resType; }
    }

    public Long getRoleId() { return roleId; }
    public void setRoleId(Long roleId) { this.roleId = roleId; }

    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }

    public List<RoleResourceBean> getResourceList() { return resourceList; }
    public void setResourceList(List<RoleResourceBean> resourceList) { this.resourceList = resourceList; }
}
