// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

import com.calverex.smart.home.sdk.bean.CustomRoleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRoleInfoBean {
    private int roleCreateLimit;
    private List<CustomRoleBean> roleList = new ArrayList<>();

    public int getRoleCreateLimit() { return roleCreateLimit; }
    public void setRoleCreateLimit(int roleCreateLimit) { this.roleCreateLimit = roleCreateLimit; }

    public List<CustomRoleBean> getRoleList() { return roleList; }
    public void setRoleList(List<CustomRoleBean> roleList) { this.roleList = roleList; }
}
