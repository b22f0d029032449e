/*
 * Wraps a SharedUserInfoBean with an isSelected flag. The fields are public and also have getters
 * and setters, so direct access and accessor calls read and write the same state.
 */
package com.zenrevo.daas.guard.device;

import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;

public class CustomSharedUserInfoBean {
    public SharedUserInfoBean sharedUserInfoBean;
    public boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SharedUserInfoBean getSharedUserInfoBean() {
        return sharedUserInfoBean;
    }

    public void setSharedUserInfoBean(SharedUserInfoBean sharedUserInfoBean) {
        this.sharedUserInfoBean = sharedUserInfoBean;
    }
}
