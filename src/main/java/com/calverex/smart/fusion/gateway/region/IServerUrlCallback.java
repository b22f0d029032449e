package com.calverex.smart.fusion.gateway.region;

/**
 * Answer of FusionRegionGwManager.enqueueServerUrl: the whole request URL of the region, or why
 * there is none.
 */
public interface IServerUrlCallback {
    void onSuccess(String wholeUrl);

    void onError(String errCode, String errMsg);
}
