// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.ble.api;

/** Kinds of Bluetooth scan. */
public enum ScanType {
    SINGLE
}
