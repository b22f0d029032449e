/*
 * Reassembles a message sent as numbered packets and answers each packet with a two-byte reply of
 * status code and next expected sequence number. Bodies are appended to one buffer. When a packet
 * flagged as last arrives, the counter rewinds and the subclass's doCommand builds the reply.
 * getData returns the assembled bytes, and resetAll clears them for a new message.
 */
package com.zenrevo.daas.protobuflib;

import java.io.ByteArrayOutputStream;

public abstract class AbstractReceiver {
    private static final int RECEIVE_PACKAGE_SUCCESS = 0;
    private static final int RECEIVE_PACKAGE_ERROR_SEQ = 1;
    protected static final int OPEN_DOOR_SUCCESS = 2;
    protected static final int OPEN_DOOR_FAILED =3;

    private ByteArrayOutputStream mData;

    public AbstractReceiver(int expectedLength) {
        // Starting capacity is at least 520 bytes; the stream still grows past it.
        mData = new ByteArrayOutputStream(Math.max(expectedLength, 512 + 8));
    }

    //成功收到包的情况   0    ：  下一包的序号
    //收包失败的情况    1  ：  期望的序号
    //开门成功         2  ：  下一包的序号
    //开门失败         3 :   下一包的序号
    public byte[] read(byte[] newPackage) {
        // A null packet or a header-only packet is rejected like an out-of-order one.
        if (newPackage != null && newPackage.length > 1) {
            int headInfo = newPackage[0];
            // The top header bit marks the last packet; the low six bits hold the sequence number.
            boolean isLast = (headInfo & 0x80) > 0;
            int seq = headInfo & 0x3F;
            // Example: after packets 1 and 2, receivedSeq is 2, so packet 4 gets {1, 3} and its
            // body is not stored.
            if (seq != receivedSeq + 1) {
                return new byte[]{RECEIVE_PACKAGE_ERROR_SEQ, (byte) (receivedSeq + 1)};
            } else {
                mData.write(newPackage, 1, newPackage.length - 1);
                ++receivedSeq;
                if (isLast) {
                    receivedSeq = 0;
                    return doCommand();
                }
            }
        } else {
            return new byte[]{RECEIVE_PACKAGE_ERROR_SEQ, (byte) (receivedSeq + 1)};
        }
        return new byte[]{RECEIVE_PACKAGE_SUCCESS, (byte) (receivedSeq + 1)};
    }

    public byte[] getData() {
        return mData.toByteArray();
    }

    public void resetAll() {
        mData.reset();
        receivedSeq = 0;
    }

    public void resetReceivedSeq(){
        receivedSeq=0;
    }

    protected abstract byte[] doCommand();

    private int receivedSeq;
}
