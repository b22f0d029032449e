// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.scene.api.SceneService;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.api.IThingOta;

/** Entry point of the vendor SDK: every part is a view on {@link SdkStore}. */
public final class ThingHomeSdk {
    private static boolean debugMode;

    private ThingHomeSdk() {
    }

    public static void init(Application application) {
        SdkStore.get().reset(application);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        SdkStore.get().needLoginListener = listener;
    }

    public static IBaseUser getUserInstance() {
        return ThingUser.INSTANCE;
    }

    public static IThingHomeDataManager getDataInstance() {
        return ThingDataManager.INSTANCE;
    }

    public static ThingHome newHomeInstance(long homeId) {
        return new ThingHome(homeId);
    }

    public static ThingHomeManager getHomeManagerInstance() {
        return new ThingHomeManager();
    }

    public static ThingRoom newRoomInstance(long roomId) {
        return new ThingRoom(roomId);
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new ThingDevice(devId);
    }

    public static IThingGateway newGatewayInstance(String devId) {
        return new ThingGateway(devId);
    }

    public static IThingGroup newGroupInstance(long groupId) {
        return new ThingGroup(groupId);
    }

    public static ThingZigbeeGroup newZigbeeGroupInstance(long groupId) {
        return new ThingZigbeeGroup(groupId);
    }

    public static IThingOta newOTAInstance(String devId) {
        return new ThingOta(devId);
    }

    public static IThingOta newOTAInstance(String meshId, String devId, String nodeId) {
        return new ThingOta(devId);
    }

    public static ThingActivatorManager getActivatorInstance() {
        return new ThingActivatorManager();
    }

    public static IThingDeviceMultiControl getDeviceMultiControlInstance() {
        return new ThingMultiControl();
    }

    public static ThingDeviceShare getDeviceShareInstance() {
        return new ThingDeviceShare();
    }

    public static ThingMessage getMessageInstance() {
        return new ThingMessage();
    }

    public static ThingPush getPushInstance() {
        return new ThingPush();
    }

    public static IThingMqttChannel getMqttChannelInstance() {
        return ThingMqttChannel.INSTANCE;
    }

    public static ThingRequest getRequestInstance() {
        return new ThingRequest();
    }

    public static ThingSceneManager getSceneManagerInstance() {
        return new ThingSceneManager();
    }

    public static SceneService getSceneServiceInstance() {
        return SceneService.INSTANCE;
    }
}
