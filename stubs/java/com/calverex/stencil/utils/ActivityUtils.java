// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/** Page navigation of the vendor pages. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Intent intent, int animation, boolean finish) {
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static void back(Activity activity, int animation) {
        if (activity != null) activity.finish();
    }
}
