/*
 * Plain data holder for one device message setting: a display name, a SettingEnum value and two
 * boolean switches, all read and written through getters and setters with no checks.
 */
package com.zenrevo.daas.guard.device;

public class DeviceSettingBean {
    /**
     * 开关关闭开启
     */
    private boolean isopen;
    /**
     * 设备消息类型
     */

    private String name;
    /**
     * 设备消息设置
     */

    private SettingEnum anEnum;

    // 离线提醒开关状态
    private boolean offlineReminderStatus ;

    public boolean isOfflineReminderStatus() {
        return offlineReminderStatus;
    }

    public void setOfflineReminderStatus(boolean offlineReminderStatus) {
        this.offlineReminderStatus = offlineReminderStatus;
    }

    public DeviceSettingBean() {
    }

    /**
     * Leaves both switches at the Java default of false, so callers that need either one on must
     * call its setter.
     */
    public DeviceSettingBean(String name, SettingEnum anEnum) {
        this.name = name;
        this.anEnum = anEnum;
    }

    /**
     * Sets the offline-reminder flag but not isopen, which stays false.
     */
    public DeviceSettingBean(String name, SettingEnum anEnum, boolean offlineReminderStatus) {
        this.name = name;
        this.anEnum = anEnum;
        this.offlineReminderStatus = offlineReminderStatus;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SettingEnum getAnEnum() {
        return anEnum;
    }

    public void setAnEnum(SettingEnum anEnum) {
        this.anEnum = anEnum;
    }
}
