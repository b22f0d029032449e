package com.zenrevo.daas.guard.bluetooth;

import java.util.Arrays;

/**
 * A reply of the door controller over Bluetooth, as AbstractReceiver answers: byte 0 the result
 * (0 package received, 1 wrong sequence, 2 door opened, 3 opening failed, 0x99 (153) its own
 * request), byte 1 the sequence number it expects next, byte 2 (when sent) the error code of a
 * failed opening.
 */
public class ResolveInfo {
    private byte[] data;
    private int result = -1;
    private int nextSeq;
    private int errCode;

    public void setData(byte[] data) {
        this.data = data;
        if (data != null && data.length > 0) {
            result = data[0] & 0xFF;
            nextSeq = data.length > 1 ? data[1] & 0xFF : 0;
            errCode = data.length > 2 ? data[2] & 0xFF : 0;
        }
    }

    public int getResult() {
        return result;
    }

    public int getNextSeq() {
        return nextSeq;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "ResolveInfo{result=" + result + ", nextSeq=" + nextSeq + ", errCode=" + errCode + ", data=" + Arrays.toString(data) + "}";
    }
}
