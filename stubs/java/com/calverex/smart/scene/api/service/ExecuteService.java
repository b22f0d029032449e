// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.log.ExecuteLogItem;
import com.calverex.smart.sdk.api.IResultCallback;

/** Runs a saved scene and logs the run. */
public final class ExecuteService {
    public void executeScene(NormalScene scene, IResultCallback callback) {
        SdkStore store = SdkStore.get();
        NormalScene saved = scene.getId() == null ? null : store.scene(scene.getId());
        if (saved == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "scene not saved"));
            return;
        }
        store.executeScene(saved);
        ExecuteLogItem item = new ExecuteLogItem();
        item.setEventId(String.valueOf(store.nextId()));
        item.setRuleName(saved.getName());
        item.setExecResultMsg("success");
        item.setExecTime(System.currentTimeMillis());
        LogService.log(store.homeOfScene(saved.getId())).add(item);
        SdkStore.post(callback::onSuccess);
    }
}
