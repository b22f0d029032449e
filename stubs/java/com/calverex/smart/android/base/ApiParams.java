// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.base;

import com.calverex.smart.android.network.ThingApiParams;

/** A cloud API request of the app. */
public class ApiParams extends ThingApiParams {
    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    public ApiParams(String apiName, String apiVersion, String postData) {
        super(apiName, apiVersion, postData);
    }
}
