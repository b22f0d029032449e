// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.device.StandardSceneInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Local (gateway) scenes: writing them to a gateway, and running one action's data points. */
public interface IExtService {
    void addGidSid(List<String> nodeIds, StandardSceneInfo info);

    void clearGidSid(List<String> nodeIds, StandardSceneInfo info);

    /** The gateway's answers: (action 0 = written, 1 = cleared; scene group id; node ids; one code per node, 0 = done). */
    void registerGwMqttListener(Function4<Integer, String, List<String>, List<Integer>, Unit> listener);

    void unRegisterGwMqttListener();

    void registerDeviceListener(String devId, Function2<String, String, Unit> listener);

    void unRegisterDevListener(String devId);

    void executeDeviceDp(SceneAction action);

    void onDestroy();
}
