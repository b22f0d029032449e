/*
 * Resolves and caches one gateway host URL read from a string resource whose name is chosen by
 * environment. getServerHostUrl returns the cached value when there is one; otherwise it asks
 * getEnvHostResId for a resource id, reads the string, and caches either the host or the NO_CONFIG
 * marker, so a missing host is not looked up again. resetSingleServerHost clears the cache, and
 * the next call resolves again, possibly for a different environment.
 */
package com.calverex.smart.fusion.gateway;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.fusion.gateway.region.FusionRegionGwManager;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.stencil.app.ApiConfig;
import com.calverex.stencil.debug.AbstractDebugConfigService;

public class FusionSingleRegion {

    private static final String HOST_RES_ONLINE = "fusion_gateway_online";
    private static final String HOST_RES_PREVIEW = "fusion_gateway_preview";
    private static final String HOST_RES_DAILY = "fusion_gateway_daily";
    private static final String NO_CONFIG = "NO_CONFIG";
    private static final String TAG = "FusionSingleRegion";
    /**
     * Null means not yet resolved, NO_CONFIG means resolved with no host, and any other value is
     * the cached host.
     */
    private String mServerHostUrl;

    public void resetSingleServerHost() {
        mServerHostUrl = null;
    }

    public String getServerHostUrl(int customEnv) {
        // 配置过一次，不需重复查询资源
        if (NO_CONFIG.equals(mServerHostUrl)) {
            L.d(TAG, "getServerHostUrl- NO_CONFIG");
            return "";
        }
        if (!TextUtils.isEmpty(mServerHostUrl)) {
            L.d(TAG, "getServerHostUrl- found:" + mServerHostUrl);
            return mServerHostUrl;
        }
        Context ctx = ThingSdk.getApplication().getApplicationContext();
        if (ctx != null) {
            int hostResId = getEnvHostResId(ctx, customEnv);
            L.d(TAG, "getServerHostUrl- hostResId:" + hostResId);
            // A resource id of 0 means no matching resource, so mServerHostUrl stays null and is
            // cached below as NO_CONFIG.
            if (hostResId != 0) {
                mServerHostUrl = ctx.getResources().getString(hostResId);
            }
        }
        L.d(TAG, "getServerHostUrl- host res get:" + mServerHostUrl);
        // An empty resource string is handled like a missing one: the marker is stored and this
        // call and later ones return an empty string.
        if (TextUtils.isEmpty(mServerHostUrl)) {
            mServerHostUrl = NO_CONFIG;
            return "";
        }
        return mServerHostUrl;
    }

    private int getEnvHostResId(Context ctx, int customEnv) {
        L.d(TAG, "getEnvHostResId- customEnv:" + customEnv);
        String resStr;
        switch (customEnv) {
            case FusionRegionGwManager.ENV_TAG_DAILY: {
                resStr = HOST_RES_DAILY;
                break;
            }
            case FusionRegionGwManager.ENV_TAG_PREVIEW: {
                resStr = HOST_RES_PREVIEW;
                break;
            }
            case FusionRegionGwManager.ENV_TAG_ONLINE: {
                resStr = HOST_RES_ONLINE;
                break;
            }
            // A customEnv matching none of the three tags falls back to the debug service's
            // environment; with no debug service, or an environment other than the three known
            // ones, the online resource name is used.
            default: {
                ApiConfig.EnvConfig env = null;
                AbstractDebugConfigService debugService = FusionGatewayUtil.getDebugService();
                if (debugService != null) {
                    env = debugService.getEnv();
                }
                L.d(TAG,"getEnvHostResId- envTag:" + (env == null ? "Null" : env.name()));
                if (ApiConfig.EnvConfig.ONLINE == env) {
                    resStr = HOST_RES_ONLINE;
                } else if (ApiConfig.EnvConfig.PREVIEW == env) {
                    resStr = HOST_RES_PREVIEW;
                } else if (ApiConfig.EnvConfig.DAILY == env) {
                    resStr = HOST_RES_DAILY;
                } else {
                    L.d(TAG, "getEnvHostResId- tag match fail, default fusion online");
                    resStr = HOST_RES_ONLINE;
                }
                break;
            }
        }
        L.d(TAG, "getEnvHostResId- resStr:"+resStr);
        if (!TextUtils.isEmpty(resStr)) {
            // getIdentifier searches string resources in the app's own package and returns 0 when
            // no resource has that name.
            return ctx.getResources().getIdentifier(resStr, "string", ctx.getPackageName());
        }
        return 0;
    }
}
