/*
 * Resolves which gateway URL a request for a given region should use, and keeps the
 * region-to-endpoint table behind it up to date. The table starts from the FusionGatewayUtil
 * defaults, can be overridden by addRegionConfig, and is merged with the cached and the remotely
 * fetched domain lists. On a table miss, enqueueServerUrl reads the cached copy once on a
 * background task, then fetches from the network, answering at the first step that finds the
 * region. Each URL is picked as production or preview by setCustomEnv when it is 1 or 2, otherwise
 * by the app's debug environment. In single-region mode the table is bypassed and a provider or
 * FusionSingleRegion supplies the host.
 */
package com.calverex.smart.fusion.gateway.region;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.fusion.gateway.FusionGatewayUtil;
import com.calverex.smart.fusion.gateway.FusionSingleRegion;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.stencil.app.ApiConfig;
import com.calverex.stencil.debug.AbstractDebugConfigService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理和奪拉相关接口服务的域名和请求地址
 * 配置包括2个部分
 * 一、FusionGatewayUtil 的默认值，全部地区的域名和环境（正式/预览）请求地址
 * 二、业务配置信息：
 * 1. 【可选】addRegionConfig(domainConfig) 将业务使用的域名信息配置到当前region中
 * 2. [可选] setCustomEnv(2) 例如针对美国地区固定使用预览环境
 * 3. 使用前一定要进行一次更新检查和配置（checkAndUpdate）
 */
public class FusionRegionGwManager {

    private static final String TAG = "fRegionGwMng";
    /**
     * Neither URL chooser tests for this value, so setCustomEnv(3) behaves like any unset value
     * and follows the app environment.
     */
    @Deprecated
    public static final int ENV_TAG_DAILY = 3;
    /* 正式环境 */
    public static final int ENV_TAG_ONLINE = 1;
    /* 预览环境 */
    public static final int ENV_TAG_PREVIEW = 2;
    public static final String TAG_CN = "AY";
    public static final String TAG_US = "AZ";
    public static final String TAG_EU = "EU";

    private static final String ERROR_REGION = "region error";
    private static final String ERROR_DOMAIN = "domain error";

    /* 更新间隔默认24hr */
    private static final long CONFIG_UPDATE_PERIOD = 24 * 3600 * 1000L;

    /* 用户直接指定使用环境 */
    private int mCustomEnv = -1;
    /* 配置文件名 */
    private static final String SP_FILE = "fusion_gw_config";

    /* 更新时间key，记录域名配置更新时间 */
    private static final String SP_NAME_UPDATE_TIME = "fusion_gw_config";
    /* 域名数据缓存key，Json格式 */
    private static final String SP_NAME_DOMAIN_DATA = "fusion_gw_data";

    /**
     * Suffix that getValidUrl enforces on every URL taken from the remote or cached config.
     */
    private static final String HOST_SUFFIX = "api.json";

    /**
     * Stays null when there is no debug service; both URL choosers then fall back to production.
     */
    private ApiConfig.EnvConfig mAppEnv;

    /**
     * Written from ThingExecutor tasks and network callbacks as well as from the caller's thread,
     * hence a concurrent map.
     */
    private Map<String, FusionGwDomain> mDomains;

    /**
     * 是否已读取本地缓存
     */
    private volatile boolean hasReadFile = false;
    /**
     * Maximum age in milliseconds of the stored update time before checkAndUpdate refetches; the
     * default is 24 * 3600 * 1000 = 86,400,000.
     */
    private volatile long mUpdatePeriod = CONFIG_UPDATE_PERIOD;

    /**
     * 是否是单一地区，无需API去请求域名
     * 默认是多地区流程
     */
    private boolean isSingleRegion = false;
    private FusionSingleRegion mSingleManager;
    private IHostUrlProvider singleHostUrlProvider;

    /**
     * Lazy holder: the instance is built on the first getInstance call, and JVM class
     * initialisation ensures it is built once.
     */
    private static class Holder {
        private static final FusionRegionGwManager mInstance = new FusionRegionGwManager();
    }

    public static FusionRegionGwManager getInstance() {
        return Holder.mInstance;
    }

    private FusionRegionGwManager() {
        if (mDomains == null) {
            mDomains = new ConcurrentHashMap<>();
            // Seeding with the built-in defaults lets the regions they cover resolve without any
            // disk or network access.
            mDomains.putAll(FusionGatewayUtil.getDefaultDomains());
        }
        AbstractDebugConfigService debugService = FusionGatewayUtil.getDebugService();
        if (debugService != null) {
            mAppEnv = debugService.getEnv();
        }
    }

    /**
     * 指定固定环境
     *
     * @param envTag 其它值-环境跟随app，1-正式环境（线上），2-预览环境（预发布）
     */
    public void setCustomEnv(int envTag) {
        mCustomEnv = envTag;
    }

    public void setUpdatePeriod(long period) {
        this.mUpdatePeriod = period;
    }

    /**
     * 添加域名配置，覆盖同地区的已有配置
     *
     * @param config
     */
    public void addRegionConfig(List<FusionGwDomain> config) {
        // Null or empty lists are ignored and entries without a region code are skipped; a later
        // entry with the same code replaces an earlier one.
        if (config == null || config.isEmpty()) return;
        for (FusionGwDomain domain : config) {
            if (domain == null || TextUtils.isEmpty(domain.getRegionCode())) continue;
            mDomains.put(domain.getRegionCode(), domain);
        }
    }

    /**
     * 获取域名配置接口的请求地址
     *
     * @return
     */
    public String getDomainObtainUrlByEnv() {
        L.i(TAG, "getDomainObtainUrlByEnv- mCustom=" + mCustomEnv + " | mAppEnv=" + mAppEnv);
        // A custom env of 1 or 2 wins over the app environment; -1 (the default) or any other
        // value defers to mAppEnv, and an unknown or null app env yields the production host.
        if (ENV_TAG_ONLINE == mCustomEnv) return FusionGatewayUtil.HOST_US_ONLINE;
        if (ENV_TAG_PREVIEW == mCustomEnv) return FusionGatewayUtil.HOST_US_PRE;

        if (ApiConfig.EnvConfig.ONLINE == mAppEnv) {
            return FusionGatewayUtil.HOST_US_ONLINE;
        } else if (ApiConfig.EnvConfig.PREVIEW == mAppEnv) {
            return FusionGatewayUtil.HOST_US_PRE;
        }
        return FusionGatewayUtil.HOST_US_ONLINE;
    }

    /**
     * 调用方检查：过期时静默更新一次
     * 会发起一次网络请求
     */
    public void checkAndUpdate() {
        long lastUpdateTime = getUpdateTime();
        long currentTime = System.currentTimeMillis();
        // Example: with the default period, an update time stored 25 hours ago gives 90,000,000 ms
        // elapsed, which exceeds 86,400,000, so a refresh runs; its result only updates the map
        // and cache, since no callback is passed.
        if ((currentTime - lastUpdateTime) > mUpdatePeriod) {
            L.d(TAG, "checkAndUpdate- Need Update");
            requestAndUpdateCache(null);
        } else {
            L.d(TAG, "checkAndUpdate- Still New");
        }
    }

    /**
     * 获取ServerUrl
     *
     * @param region   地区信息，比如 AY  AZ
     * @param callback 回调接口
     */
    public void enqueueServerUrl(String region, IServerUrlCallback callback) {
        L.i(TAG, "enqueueServerUrl region: " + region);
        // Without a callback there is nobody to answer, so nothing is looked up.
        if (callback == null) return;

        if (TextUtils.isEmpty(region)) {
            callback.onError(ERROR_REGION, "region code is empty");
            return;
        }

        // Single-region mode ignores the region beyond the emptiness check above.
        if (isSingleRegion) {
            /* 单一地区，直接返回默认域名 */
            callback.onSuccess(getSingleHostUrl());
        } else {
            enqueueStep1(region, callback);
        }
    }

    /**
     * 从默认map数据中找是否有此地区的配置
     *
     * @param region
     * @param callback
     */
    private void enqueueStep1(final String region, final IServerUrlCallback callback) {
        L.i(TAG, "enqueueStep1 start, hasReadFile:" + hasReadFile);
        // Entries from the remote or cached config are stored under uppercased keys, so 'eu' still
        // finds 'EU'.
        FusionGwDomain gwDomain = mDomains.get(region.toUpperCase());
        if (gwDomain == null) {
            /* 当前内置表没有匹配的地区数据 */
            L.i(TAG, region + ": no domain in Map");
            // Once the cache has been merged, a miss means neither the defaults nor the cache know
            // the region, so only the network is tried.
            if (hasReadFile) {
                /* 三部--net */
                enqueueStep3(region, callback);
            } else {
                /* 两步去读本地 */
                enqueueStep2(region, callback);
            }
        } else {
            L.i(TAG, "enqueueStep1 success");
            callback.onSuccess(chooseUrlByEnv(gwDomain));
        }
    }

    /**
     * 如果有缓存数据，从缓存数据中找地区配置
     * 注意没有缓存数据要切丢给Step3
     */
    private void enqueueStep2(final String region, final IServerUrlCallback callback) {
        L.i(TAG, "enqueueStep2 start");
        // The disk read and JSON parsing run through ThingExecutor, so the callback may be invoked
        // off the caller's thread.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                readDomainData();
                // Set even when the cache is empty, so later misses skip the file and go straight
                // to the network.
                hasReadFile = true;
                FusionGwDomain domain = mDomains.get(region.toUpperCase());
                if (domain != null) {
                    L.i(TAG, "enqueueStep2 success");
                    callback.onSuccess(chooseUrlByEnv(domain));
                } else {
                    enqueueStep3(region, callback);
                }
            }
        });
    }

    /**
     * 更新并发起请求
     * 更新/保存本地缓存也更新
     */
    private void enqueueStep3(final String region, final IServerUrlCallback callback) {
        L.i(TAG, "enqueueStep3 start");
        // Each miss starts its own network request; the lookup is repeated only after
        // saveResponseData has merged the response.
        requestAndUpdateCache(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                FusionGwDomain domain = mDomains.get(region.toUpperCase());
                // A successful call whose data lacks this region, or whose list was empty and so
                // never merged, ends in ERROR_DOMAIN.
                if (domain != null) {
                    L.i(TAG, "enqueueStep3 success");
                    callback.onSuccess(chooseUrlByEnv(domain));
                } else {
                    L.i(TAG, "enqueueStep3 error: " + region + " no domain in remote data");
                    callback.onError(ERROR_DOMAIN, (region + ": no domain in remote data"));
                }
            }
        });
    }

    /**
     * 选择请求使用环境
     */
    private String chooseUrlByEnv(FusionGwDomain domain) {
        L.i(TAG, "chooseUrlByEnv- mCustom=" + mCustomEnv + " | mAppEnv=" + mAppEnv);
        // Same precedence as getDomainObtainUrlByEnv, but this picks between the domain's own
        // production and preview URLs.
        if (ENV_TAG_ONLINE == mCustomEnv) return domain.getSolutionApiUrl();
        if (ENV_TAG_PREVIEW == mCustomEnv) return domain.getPreSolutionApiUrl();

        if (ApiConfig.EnvConfig.ONLINE == mAppEnv) {
            return domain.getSolutionApiUrl();
        } else if (ApiConfig.EnvConfig.PREVIEW == mAppEnv) {
            return domain.getPreSolutionApiUrl();
        }
        return domain.getSolutionApiUrl();
    }

    /**
     * 从网络获取，并保存缓存
     */
    private void requestAndUpdateCache(final IResultCallback callback) {
        FusionRegionGwBusiness business = new FusionRegionGwBusiness();
        business.requestDomainConfig(new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String apiResult, String tag) {
                L.i(TAG, "checkAndUpdate- onFailure: " + bizResponse.getErrorCode() + " | " + bizResponse.getErrorCode());
                // A null callback, as from checkAndUpdate, drops the failure; the update time is
                // unchanged, so the next check retries.
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String tag) {
                L.d(TAG, "checkAndUpdate- onSuccess: " + result);
                saveResponseData(result);
                // Reported as success even when the body held no usable domains, so callers must
                // check the map themselves.
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * 保存数据相关
     */
    private void saveResponseData(final String result) {
        if (!TextUtils.isEmpty(result)) {
            FusionRegionGwConfigResp domainResp = JSON.parseObject(result, FusionRegionGwConfigResp.class);
            L.i(TAG, "saveResponseData- domains is not null ? --> " + (domainResp != null));
            // Only a non-empty allDomain is applied; otherwise the map, the cache and the update
            // time all stay as they were.
            if (domainResp != null && domainResp.getAllDomain() != null && !domainResp.getAllDomain().isEmpty()) {
                // Merged synchronously, so the Step3 callback fired right after this method sees
                // the new entries; only the disk writes are deferred.
                domainRespToMap(domainResp);
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        // The timestamp is written only here, so checkAndUpdate's period counts
                        // from the last response that carried domains.
                        saveUpdateTime(System.currentTimeMillis());
                        saveDomainData(result);
                    }
                });

            } else {
                L.i(TAG, "saveResponseData- fail: domains is null or empty");
            }
        }
    }

    /**
     * 读取的域名添加到映射表中
     *
     * @param domainResp
     */
    private void domainRespToMap(FusionRegionGwConfigResp domainResp) {
        List<FusionGwDomain> srcData = domainResp.getAllDomain();
        // Entries are collected first and applied with one putAll; regions absent from the
        // response keep their existing entry.
        Map<String, FusionGwDomain> domains = new HashMap<>();
        for (FusionGwDomain domain : srcData) {
            if (TextUtils.isEmpty(domain.getRegionCode())) continue;
            checkDomain(domain);
            domains.put(domain.getRegionCode().toUpperCase(), domain);
        }
        mDomains.putAll(domains);
    }

    /**
     * 远程数据补齐合法性
     *
     * @param domain
     */
    private void checkDomain(FusionGwDomain domain) {
        // Mutates the parsed objects in place, so the entries put in the map carry the normalised
        // URLs.
        domain.setSolutionApiUrl(getValidUrl(domain.getSolutionApiUrl()));
        domain.setPreSolutionApiUrl(getValidUrl(domain.getPreSolutionApiUrl()));
    }

    /**
     * 请求的url 域名部分，需要做格式验证
     *
     * @return
     */
    private String getValidUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            /* 强约束 以api.json结尾 */
            if (url.endsWith(HOST_SUFFIX)) return url;
            // Examples: 'gw.host/' becomes 'gw.host/api.json' and 'gw.host' becomes
            // 'gw.host/api.json'; an already suffixed URL is kept, and null or empty is returned
            // unchanged.
            char endChar = url.charAt(url.length() - 1);
            if (endChar == '/') return url + HOST_SUFFIX;
            return url + "/" + HOST_SUFFIX;
        }
        return url;
    }

    /* =========== * 辅助方法 * ============= */

    private synchronized void readDomainData() {
        // This is the raw response JSON stored by saveDomainData, so it goes through the same
        // normalisation and merge as a fresh response; these synchronized helpers share the
        // instance lock.
        String data = ThingSecurityPreferenceGlobalUtil.getString(SP_NAME_DOMAIN_DATA);
        if (!TextUtils.isEmpty(data)) {
            FusionRegionGwConfigResp domainResp = JSON.parseObject(data, FusionRegionGwConfigResp.class);
            if (domainResp != null) {
                domainRespToMap(domainResp);
            }
        }
    }

    private synchronized void saveDomainData(String data) {
        ThingSecurityPreferenceGlobalUtil.set(SP_NAME_DOMAIN_DATA, data);
    }

    private synchronized long getUpdateTime() {
        return ThingSecurityPreferenceGlobalUtil.getLong(SP_NAME_UPDATE_TIME);
    }

    private synchronized void saveUpdateTime(long value) {
        ThingSecurityPreferenceGlobalUtil.set(SP_NAME_UPDATE_TIME, value);
    }

    /*========= @Single Region ===========*/

    /**
     * 控制是否走单地区版本逻辑（不持久化，每次重新启动都要重新设置）
     */
    public void setSingleRegion(boolean singleRegion) {
        setSingleRegion(singleRegion, null);
    }

    /**
     * 设置变量，用于控制域名逻辑
     * 可传入自定义的域名提供者
     */
    public void setSingleRegion(boolean singleRegion, IHostUrlProvider singleProvider) {
        // Turning single-region mode off only clears the flag; the old provider and
        // FusionSingleRegion stay until a later true call replaces them.
        isSingleRegion = singleRegion;
        if (!isSingleRegion) return;
        singleHostUrlProvider = singleProvider;
        mSingleManager = new FusionSingleRegion();
    }

    public void resetSingleHost() {
        if (mSingleManager != null)
            mSingleManager.resetSingleServerHost();

        // Leaves isSingleRegion unchanged, so later lookups fall through to FusionSingleRegion or,
        // without one, to an empty string.
        singleHostUrlProvider = null;
    }

    public String getSingleHostUrl() {
        // A custom provider takes precedence and receives the raw mCustomEnv, which is -1 if
        // setCustomEnv was never called.
        if (singleHostUrlProvider != null)
            return singleHostUrlProvider.getHostUrlWithEnv(ThingSdk.getApplication(), mCustomEnv);

        if (mSingleManager != null)
            return mSingleManager.getServerHostUrl(mCustomEnv);

        // FusionRegionGwRequester treats this empty result as a signal to keep the original host.
        return "";
    }
}
