package com.zenrevo.daas.guard.newHome;

import com.zenrevo.daas.common.entity.AccessRoomsResponse;

import java.io.Serializable;

/**
 * Serializable holder for one AccessRoomsResponse; that type must be serializable too.
 */
public class AccessControlBean implements Serializable {
    AccessRoomsResponse listResponse;

    public AccessRoomsResponse getListResponse() {
        return listResponse;
    }

    public void setListResponse(AccessRoomsResponse listResponse) {
        this.listResponse = listResponse;
    }
}
