/*
 * Display-metric helpers for pixel sizes.
 */
package com.zenrevo.daas.common.view.fancycoverflow;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds positive results: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
