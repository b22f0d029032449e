// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.callback;

import com.calverex.smart.family.base.BizResponseData;

/** The answer of a family use case. */
public interface IFamilyDataCallback<T> {
    void onSuccess(BizResponseData<T> result);

    void onError(String errorCode, String errorMessage);
}
