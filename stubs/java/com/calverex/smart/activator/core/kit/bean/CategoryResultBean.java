// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import java.util.ArrayList;
import java.util.List;

public class CategoryResultBean {
    private List<CategoryLevelOneBean> level1List = new ArrayList<>();
    private List<CategoryLevelThirdBean> defaultWglist = new ArrayList<>();

    public List<CategoryLevelOneBean> getLevel1List() { return level1List; }
    public void setLevel1List(List<CategoryLevelOneBean> level1List) { this.level1List = level1List; }

    public List<CategoryLevelThirdBean> getDefaultWglist() { return defaultWglist; }
    public void setDefaultWglist(List<CategoryLevelThirdBean> defaultWglist) { this.defaultWglist = defaultWglist; }
}
