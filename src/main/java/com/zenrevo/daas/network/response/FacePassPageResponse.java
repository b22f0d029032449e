/*
 * Holds the face service page. It has one int flag for whether a face picture is collected and a
 * list of CommunityGrantResponse entries. Each entry is a community id, name, open flag and
 * deadline string.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;
import java.util.List;

/**
 * The face service page: whether a face picture is collected, and per community whether the
 * service is open and until when.
 */
public class FacePassPageResponse extends BaseResponse {
    /**
     * isCollect is an int, not a boolean, so a missing value reads 0.
     */
    private int isCollect;
    /**
     * The getter returns the stored list itself, which is null until set.
     */
    private List<CommunityGrantResponse> communitys;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<CommunityGrantResponse> getCommunitys() {
        return communitys;
    }

    public void setCommunitys(List<CommunityGrantResponse> communitys) {
        this.communitys = communitys;
    }

    /**
     * The face service of one community.
     */
    public static class CommunityGrantResponse {
        private long id;
        private String name;
        /**
         * isOpen is also an int flag that defaults to 0. deadline stays a raw string with no
         * parsing here.
         */
        private int isOpen;
        private String deadline;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }
    }
}
