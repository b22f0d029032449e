package com.zenrevo.daas.network.request;

/**
 * Body of POST /user/modify-mobile-phone: the new phone and the SMS code sent to it.
 */
public class ChangePhoneParam {
    private String mobilePhone;
    private String authCode;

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
}
