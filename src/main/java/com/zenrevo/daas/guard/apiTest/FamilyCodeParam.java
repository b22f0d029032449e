/*
 * Request body for getFamilyMembersCode, holding an owner name and a code.
 */
package com.zenrevo.daas.guard.apiTest;

public class FamilyCodeParam {
    public String ownerName;
    public String code;
}
