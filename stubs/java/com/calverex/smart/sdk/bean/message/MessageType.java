// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean.message;

/** Kinds of messages in the message centre. */
public enum MessageType {
    MSG_REPORT(1), MSG_FAMILY(2), MSG_NOTIFY(3);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
