/*
 * Holds a home's name and the people in it who may be invited, as CandidatePhoneResponse items;
 * members stays null until it is set.
 */
package com.zenrevo.daas.common.entity;

import java.util.List;

/**
 * A home whose members may be invited.
 */
public class CandidateResponse {
    private String familyName;
    private List<CandidatePhoneResponse> members;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public List<CandidatePhoneResponse> getMembers() {
        return members;
    }

    public void setMembers(List<CandidatePhoneResponse> members) {
        this.members = members;
    }
}
