// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.utils;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.Locale;

/** Locale and system-bar helpers. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean isChina(Application application) {
        return "CN".equals(application.getResources().getConfiguration().locale.getCountry());
    }

    public static boolean isChineseLang() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** Colours the status bar; light colours get dark icons. */
    public static void initSystemBarColor(Activity activity, int color, boolean fullScreen, boolean light) {
        if (activity == null) return;
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
