package com.zenrevo.daas.guard.apiTest;

import java.io.Serializable;

/**
 * A device (resType 1) or scene the user put on the home page.
 */
public class CollectBean implements Serializable {
    private String resId;
    private int resType;
    private String name;
    private String iconUrl;
    private int outOfWork;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getOutOfWork() {
        return outOfWork;
    }

    public void setOutOfWork(int outOfWork) {
        this.outOfWork = outOfWork;
    }
}
