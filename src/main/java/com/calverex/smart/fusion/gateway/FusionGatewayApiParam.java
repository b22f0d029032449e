/*
 * API request parameters that run the base URL setup and then, when the region gateway manager
 * reports a non-empty single host URL, set that URL as the server host.
 */
package com.calverex.smart.fusion.gateway;

import android.text.TextUtils;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.fusion.gateway.region.FusionRegionGwManager;

public class FusionGatewayApiParam extends ApiParams {
    public FusionGatewayApiParam(String api, String version) {
        super(api, version);
    }

    public FusionGatewayApiParam(String api, String version, String methodName) {
        super(api, version, methodName);
    }

    @Override
    public void initUrlParams(String baseUrl) {
        // Calling the base first means the host set below comes after all base setup; a null or
        // empty single host leaves the base result as it is.
        super.initUrlParams(baseUrl);
        String singleHostUrl = FusionRegionGwManager.getInstance().getSingleHostUrl();
        if (!TextUtils.isEmpty(singleHostUrl)) {
            setServerHostUrl(singleHostUrl);
        }
    }
}
