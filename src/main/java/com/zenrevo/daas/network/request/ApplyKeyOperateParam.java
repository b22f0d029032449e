package com.zenrevo.daas.network.request;

/**
 * Body of PUT /ac/apply-key-operate: a holder passes (operate 1) or refuses (2) a key application.
 */
public class ApplyKeyOperateParam {
    private long id;
    private int operate;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
