// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.listener;

/** Result of an activator-kit query. */
public interface IResultResponse<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
