/*
 * Request body for updateFamilyOwner, which names the new owner by member id.
 */
package com.zenrevo.daas.guard.apiTest;

public class FamilyOwnerParam {
    public String memberId;
}
