// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.WeatherBean;

/** Result of a home weather-sketch query. */
public interface IIGetHomeWetherSketchCallBack {
    void onSuccess(WeatherBean result);

    void onFailure(String errorCode, String errorMsg);
}
