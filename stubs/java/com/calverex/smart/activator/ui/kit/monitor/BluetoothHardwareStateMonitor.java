// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.monitor;

/** Watches the Bluetooth state for the Bluetooth tip dialog. */
public class BluetoothHardwareStateMonitor {
}
