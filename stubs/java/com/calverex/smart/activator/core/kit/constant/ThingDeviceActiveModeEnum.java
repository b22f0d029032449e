// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.constant;

/** How a device is paired. */
public enum ThingDeviceActiveModeEnum {
    WN, BY_SERVICE, DIRECT, DEVICE_GATEWAY, SUB, ZIGBEE_SUB, SIGMESH_SUB, MESH_SUB, MESH_GW, SINGLE_BLE, MULT_BLE,
    MULT_MODE, BLE_WIFI, BLE_WIFI_BATCH, BLE_WIFI_BLE_FIRST, BLE_CAT1, BEACON, LIGHTNING, MATTER, MATTER_DISCOVERY,
    /** Joined through the device's own hotspot (also routers and 4G gateways). */
    AP,
    /** A camera that read its Wi-Fi and token from a QR code. */
    QC,
    /** A Wi-Fi accessory the phone hands its Wi-Fi to. */
    WA
}
