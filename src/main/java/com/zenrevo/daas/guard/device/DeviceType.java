/*
 * Five string codes naming device kinds; the class holds only constants and has no behaviour.
 */
package com.zenrevo.daas.guard.device;

public class DeviceType {
    public final static String WG = "wg"; //网关
    public final static String CL = "cl"; //插座
    public final static String DJ = "dj"; //断路器
    public final static String KG = "kg"; //开关
    public final static String QT = "qt"; //其他(平台接入的第三方)
}
