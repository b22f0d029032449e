// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.constant;

/** What a scan looks for. */
public enum ThingActivatorScanType {
    EZ, BLUETOOTH
}
