// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class CategoryLevelThirdBean {
    private String pid;
    private String name;
    private String icon;
    private CategoryDisplayBean display = new CategoryDisplayBean();

    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }

    public CategoryDisplayBean getDisplay() { return display; }
    public void setDisplay(CategoryDisplayBean display) { this.display = display; }
}
