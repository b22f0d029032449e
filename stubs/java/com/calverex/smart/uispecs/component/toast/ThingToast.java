// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the vendor pages. */
public final class ThingToast {
    private ThingToast() {
    }

    public static void show(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
