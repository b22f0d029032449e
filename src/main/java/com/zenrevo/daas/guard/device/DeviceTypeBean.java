/*
 * Serializable holder that pairs a first-level category with its third-level categories and with a
 * separate default list given at construction. It also carries a checked flag, which the group
 * adapter uses to highlight the selected row.
 */
package com.zenrevo.daas.guard.device;

import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceTypeBean implements Serializable {

    private CategoryLevelOneBean level1Bean;

    /**
     * Starts as an empty list, so the getter returns null only if null is passed to the setter.
     */
    private List<CategoryLevelThirdBean> categoryLevelThirdBeans = new ArrayList<>();

    /**
     * Set once by the constructor and has no setter; it can be null if the caller passes null.
     */
    private List<CategoryLevelThirdBean> defaultWglist;

    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public DeviceTypeBean(CategoryLevelOneBean level1Bean, List<CategoryLevelThirdBean> defaultWglist) {
        this.level1Bean = level1Bean;
        this.defaultWglist = defaultWglist;
    }

    public void setCategoryLevelThirdBeans(List<CategoryLevelThirdBean> categoryLevelThirdBeans) {
        this.categoryLevelThirdBeans = categoryLevelThirdBeans;
    }

    public List<CategoryLevelThirdBean> getCategoryLevelThirdBeans() {
        return categoryLevelThirdBeans;
    }

    public List<CategoryLevelThirdBean> getDefaultWglist() {
        return defaultWglist;
    }

    public CategoryLevelOneBean getLevel1Bean() {
        return level1Bean;
    }
}
