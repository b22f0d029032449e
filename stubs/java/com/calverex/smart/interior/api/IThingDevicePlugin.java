// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

/** The device plugin: product panel data and Zigbee link quality. */
public interface IThingDevicePlugin {
    ThingSmartDeviceInstance getThingSmartDeviceInstance();
}
