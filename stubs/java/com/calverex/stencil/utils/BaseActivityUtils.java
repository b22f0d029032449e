// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/** Page navigation of the vendor pages. */
public final class BaseActivityUtils {
    private BaseActivityUtils() {
    }

    public static void startActivity(Activity activity, Intent intent, int animation, boolean finish) {
        ActivityUtils.startActivity(activity, intent, animation, finish);
    }

    public static void back(Activity activity) {
        if (activity != null) activity.finish();
    }
}
