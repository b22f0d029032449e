// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import java.util.ArrayList;
import java.util.List;

public class CategoryLevelTwoBean {
    private String level2Code;
    private String name;
    private List<CategoryLevelThirdBean> level3Items = new ArrayList<>();

    public String getLevel2Code() { return level2Code; }
    public void setLevel2Code(String level2Code) { this.level2Code = level2Code; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public List<CategoryLevelThirdBean> getLevel3Items() { return level3Items; }
    public void setLevel3Items(List<CategoryLevelThirdBean> level3Items) { this.level3Items = level3Items; }
}
