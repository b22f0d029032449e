// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers read its parts both as properties and through getters.
package com.calverex.smart.activator.core.kit

import com.calverex.smart.home.sdk.ThingActivatorManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.api.IThingHomeDataManager
import com.calverex.smart.sdk.api.IThingDevice

/** Device access for the activator pages. */
object ThingActivatorDeviceCoreKit {
    val dataInstance: IThingHomeDataManager
        @JvmName("dataInstanceValue") get() = getDataInstance()

    val activatorInstance: ThingActivatorManager
        get() = ThingHomeSdk.getActivatorInstance()

    /** Bluetooth mesh links: none are kept open. */
    val blueMeshClient: MeshClient
        get() = MeshClient()

    val sigMeshClient: MeshClient
        get() = MeshClient()

    @JvmStatic
    fun getDataInstance(): IThingHomeDataManager = ThingHomeSdk.getDataInstance()

    @JvmStatic
    fun newDeviceInstance(devId: String): IThingDevice = ThingHomeSdk.newDeviceInstance(devId)

    class MeshClient {
        fun stopClient() {
        }
    }
}
