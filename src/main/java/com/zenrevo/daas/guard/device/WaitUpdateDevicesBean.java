/*
 * Holds the parsed reply of the upgrade-list request: a status flag and a list of devices. Each
 * device carries its id, icon URL, name and a list of UpdateInfo entries that describe available
 * firmware. The int constants name values for UpdateInfo's type and upgradeStatus fields and for
 * whether an upgrade can be controlled.
 */
package com.zenrevo.daas.guard.device;

import java.io.Serializable;
import java.util.List;

public class WaitUpdateDevicesBean implements Serializable {
    public boolean status;
    public List<WaitUpdateDevice> list;

    /**
     * One device waiting for an update; WaitUpdateDevicesAdapter shows only its name and icon, and
     * upgradeList holds the details.
     */
    public class WaitUpdateDevice{
        public String devId;
        public String icon;
        public String name;
        public List<UpdateInfo> upgradeList;
    }
    /**
     * Field names must match the reply's JSON keys, because the Gson-based parsing maps them by
     * name.
     */
    public class UpdateInfo {
        /**
         * 升级类型描述
         */
        public String typeDesc;

        /**
         * 升级类型 0-可提醒升级 2-强制升级 3-可检测升级
         */
        public int type;

        /**
         * 最新固件升级包地址
         */
        public String url;

        /**
         * 最新固件升级包大小
         */
        public String fileSize;

        /**
         * 最新固件升级包信息摘要
         */
        public String md5;

        /**
         * 设备是否可控制升级
         */
        public  boolean canUpgrade;

        /**
         * 固件版本
         */
        public String version;

        /**
         * 升级状态
         */
        public int upgradeStatus;

        /**
         * 升级描述
         */
        public String desc;

        /**
         * 固件推送时间
         */
        public long firmwareDeployTime;

        /**
         * 设备升级包类型
         */
        public int devType;
    }

    // 设备是否可控制升级
    public static final int UPGRADE_NOT_CONTROL = 0x0000;
    public static final int UPGRADE_CAN_CONTROL = 0x0001;

    //设备可升级类型
    public static final int UPGRADE_TYPE_REMIND = 0x0000;//可提醒升级
    /**
     * The type values define no constant for 1.
     */
    public static final int UPGRADE_TYPE_FORCED = 0x0002;//强制升级
    public static final int UPGRADE_TYPE_CHECKING = 0x0003;//可检测升级

    //升级状态
    public static final int UPGRADE_STATUS_DEFAULT = 0x0000;//默认状态
    public static final int UPGRADE_STATUS_READY = 0x0001;//升级准备
    public static final int UPGRADE_STATUS_UPGRADING = 0x0002;//升级中
    /**
     * The status values skip 3 and 4; 5 marks an upgrade command that has been sent.
     */
    public static final int UPGRADE_STAUS_COMMAND_SEND = 0x0005;//升级指令已发送

}
