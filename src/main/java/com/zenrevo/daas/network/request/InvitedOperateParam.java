package com.zenrevo.daas.network.request;

/**
 * Body of PUT /ac/invited-operate: accepts (operate 1) or refuses an invitation.
 */
public class InvitedOperateParam {
    private long id;
    private int operate;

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
}
