/*
 * Holds nullable Long ids for an apply, an invite, the result of each, and an alarm, plus a
 * Long-to-Long map. As a BaseResponse subclass it can be handed to IbaseView.onSucc.
 */
package com.zenrevo.daas.common.entity;

import java.util.Map;

public class NoticeTipsResponse extends BaseResponse {

    /**
     * Boxed Long, so an absent id stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long applyResultId;
    private Long inviteResultId;
    private Long applyId;
    private Long inviteId;
    /**
     * The newest security alarm of the user's homes.
     */
    private Long alarmId;

    /**
     * Null until set. The map is stored and returned as given, with no copy, so changes made
     * through either reference are shared.
     */
    private Map<Long,Long> communityNotifyMap;

    public Long getApplyResultId() {
        return applyResultId;
    }

    public void setApplyResultId(Long applyResultId) {
        this.applyResultId = applyResultId;
    }

    public Long getInviteResultId() {
        return inviteResultId;
    }

    public void setInviteResultId(Long inviteResultId) {
        this.inviteResultId = inviteResultId;
    }

    public Long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Long alarmId) {
        this.alarmId = alarmId;
    }

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }


    public Map<Long, Long> getCommunityNotifyMap() {
        return communityNotifyMap;
    }

    public void setCommunityNotifyMap(Map<Long, Long> communityNotifyMap) {
        this.communityNotifyMap = communityNotifyMap;
    }

}
