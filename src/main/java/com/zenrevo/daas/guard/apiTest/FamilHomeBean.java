package com.zenrevo.daas.guard.apiTest;

import java.io.Serializable;

/**
 * An invitation to join a home, waiting for the user's answer.
 */
public class FamilHomeBean implements Serializable {
    private String invitationId;
    private String familyId;
    private String familyName;
    private String name;
    private String expiredTime;

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
