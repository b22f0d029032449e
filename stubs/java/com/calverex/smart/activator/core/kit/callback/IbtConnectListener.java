// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.callback;

/** Result of connecting to a paired Bluetooth device. */
public interface IbtConnectListener {
    void onSuccess();

    void onFailure();
}
