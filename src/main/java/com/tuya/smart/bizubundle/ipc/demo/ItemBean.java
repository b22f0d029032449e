package com.tuya.smart.bizubundle.ipc.demo;

/**
 * One row of HomeAdapter: an icon URL and a title.
 */
public class ItemBean {
    private String iconUrl;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
