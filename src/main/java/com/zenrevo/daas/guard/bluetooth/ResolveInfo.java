package com.zenrevo.daas.guard.bluetooth;

/**
 * A reply the door notifies over Bluetooth. Its first byte is the result: 0 a package arrived, 1 a
 * package came out of order, 2 the door opened, 3 the door refused, 0x99 (153) the door's open
 * counter follows in the next three bytes. The second byte is the sequence number the door expects
 * next; on a refusal the third is the reason: 1 counter out of step, 2 key disabled, 3 key expired,
 * 4 outside the key's time window.
 */
public class ResolveInfo {
    private int result = -1;
    private int nextSeq;
    private int errCode;

    public void setData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        result = data[0] & 0xFF;
        nextSeq = data.length > 1 ? data[1] & 0xFF : 0;
        errCode = result == 3 && data.length > 2 ? data[2] & 0xFF : 0;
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
        return "ResolveInfo{result=" + result + ", nextSeq=" + nextSeq + ", errCode=" + errCode + "}";
    }
}
