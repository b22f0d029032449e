/*
 * Holds a device id and two integer type fields, without logic.
 */
package com.zenrevo.daas.guard.Scene.bean;

public class DeviceMqttBean {


   public String deviceId;

   public int type;

   public int maintype;
}
