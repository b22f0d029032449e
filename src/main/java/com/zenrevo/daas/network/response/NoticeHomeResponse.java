/*
 * Holds the newest notice shown on the home page: its id, the id of its community, its title and
 * its time. It carries no body text; the list item has that.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * The newest notice for the home page.
 */
public class NoticeHomeResponse extends BaseResponse {
    private long id;
    /**
     * An unset communityId reads 0.
     */
    private long communityId;
    private String title;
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
