package com.zenrevo.daas.network.request;

/**
 * Body of the password reset and change: phone, SMS code and the new password.
 */
public class ChangePwdParam {
    private String mobilePhone;
    private String authCode;
    private String passwd;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
