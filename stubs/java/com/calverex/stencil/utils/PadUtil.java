// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.calverex.smart.home.sdk.SdkStore;

/** Tablet layouts. */
public final class PadUtil {
    private PadUtil() {
    }

    public static boolean isPad() {
        int size = SdkStore.get().app.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Width and height of a popup on a tablet: two thirds of the smaller screen side. */
    public static int[] getPadPopupSizeSpec(Context context) {
        int side = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        return new int[]{side * 2 / 3, side * 2 / 3};
    }
}
