// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.input.wifi.inter;

/** How the Wi-Fi input page was left. */
public enum InputWifiClickTypeEnum {
    CONFIRM, MIX_FREQ, SKIP
}
