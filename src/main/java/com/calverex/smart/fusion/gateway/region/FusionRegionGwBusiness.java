/*
 * Issues the remote call that fetches the per-region gateway domain list. The request carries
 * username and regionCode as post data and needs no login session. It is sent to whichever host
 * FusionRegionGwManager picks for the current environment, and the raw response body reaches the
 * listener as a String.
 */
package com.calverex.smart.fusion.gateway.region;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

/**
 * 平台域名配置接口
 */
public class FusionRegionGwBusiness extends Business {

    public static final String API_FUSION_DOMAIN_CONFIG = "tuya.apaas.domain.info.get";

    public void requestDomainConfig(ResultListener<String> listener) {
        requestDomainConfig("", "", listener);
    }

    /**
     * @param username   登录用户信息，若没登陆传空""
     * @param regionCode "AY" / "AZ" / "EU"
     * @param listener
     */
    public void requestDomainConfig(String username, String regionCode, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_FUSION_DOMAIN_CONFIG, "1.0");
        apiParams.putPostData("username", username);
        apiParams.putPostData("regionCode", regionCode);
        apiParams.setSessionRequire(false);
        apiParams.setServerHostUrl(FusionRegionGwManager.getInstance().getDomainObtainUrlByEnv());
        asyncRequest(apiParams, String.class, listener);
    }
}
