/*
 * Response element for getFamilyMembers: invitation id, name and expiry time.
 */
package com.zenrevo.daas.guard.apiTest;

public class InvitationBean {
    public String invitationId;
    public String name;
    public String expiredTime;
}
