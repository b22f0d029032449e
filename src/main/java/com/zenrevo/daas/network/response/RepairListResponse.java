/*
 * Holds one row of the user's repair list: id, text, time, status and picture list. It has no
 * community name or solve text; only the detail reply carries those.
 */
package com.zenrevo.daas.network.response;

import java.util.List;

/**
 * One repair the user launched: status 0 open, 1 handled.
 */
public class RepairListResponse {
    private long id;
    private String content;
    private String time;
    /**
     * Because status is a primitive int, it reads 0 when never set, which is the same as the open
     * value.
     */
    private int status;
    /**
     * pics is null until set.
     */
    private List<String> pics;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
