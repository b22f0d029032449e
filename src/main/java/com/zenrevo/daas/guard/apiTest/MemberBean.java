package com.zenrevo.daas.guard.apiTest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A member of a home, or an invitation still open (uid empty until accepted). role is OWNER,
 * ADMIN or MEMBER. Passed between screens as a Parcelable.
 */
public class MemberBean implements Parcelable, Serializable {
    private String memberId;
    private String familyId;
    private String uid;
    private String name;
    private String role;
    private String phone;
    private String countryCode;
    private String invitationId;
    private String expiredTime;
    private UserDetailBean userDetail;
    private boolean selected;

    public MemberBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected MemberBean(Parcel in) {
        memberId = in.readString();
        familyId = in.readString();
        uid = in.readString();
        name = in.readString();
        role = in.readString();
        phone = in.readString();
        countryCode = in.readString();
        invitationId = in.readString();
        expiredTime = in.readString();
        userDetail = in.readParcelable(UserDetailBean.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberId);
        dest.writeString(familyId);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(phone);
        dest.writeString(countryCode);
        dest.writeString(invitationId);
        dest.writeString(expiredTime);
        dest.writeParcelable(userDetail, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
