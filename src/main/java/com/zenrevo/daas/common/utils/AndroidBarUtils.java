package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.view.View;

public class AndroidBarUtils {

    /**
     * Pads the view's top by the status-bar height, for layouts drawn behind the status bar.
     */
    public static void setBarPaddingTop(Context context, View view) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
