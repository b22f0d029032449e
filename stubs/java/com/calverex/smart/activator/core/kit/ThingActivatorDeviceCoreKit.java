// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit;

import com.calverex.smart.home.sdk.ThingActivatorManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.sdk.api.IThingDevice;

/** Device access for the activator pages. */
public final class ThingActivatorDeviceCoreKit {
    private ThingActivatorDeviceCoreKit() {
    }

    public static IThingHomeDataManager getDataInstance() {
        return ThingHomeSdk.getDataInstance();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return ThingHomeSdk.newDeviceInstance(devId);
    }

    public static ThingActivatorManager getActivatorInstance() {
        return ThingHomeSdk.getActivatorInstance();
    }

    /** Bluetooth mesh links: none are kept open. */
    public static MeshClient getBlueMeshClient() {
        return new MeshClient();
    }

    public static MeshClient getSigMeshClient() {
        return new MeshClient();
    }

    public static final class MeshClient {
        public void stopClient() {
        }
    }
}
