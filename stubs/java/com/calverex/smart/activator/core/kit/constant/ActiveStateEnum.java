// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.constant;

/** Stages of a Matter commissioning. */
public enum ActiveStateEnum {
    COMMISSION_STATE_ACTIVATING, COMMISSION_STATE_COMMISSION, COMMISSION_STATE_NOCSIGNING
}
