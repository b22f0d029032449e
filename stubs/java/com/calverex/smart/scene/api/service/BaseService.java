// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Scenes and automations of a home, kept in the store; every read hands out a fresh copy. */
public final class BaseService {
    private final SdkStore store = SdkStore.get();

    static NormalScene copy(NormalScene scene) {
        return JSON.parseObject(JSON.toJSONString(scene), NormalScene.class);
    }

    public void getSimpleSceneAll(long homeId, IResultCallback<List<NormalScene>> callback) {
        List<NormalScene> list = new ArrayList<>();
        synchronized (store) {
            for (NormalScene s : store.scenes(homeId)) list.add(copy(s));
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }

    public void getSceneDetail(long homeId, String sceneId, IResultCallback<NormalScene> callback) {
        NormalScene scene = store.scene(sceneId);
        if (scene == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "scene " + sceneId + " not found"));
        } else {
            NormalScene copy = copy(scene);
            SdkStore.post(() -> callback.onSuccess(copy));
        }
    }

    public void saveScene(long homeId, NormalScene scene, IResultCallback<NormalScene> callback) {
        NormalScene saved = copy(scene);
        saved.setId(String.valueOf(store.nextId()));
        saved.setHomeId(homeId);
        store.scenes(homeId).add(saved);
        NormalScene answer = copy(saved);
        SdkStore.post(() -> callback.onSuccess(answer));
    }

    public void modifyScene(boolean local, String sceneId, NormalScene scene, IResultCallback<NormalScene> callback) {
        synchronized (store) {
            long homeId = store.homeOfScene(sceneId);
            List<NormalScene> list = store.scenes(homeId);
            NormalScene old = store.scene(sceneId);
            if (old == null) {
                SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "scene " + sceneId + " not found"));
                return;
            }
            NormalScene saved = copy(scene);
            saved.setId(sceneId);
            saved.setHomeId(homeId);
            list.set(list.indexOf(old), saved);
            NormalScene answer = copy(saved);
            SdkStore.post(() -> callback.onSuccess(answer));
        }
    }

    public void deleteSceneWithHomeId(long homeId, String sceneId, IResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (store) {
            removed = store.scenes(homeId).remove(store.scene(sceneId));
        }
        answer(removed, sceneId, callback);
    }

    public void enableAutomation(String sceneId, IResultCallback<Boolean> callback) {
        setEnabled(sceneId, true, callback);
    }

    public void disableAutomation(String sceneId, IResultCallback<Boolean> callback) {
        setEnabled(sceneId, false, callback);
    }

    private void setEnabled(String sceneId, boolean enabled, IResultCallback<Boolean> callback) {
        NormalScene scene = store.scene(sceneId);
        if (scene != null) scene.setEnabled(enabled);
        answer(scene != null, sceneId, callback);
    }

    /** Orders the home's scenes as {@code sceneIds} lists them. */
    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback<Boolean> callback) {
        synchronized (store) {
            Collections.sort(store.scenes(homeId), (a, b) -> index(sceneIds, a.getId()) - index(sceneIds, b.getId()));
        }
        SdkStore.post(() -> callback.onSuccess(true));
    }

    private static int index(List<String> ids, String id) {
        int i = ids.indexOf(id);
        return i < 0 ? Integer.MAX_VALUE / 2 : i;
    }

    private static void answer(boolean ok, String sceneId, IResultCallback<Boolean> callback) {
        if (ok) {
            SdkStore.post(() -> callback.onSuccess(true));
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "scene " + sceneId + " not found"));
        }
    }
}
