/*
 * Plain holder of an invitation's room, resident kind, access window and the invitee's personal
 * data, with no checks of its own.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of POST /ac/invite: invites a resident, or a virtual resident (isFictitious 1) who has no app.
 */
public class InviteResidentParam {
    /**
     * Primitive, so a room id that is never set is sent as 0.
     */
    private long roomId;
    /**
     * residentType is a free string, and this class checks no values for it or for isFictitious,
     * which as a primitive defaults to 0.
     */
    private String residentType;
    private int isFictitious;
    /**
     * Term and period bounds are plain strings; they are neither parsed nor checked for order
     * here.
     */
    private String termStart;
    private String termEnd;
    private String periodStart;
    private String periodEnd;
    /**
     * The personal fields from phone down may stay null when a caller leaves them unset; nothing
     * here requires any of them.
     */
    private String phone;
    private String name;
    /**
     * Boxed, so gender can be null, unlike the primitive roomId and isFictitious.
     */
    private Integer gender;
    private String idNumber;
    /**
     * Birthday is a string in whatever format the caller writes; it is not checked against
     * idNumber.
     */
    private String birthday;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getResidentType() {
        return residentType;
    }

    public void setResidentType(String residentType) {
        this.residentType = residentType;
    }

    public int getIsFictitious() {
        return isFictitious;
    }

    public void setIsFictitious(int isFictitious) {
        this.isFictitious = isFictitious;
    }

    public String getTermStart() {
        return termStart;
    }

    public void setTermStart(String termStart) {
        this.termStart = termStart;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public void setTermEnd(String termEnd) {
        this.termEnd = termEnd;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
