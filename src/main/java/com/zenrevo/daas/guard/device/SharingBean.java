/*
 * Holds one user from a device's sharing list. ShareDeviceActivity fills it by parsing each raw
 * list item. It then uses id to cancel sharing, username to block duplicates, and isSelected for
 * selection mode. The other fields are only stored and returned through their getters and setters.
 */
package com.zenrevo.daas.guard.device;

public class SharingBean {
    private Object admin;
    private Object countryCode;
    private Object dealStatus;
    private Integer gid;
    private String headPic;
    /**
     * Kept as a string, but cancelling a share parses it with Long.valueOf, so it has to hold a
     * decimal number.
     */
    private String id;
    private Integer idX;
    private Object invitationCode;
    private Object invitationId;

    private String memberName;
    private Object mname;
    private String mobile;

    private String name;
    private Object receivedName;
    private Object role;
    private Object uid;

    /**
     * Compared with a scanned user name to refuse adding a user who is already listed.
     */
    private String username;
    private Object userAccount;
    private Object validTime;
    /**
     * Public so the activity can set it directly in its loops; it holds selection-mode state for
     * the screen, and isSelected() and setSelected() read and write this same field.
     */
    public boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Object getAdmin() {
        return admin;
    }

    public void setAdmin(Object admin) {
        this.admin = admin;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public Object getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(Object dealStatus) {
        this.dealStatus = dealStatus;
    }

    public Integer getGid() {
        return gid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public Integer getIdX() {
        return idX;
    }

    public void setIdX(Integer idX) {
        this.idX = idX;
    }

    public Object getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(Object invitationCode) {
        this.invitationCode = invitationCode;
    }

    public Object getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(Object invitationId) {
        this.invitationId = invitationId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Object getMname() {
        return mname;
    }

    public void setMname(Object mname) {
        this.mname = mname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getReceivedName() {
        return receivedName;
    }

    public void setReceivedName(Object receivedName) {
        this.receivedName = receivedName;
    }

    public Object getRole() {
        return role;
    }

    public void setRole(Object role) {
        this.role = role;
    }

    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public Object getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(Object userAccount) {
        this.userAccount = userAccount;
    }

    public Object getValidTime() {
        return validTime;
    }

    public void setValidTime(Object validTime) {
        this.validTime = validTime;
    }
}
