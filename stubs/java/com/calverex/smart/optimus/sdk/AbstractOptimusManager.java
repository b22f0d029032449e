// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.optimus.sdk;

import android.content.Context;

/** A business bundle's SDK entry: its identity and its start. */
public abstract class AbstractOptimusManager {
    public abstract Object identifier();

    public abstract String version();

    public abstract void init(Context context);
}
