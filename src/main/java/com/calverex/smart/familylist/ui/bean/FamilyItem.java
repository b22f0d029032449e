package com.calverex.smart.familylist.ui.bean;

/**
 * One home in the family switcher. dealStatus 1 is a home whose invitation is still to be
 * accepted; checked marks the current home.
 */
public class FamilyItem {
    private long id;
    private String title;
    private int dealStatus;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
