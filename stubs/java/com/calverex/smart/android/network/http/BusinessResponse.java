// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network.http;

/** The status of a finished cloud call. */
public class BusinessResponse {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String apiName;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
