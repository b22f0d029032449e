// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.monitor;

import android.content.Context;

import com.calverex.smart.activator.ui.kit.utils.GpsLiveData;

/** Starts watching the phone modules pairing needs. */
public final class HardwareModuleStateManager {
    private HardwareModuleStateManager() {
    }

    public static void initializeAndStart(Context context) {
        GpsLiveData.refresh(context);
    }
}
