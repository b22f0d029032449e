// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.user.bean;

public class User implements java.io.Serializable {
    private String uid;
    private String username;
    private String nickName;
    private String phoneCode;
    private String sid;
    private String ecode;
    private Domain domain;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getPhoneCode() { return phoneCode; }
    public void setPhoneCode(String phoneCode) { this.phoneCode = phoneCode; }

    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }

    public String getEcode() { return ecode; }
    public void setEcode(String ecode) { this.ecode = ecode; }

    public Domain getDomain() { return domain; }
    public void setDomain(Domain domain) { this.domain = domain; }
}
