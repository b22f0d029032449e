// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network;

import android.content.Context;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;

/** Network settings of the SDK. */
public final class ThingSmartNetWork {
    public static Context mAppContext;
    public static boolean mSecurity = true;
    private static boolean abbTokenBizDataModel;

    private ThingSmartNetWork() {
    }

    /** The session is gone: the app's need-login listener hears of it. */
    public static void needLogin(String reason) {
        SdkStore.get().user = null;
        ThingErrors.needLogin();
    }

    public static void setAbbTokenBizDataModel(boolean enabled) {
        abbTokenBizDataModel = enabled;
    }

    /** The cloud of the app's own platform issues tokens (set by the app's login). */
    public static boolean isUseAbbCloud() {
        return abbTokenBizDataModel;
    }

    public static boolean isUseBatchPair() {
        return false;
    }

    public static boolean isSupportMixFreqLimit() {
        return false;
    }
}
