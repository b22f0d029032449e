/*
 * Request body for updateFamilyMembers, setting a member's role and name.
 */
package com.zenrevo.daas.guard.apiTest;

public class FamilyMembersParam {
    public String role;
    public String name;
}
