package com.calverex.smart.activator.search.result.util;

import com.calverex.smart.home.sdk.bean.RoomBean;

/** A room (relation space) a new device can be put in, and whether it is chosen for it. */
public class RelationBean {
    private final RoomBean bean;
    private boolean isChoose;

    public RelationBean(RoomBean bean, boolean isChoose) {
        this.bean = bean;
        this.isChoose = isChoose;
    }

    public RoomBean getBean() {
        return bean;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
