/*
 * Plain data holder for one alarm record: each field has a getter and setter, and nothing is
 * checked or converted, so alarmTime stays the text it arrived as.
 */
package com.zenrevo.daas.network.response;

/**
 * One security alarm of the user's homes; operateStatus 1 once handled.
 */
public class SecureAlarmResponse {
    private long id;
    private String title;
    private String content;
    private String alarmTime;
    /**
     * Being a primitive int, an operateStatus that is never set reads as 0.
     */
    private int operateStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }
}
