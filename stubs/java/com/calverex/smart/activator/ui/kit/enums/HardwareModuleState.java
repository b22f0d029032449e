// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.enums;

/** State of a phone module (Bluetooth, location) that pairing needs. */
public abstract class HardwareModuleState {
    private HardwareModuleState() {
    }

    public static final class Available extends HardwareModuleState {
    }

    public static final class Closed extends HardwareModuleState {
    }

    public static final class Unavailable extends HardwareModuleState {
        private final int errorCode;

        public Unavailable(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
