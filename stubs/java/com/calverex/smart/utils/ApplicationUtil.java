// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.utils;

import android.content.pm.PackageManager;

import com.calverex.smart.home.sdk.SdkStore;

/** Installed apps. */
public final class ApplicationUtil {
    private ApplicationUtil() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            SdkStore.get().app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
