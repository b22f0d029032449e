// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

public class MemberBean {
    private long memberId;
    private String memberName;
    private String uid;
    private String account;
    /** 1: invited, not yet joined; 2: joined. */
    private int memberStatus;

    public long getMemberId() { return memberId; }
    public void setMemberId(long memberId) { this.memberId = memberId; }

    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }

    public int getMemberStatus() { return memberStatus; }
    public void setMemberStatus(int memberStatus) { this.memberStatus = memberStatus; }
}
