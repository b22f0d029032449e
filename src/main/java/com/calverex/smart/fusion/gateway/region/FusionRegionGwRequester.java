/*
 * Points one ApiParams at the gateway for a region, then runs the caller's request action. The
 * region is either passed in, or derived from the locale and then overridden by the logged-in
 * user's domain region. request always runs the action, setting the host only when
 * FusionRegionGwManager resolved a non-empty URL.
 */
package com.calverex.smart.fusion.gateway.region;

import android.text.TextUtils;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.utils.CommonUtil;

public class FusionRegionGwRequester {

    public static final String TAG = "fRegGwReq";
    private final ApiParams apiParams;
    private String regionCode;
    private Runnable action;

    public FusionRegionGwRequester(ApiParams apiParams) {
        final boolean isZHAppView = CommonUtil.isChina(ThingSdk.getApplication()) || CommonUtil.isChineseLang();
        // 中文环境走AY，否则AZ。
        if (isZHAppView) {
            this.regionCode = FusionRegionGwManager.TAG_CN;
        } else {
            this.regionCode = FusionRegionGwManager.TAG_US;
        }

        this.apiParams = apiParams;
        User user = ThingHomeSdk.getUserInstance().getUser();
        if (user != null && user.getDomain() != null) {
            String dRegionCode = user.getDomain().getRegionCode();
            if (!TextUtils.isEmpty(dRegionCode)) {
                regionCode = dRegionCode;
            }
        }
    }

    /**
     * Skips the locale and user lookups; a null or empty region makes the manager report
     * ERROR_REGION, and the action then uses the original host.
     */
    public FusionRegionGwRequester(ApiParams apiParams, String regionCode) {
        this.apiParams = apiParams;
        this.regionCode = regionCode;
    }

    public void request(Runnable action) {
        // The action runs from the manager's callback, which may arrive on a background thread.
        this.action = action;
        FusionRegionGwManager.getInstance().enqueueServerUrl(regionCode, new IServerUrlCallback() {
            @Override
            public void onSuccess(String wholeUrl) {
                L.i(TAG, "request onSuccess Url: " + wholeUrl);
                actionRun(wholeUrl);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                L.e(TAG, "request onError: " + errCode + " | " + errMsg);
                /* 获取失败时仍执行请求，使用原有地址 */
                actionRun("");
            }
        });
    }

    private void actionRun(String wholeUrl) {

        if (!TextUtils.isEmpty(wholeUrl)) {
            /* 地址为空时保留原有地址 */
            apiParams.setServerHostUrl(wholeUrl);
        }
        // The host is set before this call, so the action sends to the resolved gateway; on error
        // it uses whatever host apiParams already held.
        action.run();
    }
}
