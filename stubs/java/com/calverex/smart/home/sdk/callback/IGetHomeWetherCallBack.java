// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.DashBoardBean;

import java.util.List;

/** Result of a home weather-detail query. */
public interface IGetHomeWetherCallBack {
    void onSuccess(List<DashBoardBean> result);

    void onFailure(String errorCode, String errorMsg);
}
