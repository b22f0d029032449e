package com.zenrevo.daas.guard.push;

import java.io.Serializable;

/**
 * A tapped push notification handed to the launcher while the app is not running (extra
 * "jg_message"), so that the main screen opens the page the push code names once it is up.
 */
public class JgMessage implements Serializable {
    private String code;
    private long communityId;
    private String communityName;

    public JgMessage() {
    }

    public JgMessage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
