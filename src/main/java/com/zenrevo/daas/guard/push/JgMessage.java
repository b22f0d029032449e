package com.zenrevo.daas.guard.push;

import java.io.Serializable;

/**
 * A push message that arrived while the main screen was not running. MsgHandle puts it into the
 * "jg_message" extra of the launch intent; the splash and login screens hand it on and MainActivity
 * opens the screen the code names (see the MsgHandle.KEY_* codes).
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
