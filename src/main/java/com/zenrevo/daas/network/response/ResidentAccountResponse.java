/*
 * Resident account entry extending BaseResponse. It holds name, phone, app user ID,
 * identity-verification and face-photo status, and a flag for whether this account is the chosen
 * payee.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

public class ResidentAccountResponse extends BaseResponse {
    private String name;
    private String phone;
    private long appUserId;
    /**
     * Boxed Integer, so it can be null; null is not 1 and so falls under unverified.
     */
    private Integer isFictitious;//身份证认证 1为已认证 其他值为未认证
    private String faceUrl;//身份证未认证时 传null
    /**
     * Primitive int defaulting to 0, which matches the no-photo value.
     */
    private int isCollect;//是否录入24位人脸照片（是，否）,1为是，其他为否，如果没有人脸图片时，传0
    /**
     * Its accessors are isSelect and setSelect, so the JavaBeans property derived from them is
     * named select, not isSelect.
     */
    private boolean isSelect;//是否选中收款账号

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * Named getIsCollect, so the bean property here is isCollect, unlike the boolean flag below.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getIsFictitious() {
        return isFictitious;
    }

    public void setIsFictitious(Integer isFictitious) {
        this.isFictitious = isFictitious;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
