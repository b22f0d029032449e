// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.listener;

import com.calverex.smart.activator.core.kit.constant.ActiveStateEnum;

/** Matter commissioning events. */
public interface IThingMatterThirdPartDeviceActiveExt {
    void onDeviceAttestationFailed(long deviceControllerPtr, long devicePtr, int errorCode);

    void onDeviceStateUpdate(ActiveStateEnum state);
}
