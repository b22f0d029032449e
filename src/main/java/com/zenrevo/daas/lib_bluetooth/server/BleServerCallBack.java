/*
 * Callback contract through which the BLE server reports connection codes and received bytes.
 */
package com.zenrevo.daas.lib_bluetooth.server;

public interface BleServerCallBack{
    //连接状态
    void bleConnect(int cmd);
    //接收的数据
    void dataResult(byte[] data);
}
