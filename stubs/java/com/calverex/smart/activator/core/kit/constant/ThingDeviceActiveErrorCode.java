// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.constant;

/** Pairing errors. */
public enum ThingDeviceActiveErrorCode {
    NOT_FOUND_ROUTER("1001", "router not found"),
    WIFI_PASSWORD_ERROR("1002", "Wi-Fi password wrong"),
    CANNOT_NOT_CONNECT_ROUTER("1003", "cannot connect to the router"),
    DHCP_DISPATCH_FAIL("1004", "no address from the router"),
    SUB_DEV_OVER_LIMIT("1005", "too many sub-devices"),
    DOUBLE_CHECK_ERROR("1006", "device not found again");

    private final String errorCode;
    private final String errorMsg;

    ThingDeviceActiveErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getRealErrorCode() {
        return errorCode;
    }

    public String getRealErrorMsg() {
        return errorMsg;
    }
}
