/*
 * Provides AbstractSender's doSend: each packet is logged as hex and written to the Bluetooth
 * client from setBleClient, which must be set before any send. It always returns true.
 */
package com.zenrevo.daas.guard.bluetooth;

import com.zenrevo.daas.lib_bluetooth.BlueTooth;
import com.zenrevo.daas.protobuflib.AbstractSender;
import com.zenrevo.daas.protobuflib.ByteUtil;

/**
 * 发送类
 */
public class LogSender extends AbstractSender {

    private BlueTooth mBleClientUtils;

    public LogSender(byte[] key) {
        super(key);
    }

    public void setBleClient(BlueTooth bleClientUtils) {
        this.mBleClientUtils = bleClientUtils;
    }

    @Override
    protected boolean doSend(byte[] data) {
        System.out.println("request package hex: " + ByteUtil.bin2HexStr(data));
        mBleClientUtils.sendData(data);
        return true;
    }

}
