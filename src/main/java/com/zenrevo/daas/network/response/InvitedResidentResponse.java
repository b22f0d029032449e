/*
 * Holds one invitation the user received. It has an id, int codes for type, status and grant, and
 * the holder's phone. It also has the time, the community and room names, and a select flag.
 */
package com.zenrevo.daas.network.response;

/**
 * An invitation the user received: type 1 as holder, 2 as resident; status 0 waiting.
 */
public class InvitedResidentResponse {
    private long id;
    /**
     * type and status both read 0 when unset. For status, 0 matches waiting; for type, 0 is
     * neither of the two values.
     */
    private int type;
    private int status;
    /**
     * grant is a separate int code from status. This class sets out no values for it.
     */
    private int grant;
    private String holderPhone;
    private String time;
    private String community;
    private String room;
    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGrant() {
        return grant;
    }

    public void setGrant(int grant) {
        this.grant = grant;
    }

    public String getHolderPhone() {
        return holderPhone;
    }

    public void setHolderPhone(String holderPhone) {
        this.holderPhone = holderPhone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
