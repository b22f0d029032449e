/*
 * Holds one page of an installer's room history. records holds only this page's Record items, each
 * a room label, a state string and an update time. total is a separate number.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;
import java.util.List;

/**
 * One page of the rooms an installer worked on.
 */
public class ConstructHistoryResponse extends BaseResponse {
    /**
     * total is kept apart from records.size(), so the two can differ. For example, a page of 10
     * items may come with a total of 35.
     */
    private long total;
    private List<Record> records;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One room and how far its construction got.
     */
    public static class Record {
        private String roomInfo;
        /**
         * state is a plain String, not an enum, so whatever value the reply holds is kept as is.
         */
        private String state;
        private String updateTime;

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
