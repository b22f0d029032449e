package com.zenrevo.daas.guard.mine.message;

/**
 * One row of the alarm list: either an SDK message (id and msgSrcId set) or a security alarm from
 * the app's own alarm list (daasAlarm true, with its handling status).
 */
public class MergedAlarmBean {
    private String alarmDate;
    private String alarmTitle;
    private String alarmContent;
    private int alarmOperateStatus;
    private boolean daasAlarm;
    private String id;
    private String msgSrcId;

    public String getalarmDate() {
        return alarmDate;
    }

    public void setalarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public int getAlarmOperateStatus() {
        return alarmOperateStatus;
    }

    public void setAlarmOperateStatus(int alarmOperateStatus) {
        this.alarmOperateStatus = alarmOperateStatus;
    }

    public boolean isDaasAlarm() {
        return daasAlarm;
    }

    public void setDaasAlarm(boolean daasAlarm) {
        this.daasAlarm = daasAlarm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgSrcId() {
        return msgSrcId;
    }

    public void setMsgSrcId(String msgSrcId) {
        this.msgSrcId = msgSrcId;
    }
}
