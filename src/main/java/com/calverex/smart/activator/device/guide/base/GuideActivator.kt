/*
 * Wraps one activation run of the core kit in a fixed mode. start builds the request from the
 * Wi-Fi credentials, uuid and token, binds it to the current space, and starts a new active
 * manager. Its listener turns limit and error reports into onError(code, message) and a success
 * into onSuccess with the device. The manager is kept in a field so that stop can end the run:
 * start calls stop first, and the listener's onFinish clears the field. openSearchResult is the
 * step after success, sending the device to the "scan" route.
 */
package com.calverex.smart.activator.device.guide.base

import android.content.Context
import android.os.Bundle
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.SearchResultNavEnum
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Pairs the device that joins by the guide's own way (its hotspot, a QR code it read, as a Wi-Fi
 * accessory): the device with the guide's token joins the token's home. One pairing at a time.
 */
internal class GuideActivator(private val mode: ThingDeviceActiveModeEnum) {
    /**
     * The running manager, or null when none has started, stop was called, or the last run
     * reported onFinish.
     */
    private var manager: IThingActiveManager? = null

    fun start(
        context: Context,
        token: String?,
        ssid: String?,
        password: String?,
        uuid: String?,
        onSuccess: (DeviceBean) -> Unit,
        onError: (String?, String?) -> Unit
    ) {
        // Ends any run still going from an earlier call before the new one starts.
        stop()
        val builder = ThingDeviceActiveBuilder()
            .setContext(context)
            .setActiveModel(mode)
            .setSsid(ssid)
            .setPassword(password)
            .setUuid(uuid)
            .setToken(token)
            .setTimeOut(120)
        // The device is bound to the space that SDKOperateManager reports as current.
        builder.relationId = SDKOperateManager.getSpaceId()
        builder.listener = object : IThingMeshDeviceActiveListener {
            override fun onFind(devId: String?) {}
            override fun onBind(devId: String?) {}
            // A limit report and an error report both reach onError; a missing limit bean yields
            // two null strings.
            override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean?) {
                onError(limitBean?.errorCode, limitBean?.errorMsg)
            }

            override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                onError(errorBean.errCode, errorBean.errMsg)
            }

            override fun onActiveSuccess(deviceBean: DeviceBean) {
                logi("guide $mode paired ${deviceBean.devId}")
                onSuccess(deviceBean)
            }

            override fun onFinish() {
                manager = null
            }
        }
        manager = ThingActivatorCoreKit.getActiveManager().newThingActiveManager().also { it.startActive(builder) }
    }

    fun stop() {
        manager?.stopActive()
        manager = null
    }

    companion object {
        /** Hands the paired device to the search result page, where it is named, put in a room and done. */
        fun openSearchResult(context: Context, linkMode: Int, device: DeviceBean) {
            // The bundle carries the caller's pairing way, the list navigation type, and a
            // one-element ArrayList, which is Serializable, holding the device wrapped in
            // ThingDisplayActiveBean.
            val bundle = Bundle().apply {
                putInt("config_mode", linkMode)
                putInt("nav_type", SearchResultNavEnum.LIST.type)
                putSerializable("display_device_list", arrayListOf(ThingDisplayActiveBean(device)))
            }
            UrlRouter.execute(UrlRouter.makeBuilder(context, "scan", bundle, -1))
        }
    }
}
