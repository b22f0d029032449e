/*
 * Holds the full view of one complaint. It has the same id, content, time, status and pictures as
 * a complaint list item, plus the community name and the solve text. Each field has a plain getter
 * and setter with no checks.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;
import java.util.List;

/**
 * A complaint with its pictures and the property's solution.
 */
public class ComplaintDetailResponse extends BaseResponse {
    private long id;
    private String community;
    private String content;
    private String time;
    /**
     * An unset status reads 0 because it is a primitive int.
     */
    private int status;
    private String solve;
    /**
     * The getter returns the stored list itself, so changes a caller makes to it show up here. It
     * is null until set.
     */
    private List<String> pics;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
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

    public String getSolve() {
        return solve;
    }

    public void setSolve(String solve) {
        this.solve = solve;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
