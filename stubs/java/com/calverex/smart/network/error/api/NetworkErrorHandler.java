// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.network.error.api;

import android.content.Context;
import android.widget.Toast;

/** Shows a cloud error to the user. */
public final class NetworkErrorHandler {
    private NetworkErrorHandler() {
    }

    public static void showErrorTip(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorTip(Context context, String code, String message) {
        showErrorTip(context, message);
    }
}
