// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/** Scene task targets: each device of the home with the panel ({@code uiid}) of its product. */
public final class ThingSceneManager {
    public void getTaskDevAndGoupList(long homeId, IThingResultCallback<SceneTaskGroupDevice> callback) {
        SceneTaskGroupDevice result = new SceneTaskGroupDevice();
        SdkStore store = SdkStore.get();
        synchronized (store) {
            for (DeviceBean d : store.home(homeId).getDeviceList()) {
                Map<String, Object> ui = new HashMap<>();
                ui.put("uiid", d.productId);
                result.getExts().put(d.devId, ui);
            }
        }
        SdkStore.post(() -> callback.onSuccess(result));
    }
}
