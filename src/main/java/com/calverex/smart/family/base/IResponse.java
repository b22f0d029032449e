package com.calverex.smart.family.base;

/**
 * The answer of a family call: its result, or the cloud's error code and message.
 */
public interface IResponse<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
