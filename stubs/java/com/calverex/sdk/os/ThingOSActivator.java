// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.sdk.os;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.sdk.api.IThingDataCallback;

/** Pairing-token upkeep. */
public final class ThingOSActivator {
    private ThingOSActivator() {
    }

    public static ThingOSActivator deviceActivator() {
        return new ThingOSActivator();
    }

    /** Keeps a token valid; only tokens the SDK issued are known. */
    public void refreshActivatorToken(String token, IThingDataCallback<Boolean> callback) {
        boolean known = SdkStore.get().homeOfToken(token) != null;
        if (known) {
            SdkStore.post(() -> callback.onSuccess(true));
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "unknown token"));
        }
    }
}
