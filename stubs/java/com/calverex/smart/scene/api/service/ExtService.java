// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.device.StandardSceneInfo;
import com.calverex.smart.sdk.api.IDevListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Local scenes on a gateway; device reports reach the registered functions as (devId, dps). */
public final class ExtService implements IExtService {
    private final SdkStore store = SdkStore.get();
    private final Map<String, IDevListener> deviceListeners = new HashMap<>();
    private Function4<Integer, String, List<String>, List<Integer>, Unit> gwListener;

    @Override
    public void addGidSid(List<String> nodeIds, StandardSceneInfo info) {
        answer(0, nodeIds, info);
    }

    @Override
    public void clearGidSid(List<String> nodeIds, StandardSceneInfo info) {
        answer(1, nodeIds, info);
    }

    /** The gateway takes the scene slot for every node it has. */
    private void answer(int action, List<String> nodeIds, StandardSceneInfo info) {
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < nodeIds.size(); i++) codes.add(0);
        List<String> nodes = new ArrayList<>(nodeIds);
        SdkStore.post(() -> {
            if (gwListener != null) gwListener.invoke(action, info.getGid(), nodes, codes);
        });
    }

    @Override
    public void registerGwMqttListener(Function4<Integer, String, List<String>, List<Integer>, Unit> listener) {
        gwListener = listener;
    }

    @Override
    public void unRegisterGwMqttListener() {
        gwListener = null;
    }

    @Override
    public void registerDeviceListener(String devId, Function2<String, String, Unit> listener) {
        IDevListener l = new IDevListener() {
            @Override
            public void onDpUpdate(String id, String dpStr) {
                listener.invoke(id, dpStr);
            }

            @Override
            public void onRemoved(String id) {
            }

            @Override
            public void onStatusChanged(String id, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String id, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String id) {
            }
        };
        unRegisterDevListener(devId);
        deviceListeners.put(devId, l);
        store.listen(store.devListeners, devId, l);
    }

    @Override
    public void unRegisterDevListener(String devId) {
        IDevListener old = deviceListeners.remove(devId);
        if (old != null) store.unlisten(store.devListeners, devId, old);
    }

    @Override
    public void executeDeviceDp(SceneAction action) {
        Map<String, Object> dps = action.getExecutorProperty();
        if (store.device(action.getEntityId()) != null && dps != null) store.publishDps(action.getEntityId(), dps);
    }

    @Override
    public void onDestroy() {
        for (String devId : new ArrayList<>(deviceListeners.keySet())) unRegisterDevListener(devId);
        gwListener = null;
    }
}
