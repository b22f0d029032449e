// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.HomeBean;

/** The SDK's application and account region. */
public final class ThingBaseSdk {
    private ThingBaseSdk() {
    }

    public static Application getApplication() {
        return SdkStore.get().app;
    }

    /** An account outside the China region (its domain says so). */
    public static boolean isForeignAccount() {
        com.calverex.smart.android.user.bean.User user = SdkStore.get().user;
        return user != null && user.getDomain() != null && !"AY".equals(user.getDomain().getRegionCode());
    }
}
