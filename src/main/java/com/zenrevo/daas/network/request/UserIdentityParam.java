/*
 * Plain holder of the identity fields, with no checks of its own.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of PUT /user/identity-renew: the real-name data the user enters.
 */
public class UserIdentityParam {
    private String name;
    /**
     * Boxed, so gender may be null when it is not set.
     */
    private Integer gender;
    /**
     * Birthday and idNumber are strings as typed; nothing here checks their format or that they
     * agree.
     */
    private String birthday;
    private String idNumber;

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
}
