// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

import android.app.Activity;
import android.content.Context;

/** The mini-app container a plugin serves. */
public class TUNIContext {
    private final Activity activity;

    public TUNIContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}
