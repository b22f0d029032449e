package com.calverex.smart.fusion.gateway.region;

import android.content.Context;

/**
 * 提供单域名地址
 */
public interface IHostUrlProvider {
    /**
     * @return 域名地址
     */
    String getHostUrlWithEnv(Context context, int envCustom);
}
