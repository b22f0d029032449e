/*
 * Response element for getWaitDealFamilys, with the same three fields as InvitationBean.
 */
package com.zenrevo.daas.guard.apiTest;

public class InvitationFamilysBean {
    public String invitationId;
    public String name;
    public String expiredTime;
}
