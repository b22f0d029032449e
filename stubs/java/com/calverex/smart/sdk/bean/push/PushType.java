// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean.push;

/** Kinds of push notifications the user can switch. */
public enum PushType {
    PUSH_ALARM, PUSH_FAMILY, PUSH_NOTIFY
}
