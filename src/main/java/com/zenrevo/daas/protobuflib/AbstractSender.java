/*
 * Splits a byte array into packets of one header byte plus up to MTU_BODY_SIZE body bytes and
 * hands each packet to the subclass's doSend. setMTU should succeed before sending. It takes the
 * body size from the MTU minus four bytes and checks that the data fits in 63 packets. On failure
 * it sets the body size to zero, so send throws. The caller drives send with sequence numbers
 * starting at 1.
 */
package com.zenrevo.daas.protobuflib;

import android.util.Log;

import java.util.Arrays;

public abstract class AbstractSender {
    /**
     * Main body bytes count
     */
    private int MTU_BODY_SIZE = 199;
    /**
     * Package Information
     */
    private final int MTU_HEADER_SIZE = 1;
    /**
     * System Marker
     */
    private final int MTU_SYSTEM_MARKER_SIZE = 3;
    /**
     * Max number of packages
     */
    private final int MAX_PACKAGE_NUMBER = 63;

    private byte[] mData;

    public AbstractSender(byte[] data) {
        mData = data;
    }

    /**
     * 设置MTU，并校验数据能否在最大包数内发送完
     *
     * @param mtu
     * @throws Exception
     */
    public void setMTU(int mtu) throws Exception {
        // Example: an MTU of 23 gives 23 - 3 - 1 = 19 body bytes, so at most 19 * 63 = 1197 data
        // bytes pass the check below.
        MTU_BODY_SIZE = mtu - MTU_SYSTEM_MARKER_SIZE - MTU_HEADER_SIZE;
        if (MTU_BODY_SIZE <= 0) {
            MTU_BODY_SIZE = 1;
        }

        if (mData == null) {
            // Zeroing the body size makes send throw instead of sending with stale settings.
            MTU_BODY_SIZE = 0;
            throw new Exception("the data should not not be null ");
        }

        if (MTU_BODY_SIZE * MAX_PACKAGE_NUMBER < mData.length) {
            MTU_BODY_SIZE = 0;
            throw new Exception("the MTU is not enough for the data, the current data length is " + mData.length);
        }
    }

    /**
     * 发送
     *
     * @param seq 发送包序号
     * @return 0： 表示发送失败或数据已发送完
     */
    public int send(int seq) throws Throwable {
        if (seq <= 0) throw new Throwable("expected number <= 0");
        if (MTU_BODY_SIZE == 0) throw new Throwable("the MTU need not to be 0");

        //target 需发送的位置。target =（实际发送的包seq - 1）*（每个包的长度）
        int target = (seq - 1) * MTU_BODY_SIZE;
        // Example: with 19-byte bodies and 50 data bytes, seq 3 starts at 38 and sends the 12-byte
        // tail; seq 4 starts at 57 and returns 0.
        boolean isFinish = target >= mData.length;
        Log.e("BlueToothService", "mData.length==" + mData.length);
        if (isFinish) return 0;
        //currentLength 需要发送的包的根据seq查找当前包需要发送的长度,
        int currentLength = mData.length - target;
        //isTail 是否发送的最后一包
        boolean isTail = currentLength <= MTU_BODY_SIZE;
        Log.e("BlueToothService", "isTail==" + isTail);
        int bodyArrayLength = isTail ? currentLength : MTU_BODY_SIZE;
        byte headByte = encodeHeader(isTail, false, false, seq);
        byte[] toSend = new byte[MTU_HEADER_SIZE + bodyArrayLength];
        toSend[0] = headByte;
        System.arraycopy(mData, target, toSend, MTU_HEADER_SIZE, bodyArrayLength);
        Log.e("BlueToothService", "toSend==" + Arrays.toString(toSend));
        boolean sent = doSend(toSend);
        // Returns 0 both for a failed send and for finished data, so the return value alone does
        // not tell them apart.
        return sent ? seq : 0;
    }

    private byte encodeHeader(boolean isLast, boolean toBeDefined1, boolean toBeDefined2, int seq) {
        int head = 0;
        if (isLast) {
            head |= 0b10000000;
        }
        if (toBeDefined1) {
            head |= 0b01000000;
        }
        if (toBeDefined2) {
            head |= 0b00100000;
        }
        // Only six bits of seq fit, and the 63-packet limit in setMTU keeps real packets in that
        // range.
        head |= (seq & 0b111111);
        return (byte) head;
    }

    protected abstract boolean doSend(byte[] data);
}
