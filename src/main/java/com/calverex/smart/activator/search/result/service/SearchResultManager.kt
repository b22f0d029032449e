/*
 * Holds stateless helpers that run when a pairing flow ends. finishActiveLogic reports the paired
 * device ids, opens a panel for a lone device, broadcasts a close-all event, backs out of the
 * activity and resets the current room id. retryActive sends a failed pairing either to the "scan"
 * route or to the device guide, chosen by link mode.
 */
package com.calverex.smart.activator.search.result.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.eventbus.sender.ThingConfigEventSender
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.api.router.UrlRouter
import com.calverex.stencil.utils.BaseActivityUtils

object SearchResultManager {

    fun finishActiveLogic(
        context: Context,
        successDeviceList: List<ThingDisplayActiveBean>?,
        openPanel: Boolean,
    ) {
        // A finishing activity returns here, so no ids are reported and the room id is not reset.
        if (context is Activity && context.isFinishing) {
            return
        }

        logd("success device is : $successDeviceList")

        // The panel opens only for exactly one device with openPanel set. A null list or two
        // devices skip it.
        if (successDeviceList?.size == 1 && openPanel) {
            ThingDeviceActivatorImpl.openDevicePanel(successDeviceList[0].successDevId)
        }

        logi("active device success , device num is ${successDeviceList?.size}")

        // 通知配网成功的设备id
        ThingDeviceActivatorImpl.activeDeviceSuccess(successDeviceList?.map { it.successDevId })

        // 关闭全部的页面
        ThingConfigEventSender.sentCloseAllPageEvent("close_all")
        // A non-Activity context still sends the close event and resets the room id; only the back
        // step is skipped.
        val showActivity = context as? Activity
        showActivity?.also {
            BaseActivityUtils.back(it)
        }
        // 清空当前活跃的roomId
        ActivatorContext.mCurrentRoomId = 0
    }

    fun retryActive(context: Context?, linkmode: Int, sourceFrom: String?, gwId: String?) {
        context ?: return
        // Matter always takes the first branch. A Zigbee sub-device takes it only when sourceFrom
        // equals "zigbeeInstallCode"; any other source goes to the guide.
        if (linkmode == ConfigModeEnum.MATTER.type || (linkmode == ConfigModeEnum.ZIGSUB.type && TextUtils.equals(sourceFrom, "zigbeeInstallCode"))) {
            // matter重试，或者zigbee子设备通过zigbeeInstallCode配网进入的失败重试
            val bundle = Bundle().apply {
                // Uses the keys "source" and "gwId", the same names SearchResultActivity reads
                // from its intent extras.
                putString("source", sourceFrom)
                putString("gwId", gwId)
            }
            UrlRouter.execute(UrlRouter.makeBuilder(context, "scan").putExtras(bundle))
        } else {
            RouterOperator.goToDeviceGuide(context, linkmode)
        }
    }
}
