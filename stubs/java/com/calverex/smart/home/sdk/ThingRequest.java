// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.network.CloudApis;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.Map;

/** Calls a cloud API by name; {@link CloudApis} answers it from the store. */
public final class ThingRequest {
    public <T> void requestWithApiName(String apiName, String version, Map<String, Object> params, Class<T> type,
                                       IThingDataCallback<T> callback) {
        CloudApis.call(apiName, params, type, new CloudApis.Answer<T>() {
            @Override
            public void success(T value) {
                callback.onSuccess(value);
            }

            @Override
            public void failure(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
