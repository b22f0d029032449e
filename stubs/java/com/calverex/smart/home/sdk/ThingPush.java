// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.push.PushType;

import java.util.HashMap;
import java.util.Map;

/** The user's push switches, on until switched off. */
public final class ThingPush {
    private Map<PushType, Boolean> switches() {
        return SdkStore.get().record("push.status", new HashMap<PushType, Boolean>());
    }

    public void getPushStatusByType(PushType type, IThingDataCallback<Boolean> callback) {
        Boolean on = switches().get(type);
        SdkStore.post(() -> callback.onSuccess(on == null || on));
    }

    public void setPushStatusByType(PushType type, boolean on, IThingDataCallback<Boolean> callback) {
        switches().put(type, on);
        SdkStore.post(() -> callback.onSuccess(true));
    }
}
