// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.home.sdk.ThingUser;

/** Base of the app's cloud-call classes: a request goes to {@link CloudApis}, the answer to the listener on the main looper. */
public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    public <T> void asyncRequest(ThingApiParams params, Class<T> type, ResultListener<T> listener) {
        String api = params.getApiName();
        BusinessResponse response = new BusinessResponse();
        response.apiName = api;
        if (params.isSessionRequire() && !ThingUser.INSTANCE.isLogin()) {
            ThingErrors.needLogin();
            response.errorCode = ThingErrors.SESSION_INVALID;
            response.errorMsg = "not logged in";
            SdkStore.post(() -> listener.onFailure(response, null, api));
            return;
        }
        CloudApis.call(api, params.getPostData(), type, new CloudApis.Answer<T>() {
            @Override
            public void success(T value) {
                response.success = true;
                listener.onSuccess(response, value, api);
            }

            @Override
            public void failure(String code, String message) {
                response.errorCode = code;
                response.errorMsg = message;
                listener.onFailure(response, null, api);
            }
        });
    }
}
