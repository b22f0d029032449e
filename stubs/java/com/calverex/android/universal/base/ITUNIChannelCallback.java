// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

/** Where a mini-app plugin call sends its result. */
public interface ITUNIChannelCallback<T> {
    void onResult(T result);
}
