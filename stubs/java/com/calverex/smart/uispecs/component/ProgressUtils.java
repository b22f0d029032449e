// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

/** A full-page loading indicator, and success tips. */
public final class ProgressUtils {
    private static Dialog loading;

    private ProgressUtils() {
    }

    public static void showLoadingViewFullPage(Context context) {
        hideLoadingViewFullPage();
        if (context == null) return;
        loading = new Dialog(context);
        loading.setContentView(new ProgressBar(context));
        loading.setCancelable(false);
        loading.show();
    }

    public static void showLoadViewInPage(Context context) {
        showLoadingViewFullPage(context);
    }

    public static void hideLoadingViewFullPage() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    public static void showSuccView(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideSuccAndFailView() {
    }
}
