/*
 * Static helpers for the fusion gateway: a debuggable-flag check, lookup of the debug config
 * service through the micro service manager, phone-code to region-code mapping, and construction
 * of the default per-region gateway domains. getDefaultDomains reads Base64-encoded host strings
 * from app resources, decodes them as UTF-8, and returns a new map keyed by region code whose
 * entries hold an online and a pre URL. As a side effect it writes the public static US host
 * fields, which stay null until it has run with a non-null application.
 */
package com.calverex.smart.fusion.gateway;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import com.calverex.smart.android.base.provider.ApiUrlProvider;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.fusion.gateway.region.FusionGwDomain;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.stencil.debug.AbstractDebugConfigService;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FusionGatewayUtil {
    /**
     * Assigned only inside getDefaultDomains and reused there for the AZ entry.
     */
    public static String HOST_US_PRE;

    public static String HOST_US_ONLINE;

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            // Any exception while reading the flags leaves the result false, so a failure reads as
            // not debuggable.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignore) {
            //debuggable variable will remain false
        }
        return debuggable;
    }

    public static boolean hasDebugService() {
        return getDebugService() != null;
    }

    public static AbstractDebugConfigService getDebugService() {
        return (AbstractDebugConfigService) MicroContext.getServiceManager().findServiceByInterface(AbstractDebugConfigService.class.getName());
    }

    public static String getRegionCodeByPhoneCode(String phoneCode) {
        return ApiUrlProvider.getDefaultRegionByPhoneCode(phoneCode);
    }

    public static Map<String, FusionGwDomain> getDefaultDomains() {
        String prodHostCnPre = "";
        String prodHostCnOnline = "";
        String prodHostEuPre = "";
        String prodHostEuOnline = "";
        Application app = ThingSdk.getApplication();
        // Without an application the CN and EU hosts stay empty strings, and the AZ entry takes
        // whatever the US fields already hold, which is null on a first call.
        if (app != null) {
            prodHostCnPre = decodeUrl(app, R.string.fusion_gateway_host_cn_pre);
            prodHostCnOnline = decodeUrl(app, R.string.fusion_gateway_host_cn_online);
            HOST_US_PRE = decodeUrl(app, R.string.fusion_gateway_host_us_pre);
            HOST_US_ONLINE = decodeUrl(app, R.string.fusion_gateway_host_us_online);
            prodHostEuPre = decodeUrl(app, R.string.fusion_gateway_host_eu_pre);
            prodHostEuOnline = decodeUrl(app, R.string.fusion_gateway_host_eu_online);
        }
        Map<String, FusionGwDomain> regionFusionGwMap = new HashMap<>();
        FusionGwDomain azGwRegion = new FusionGwDomain();
        azGwRegion.setRegionCode("AZ");
        azGwRegion.setSolutionApiUrl(HOST_US_ONLINE);
        azGwRegion.setPreSolutionApiUrl(HOST_US_PRE);
        regionFusionGwMap.put(azGwRegion.getRegionCode(), azGwRegion);

        FusionGwDomain euGwRegion = new FusionGwDomain();
        euGwRegion.setRegionCode("EU");
        euGwRegion.setSolutionApiUrl(prodHostEuOnline);
        euGwRegion.setPreSolutionApiUrl(prodHostEuPre);
        regionFusionGwMap.put(euGwRegion.getRegionCode(), euGwRegion);

        FusionGwDomain cnGwRegion = new FusionGwDomain();
        // The CN hosts are stored under region code AY, so callers must look them up by that key.
        cnGwRegion.setRegionCode("AY");
        cnGwRegion.setSolutionApiUrl(prodHostCnOnline);
        cnGwRegion.setPreSolutionApiUrl(prodHostCnPre);

        regionFusionGwMap.put(cnGwRegion.getRegionCode(), cnGwRegion);
        return regionFusionGwMap;
    }

    private static String decodeUrl(Context ctx, int resId) {
        String result;
        String encStr = ctx.getString(resId);
        // Base64.DEFAULT accepts line breaks in the resource text; a malformed string makes decode
        // throw IllegalArgumentException, which reaches the caller uncaught.
        byte[] bytes = Base64.decode(encStr, Base64.DEFAULT);
        result = new String(bytes, StandardCharsets.UTF_8);
        return result;
    }
}
