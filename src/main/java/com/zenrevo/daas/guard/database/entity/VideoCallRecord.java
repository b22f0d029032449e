/*
 * Plain data holder for one video call record: a nullable Long id, a primitive timestamp, and
 * string fields for community name, point code, picture address, user phone, app user id, unlock
 * result, connection result and call duration. It has a constructor that takes every field in
 * declaration order, a no-argument constructor, and a getter and setter for each field, with no
 * checks or conversions.
 */
package com.zenrevo.daas.guard.database.entity;

public class VideoCallRecord {
    /**
     * A Long rather than a long, so a record can exist with no id at all.
     */
    private Long id;
    /**
     * 小区名称
     */
    private String communityName;
    /**
     * 点位code
     */
    private String point;
    /**
     * 时间戳
     */
    private long timestamp;
    /**
     * 图片地址
     */
    private String picUrl;
    /**
     * APP用户账号，手机号
     */
    private String userPhone;
    /**
     * appUserId
     */
    private String appUserId;
    /**
     * 是否开锁成功
     */
    private String isOpenSuccess;
    /**
     * 是否成功接通电话
     */
    private String isConnect;
    /**
     * 通话时长
     */
    private String duration;

    /**
     * Takes every field in declaration order; DbHelper.updateVideoCallRecord refuses a record
     * whose userPhone, communityName or appUserId is empty or whose timestamp is 0.
     */
    public VideoCallRecord(Long id, String communityName, String point, long timestamp, String picUrl, String userPhone, String appUserId, String isOpenSuccess, String isConnect, String duration) {
        this.id = id;
        this.communityName = communityName;
        this.point = point;
        this.timestamp = timestamp;
        this.picUrl = picUrl;
        this.userPhone = userPhone;
        this.appUserId = appUserId;
        this.isOpenSuccess = isOpenSuccess;
        this.isConnect = isConnect;
        this.duration = duration;
    }

    /**
     * Leaves timestamp at 0 and every other field null, so the record is refused on save until
     * those required fields are set.
     */
    public VideoCallRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * getVideoCallRecord compares this value as strictly greater than startTime and sorts on it,
     * newest first.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * userPhone is the column that getVideoCallRecord and deleteVideoCallRecord filter on.
     */
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * The unlock result, connection result and duration are stored as strings, with no check of
     * their content here.
     */
    public String getIsOpenSuccess() {
        return isOpenSuccess;
    }

    public void setIsOpenSuccess(String isOpenSuccess) {
        this.isOpenSuccess = isOpenSuccess;
    }

    public String getIsConnect() {
        return isConnect;
    }

    public void setIsConnect(String isConnect) {
        this.isConnect = isConnect;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
