/*
 * Profile of the signed-in user, extending BaseResponse. It holds the app user ID, phone,
 * nickname, open ID, registration cycle and type, and SIP calling settings. It also holds a
 * head-picture URL, the jg tag list and alias, a certificate-renewal flag, the sign-in service ID,
 * email and country short name. Every field is a plain value with a direct getter and setter.
 * Nothing validates, derives or links the fields, so any consistency between them, such as the SIP
 * address parts, rests with whoever fills them in.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

import java.util.List;

public class UserInfoResponse  extends BaseResponse {

    /**
     * Primitive long, so an unset user ID reads 0.
     */
    private long appUserId;
    private String mobilePhone;
    private String nickName;
    private String openId;
    /**
     * Both registration fields are primitive ints that read 0 until set; this class gives their
     * values no meaning.
     */
    private int regCycle;
    private int regType;
    private String sipIp;
    private String sipNum;
    private String sipNumPwd;
    /**
     * Kept as a String rather than an int, so the caller must parse it before using it as a port
     * number.
     */
    private String sipPort;
    /**
     * A separate String from sipPort; the two are stored independently and never compared or
     * combined here.
     */
    private String sipPorts;
    private String headPictureUrl;
    /**
     * May be null when never set; callers iterating it must check for that.
     */
    private List<String> jgTags;
    private String jgAlias;
    /**
     * Primitive boolean, so an unset flag reads false, meaning no renewal pending.
     */
    private boolean certRenewFlag;//是否待证书续期
    /**
     * The account's id on the sign-in service; the home members list names users by it.
     */
    private String unionIdAas;
    private String email;
    private String countryShortName;

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }

    public String getJgAlias() {
        return jgAlias;
    }

    public void setJgAlias(String jgAlias) {
        this.jgAlias = jgAlias;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<String> getJgTags() {
        return jgTags;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list change this object too.
     */
    public void setJgTags(List<String> jgTags) {
        this.jgTags = jgTags;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getRegCycle() {
        return regCycle;
    }

    public void setRegCycle(int regCycle) {
        this.regCycle = regCycle;
    }

    public int getRegType() {
        return regType;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public String getSipIp() {
        return sipIp;
    }

    public void setSipIp(String sipIp) {
        this.sipIp = sipIp;
    }

    public String getSipNum() {
        return sipNum;
    }

    public void setSipNum(String sipNum) {
        this.sipNum = sipNum;
    }

    public String getSipNumPwd() {
        return sipNumPwd;
    }

    public void setSipNumPwd(String sipNumPwd) {
        this.sipNumPwd = sipNumPwd;
    }

    public String getSipPort() {
        return sipPort;
    }

    public void setSipPort(String sipPort) {
        this.sipPort = sipPort;
    }

    public String getSipPorts() {
        return sipPorts;
    }

    public void setSipPorts(String sipPorts) {
        this.sipPorts = sipPorts;
    }

    /**
     * Named isCertRenewFlag, so the bean property derived from it is certRenewFlag.
     */
    public boolean isCertRenewFlag() {
        return certRenewFlag;
    }

    public void setCertRenewFlag(boolean certRenewFlag) {
        this.certRenewFlag = certRenewFlag;
    }

    public String getUnionIdAas() {
        return unionIdAas;
    }

    public void setUnionIdAas(String unionIdAas) {
        this.unionIdAas = unionIdAas;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }
}
