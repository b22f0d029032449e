// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.module;

import android.content.Context;
import android.os.Bundle;

/** A module's entry for routes: the router hands it the routes registered to it. */
public abstract class ModuleApp {
    public abstract void route(Context context, String target, Bundle params, int requestCode);
}
