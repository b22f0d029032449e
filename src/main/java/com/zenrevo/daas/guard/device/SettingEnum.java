package com.zenrevo.daas.guard.device;

/**
 * Reordering entries changes their ordinal() values and the order returned by values().
 */
enum SettingEnum {
    group, //群组
    EquipmentInformation,//设备信息
    Scenarios, //智能场景
    MultiControl, //多键控制
    SharedDevices, //已创建的共享设备
    upgrade, //设备升级
    network_monitoring, //网络监控
    zigbee_monitoring, //ZigBee网络调试
    offline_reminder, //设备离线提醒
    gateway, //关联网关
    control,//重置设备
    RequestTechnicalSupport //申请技术支持
}
