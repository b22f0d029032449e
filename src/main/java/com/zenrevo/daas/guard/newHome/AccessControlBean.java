package com.zenrevo.daas.guard.newHome;

import com.zenrevo.daas.common.entity.MyCommunityResponse;

import java.io.Serializable;

/**
 * Serializable holder for one MyCommunityResponse; that type must be serializable too.
 */
public class AccessControlBean implements Serializable {
    MyCommunityResponse listResponse;

    public MyCommunityResponse getListResponse() {
        return listResponse;
    }

    public void setListResponse(MyCommunityResponse listResponse) {
        this.listResponse = listResponse;
    }
}
