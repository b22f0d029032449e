/*
 * Holds one notice's id, its community's id and name, its title and its time.
 */
package com.zenrevo.daas.network.response;

/**
 * The latest notice of one of the user's communities.
 */
public class ComNoticesResponse {
    private long id;
    /**
     * The community appears both as a numeric id and as a display name.
     */
    private long communityId;
    private String community;
    private String title;
    /**
     * time is a display string as received; nothing here parses it or orders by it.
     */
    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
