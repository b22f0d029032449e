// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.plugin.tunicode.bean;

/** Errors of the mini-app plugins. */
public enum TUNIPluginError {
    ACTIVITY_IS_INVALID(10001, "activity is invalid"),
    CONTEXT_IS_INVALID(10002, "context is invalid"),
    INCORRECT_PARAM(10003, "incorrect parameter"),
    LACK_OF_PARAM(10004, "lack of parameter"),
    INTERNAL_ERROR(10005, "internal error"),
    METHOD_UNKNOWN(10006, "unknown method"),
    APP_NO_PERMISSION_ERROR(10007, "no permission"),
    MINIAPP_API_UNCONFIGURED(10008, "API not configured"),
    MAPKIT_INCORRECT_PARAM(20001, "incorrect map parameter"),
    MAPKIT_FAIL_GET_LOCATION(20002, "location unavailable"),
    MAPKIT_NO_LOCATION_PERMISSION(20003, "no location permission"),
    MAPKIT_FAIL_REGISTER_GEOFENCE(20004, "geofence not registered"),
    MAPKIT_FAIL_UNREGISTER_GEOFENCE(20005, "geofence not unregistered"),
    MAPKIT_GEOFENCE_HAS_NO_REGISTERS(20006, "no geofence registered");

    private final int code;
    private final String message;

    TUNIPluginError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
