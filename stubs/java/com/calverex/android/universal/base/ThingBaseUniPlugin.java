// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.android.universal.base;

import android.app.Activity;
import android.content.Context;

/** Base of the mini-app plugins: the container they serve. */
public abstract class ThingBaseUniPlugin {
    protected final TUNIContext context;

    public ThingBaseUniPlugin(TUNIContext context) {
        this.context = context;
    }

    public TUNIContext getUniContext() {
        return context;
    }

    public Context getContext() {
        return context == null ? null : context.getContext();
    }

    public Activity getActivity() {
        return context == null ? null : context.getActivity();
    }

    /** The container closes. */
    public void onContainerDestroy() {
    }
}
