/*
 * Holds one resident of a room: record and app user ids, name, phone, a type string and an int
 * status. It also holds the key validity as two VaildTerm ranges, the face picture url and term,
 * and a face management flag. Child residents are kept in a list of this same class, so one reply
 * can nest residents under another.
 */
package com.zenrevo.daas.network.response;

import java.util.List;

/**
 * A resident of a room, with the key's validity (dates and daily times) and face picture.
 */
public class RoomResidentResponse {
    private long id;
    private long appUserId;
    private String name;
    private String phone;
    /**
     * type is a String here, unlike the int codes in the other replies, so compare it with equals.
     */
    private String type;
    private int status;
    /**
     * vaildDate and vaildTime share one type. Both formats are zero-padded, so plain string order
     * matches time order; for example, 08:00 sorts before 18:00.
     */
    private VaildTerm vaildDate;
    private VaildTerm vaildTime;
    private String faceUrl;
    /**
     * faceTerm is kept as text with no parsing.
     */
    private String faceTerm;
    /**
     * allowFaceManage starts false.
     */
    private boolean allowFaceManage;
    /**
     * Each child is itself a RoomResidentResponse with its own childrenList, so the nesting can go
     * deeper. The list is null until set.
     */
    private List<RoomResidentResponse> childrenList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VaildTerm getVaildDate() {
        return vaildDate;
    }

    public void setVaildDate(VaildTerm vaildDate) {
        this.vaildDate = vaildDate;
    }

    public VaildTerm getVaildTime() {
        return vaildTime;
    }

    public void setVaildTime(VaildTerm vaildTime) {
        this.vaildTime = vaildTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceTerm() {
        return faceTerm;
    }

    public void setFaceTerm(String faceTerm) {
        this.faceTerm = faceTerm;
    }

    public boolean isAllowFaceManage() {
        return allowFaceManage;
    }

    public void setAllowFaceManage(boolean allowFaceManage) {
        this.allowFaceManage = allowFaceManage;
    }

    public List<RoomResidentResponse> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<RoomResidentResponse> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * A begin/end pair, dates as yyyy-MM-dd or times as HH:mm.
     */
    public static class VaildTerm {
        private String begin;
        private String end;

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
