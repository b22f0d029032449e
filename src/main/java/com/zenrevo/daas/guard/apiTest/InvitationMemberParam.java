/*
 * Request body for invitateMembers and UpdateinvitateMembers: contact, name, admin flag, expiry
 * days.
 */
package com.zenrevo.daas.guard.apiTest;

public class InvitationMemberParam {
    public String countryCode;
    public String phone;
    public String name;
    public boolean admin;
    public int expiredDay;
}
