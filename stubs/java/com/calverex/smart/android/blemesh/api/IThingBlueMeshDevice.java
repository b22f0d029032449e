// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.blemesh.api;

/** A Bluetooth mesh network's devices. */
public interface IThingBlueMeshDevice {
    void unRegisterMeshDevListener();
}
