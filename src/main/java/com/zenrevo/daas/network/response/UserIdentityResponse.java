/*
 * Plain data holder for the identity record: each field has a getter and setter with no checks,
 * and the class adds nothing to BaseResponse beyond these fields.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * The user's real-name data; hasFacePic 1 once a face picture is on file.
 */
public class UserIdentityResponse extends BaseResponse {
    private String name;
    /**
     * gender is a boxed Integer and is null when unset, whereas hasFacePic is a primitive int and
     * reads 0 when unset, which differs from the 1 that marks a picture on file.
     */
    private Integer gender;
    private String birthday;
    private String idNumber;
    private int hasFacePic;
    private String facePicKey;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getHasFacePic() {
        return hasFacePic;
    }

    public void setHasFacePic(int hasFacePic) {
        this.hasFacePic = hasFacePic;
    }

    public String getFacePicKey() {
        return facePicKey;
    }

    public void setFacePicKey(String facePicKey) {
        this.facePicKey = facePicKey;
    }
}
