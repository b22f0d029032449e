/*
 * Plain holder of a repair request's community, text and picture keys, the same fields as
 * ComplaintLaunchParam.
 */
package com.zenrevo.daas.network.request;

import java.util.List;

/**
 * Body of POST /repair/launch: text and the picture keys the picture upload returned.
 */
public class RepairLaunchParam {
    private long communityId;
    private String content;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here; a
     * null list stays null.
     */
    private List<String> picKeys;

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicKeys() {
        return picKeys;
    }

    public void setPicKeys(List<String> picKeys) {
        this.picKeys = picKeys;
    }
}
