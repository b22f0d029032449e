// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers name the arguments.
package com.calverex.smart.activator.ui.kit.utils

import com.calverex.smart.home.sdk.SdkStore
import com.calverex.smart.home.sdk.ThingErrors
import com.calverex.smart.home.sdk.bean.RoomBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.SigMeshBean

/** The current home ("space") of the pairing pages and its rooms ("sub relations"). */
object SDKOperateManager {
    private val store get() = SdkStore.get()

    val spaceId: Long
        @JvmName("spaceIdValue") get() = getSpaceId()

    fun getSpaceId(): Long = (store.records["family.current"] as Long?) ?: 0L

    fun isTourist(): Boolean = store.user == null

    fun getDeviceList(): List<DeviceBean> = store.findHome(getSpaceId())?.deviceList?.toList() ?: emptyList()

    fun getDeviceSubRelationBean(devId: String): RoomBean? = store.roomOfDevice(devId)

    /** The rooms of the current home. */
    fun getRoomList(): List<RoomBean>? = store.findHome(getSpaceId())?.rooms?.toList()

    fun addDevice2SubRelation(roomId: Long, devId: String, callback: IResultCallback) =
        answer(store.moveDevice(devId, roomId), callback)

    fun addDeviceListToSubRelation(roomId: Long, devIds: List<String>, callback: IResultCallback) =
        answer(devIds.all { store.moveDevice(it, roomId) }, callback)

    fun deleteDeviceSubRelation(roomId: Long, devId: String, callback: IResultCallback) {
        val inRoom = store.roomOfDevice(devId)?.roomId == roomId
        if (inRoom) store.takeDeviceOutOfRooms(devId)
        answer(inRoom, callback)
    }

    private fun answer(ok: Boolean, callback: IResultCallback) {
        if (ok) SdkStore.post { callback.onSuccess() }
        else SdkStore.post { callback.onError(ThingErrors.NOT_FOUND, "device or room not found") }
    }

    /** The home's Bluetooth mesh: one per home, made when first asked for. */
    fun queryAndCreateMeshNetwork(callback: IThingResultCallback<BlueMeshBean>) {
        val mesh = store.record("mesh." + getSpaceId(), BlueMeshBean().apply { meshId = "mesh" + getSpaceId() })
        SdkStore.post { callback.onSuccess(mesh) }
    }

    fun queryAndCreateSigMeshNetwork(callback: IThingResultCallback<SigMeshBean>) {
        val mesh = store.record("sigmesh." + getSpaceId(), SigMeshBean().apply { meshId = "sigmesh" + getSpaceId() })
        SdkStore.post { callback.onSuccess(mesh) }
    }
}
