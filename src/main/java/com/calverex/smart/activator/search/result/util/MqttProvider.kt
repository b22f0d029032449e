/*
 * Reports devices that newly appear in the current space's device list while a listener is
 * registered. Registering snapshots the device ids already there and subscribes to home changes.
 * Each home-info change for the current space rereads the list and passes on only ids not seen
 * yet. Unregistering drops both the subscription and the listener.
 */
package com.calverex.smart.activator.search.result.util

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

/**
 * Hears of devices that join the current home while an EZ scan runs (the cloud's device-added
 * message): each device not in the home when listening began is reported once.
 */
class MqttProvider {

    interface MqttDeviceAddListener {
        fun onDeviceAdd(deviceBean: DeviceBean)
    }

    private var listener: MqttDeviceAddListener? = null
    /**
     * Ids seen so far. Being a set, it reports each device at most once per registration.
     */
    private val knownDevIds = mutableSetOf<String>()

    private val homeChangeListener = object : IThingHomeChangeListener {
        override fun onHomeInfoChanged(homeId: Long) {
            // Changes to any other home are ignored.
            if (homeId != SDKOperateManager.getSpaceId()) return
            // add returns false for an id already in the set, so the filter both records new ids
            // and keeps only those.
            ThingActivatorDeviceCoreKit.getDataInstance().getHomeDeviceList(homeId)
                .filter { knownDevIds.add(it.devId) }
                .forEach { listener?.onDeviceAdd(it) }
        }

        override fun onHomeAdded(homeId: Long) {}
        override fun onHomeInvite(homeId: Long, homeName: String?) {}
        override fun onHomeRemoved(homeId: Long) {}
        override fun onSharedDeviceList(sharedDeviceList: MutableList<DeviceBean>?) {}
        override fun onSharedGroupList(sharedGroupList: MutableList<GroupBean>?) {}
        override fun onServerConnectSuccess() {}
    }

    fun registerMqttDeviceAdd(listener: MqttDeviceAddListener) {
        // Only a registration made while no listener is held takes the snapshot and subscribes. A
        // later call just swaps the listener and keeps the ids seen.
        if (this.listener == null) {
            knownDevIds.clear()
            ThingActivatorDeviceCoreKit.getDataInstance().getHomeDeviceList(SDKOperateManager.getSpaceId())
                .forEach { knownDevIds.add(it.devId) }
            ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(homeChangeListener)
        }
        this.listener = listener
    }

    /**
     * After this, the next registration takes a fresh snapshot.
     */
    fun unregisterMqttDeviceAdd() {
        ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(homeChangeListener)
        listener = null
    }
}
