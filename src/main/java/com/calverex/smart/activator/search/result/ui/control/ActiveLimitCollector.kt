/*
 * Handles an activation-limit result paired with its mode. It makes sure the limited device
 * appears in the view's list, then reports the failure through the presenter.
 */
package com.calverex.smart.activator.search.result.ui.control

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.util.e
import kotlinx.coroutines.flow.FlowCollector

class ActiveLimitCollector(
    private val presenter: SearchDeviceListPresenter
) : FlowCollector<Pair<ThingDeviceActiveModeEnum?, ThingDeviceActiveLimitBean?>?> {
    override suspend fun emit(value: Pair<ThingDeviceActiveModeEnum?, ThingDeviceActiveLimitBean?>?) {
        // Add the limited device to the list if it is not shown there yet
        if (!TextUtils.isEmpty(value!!.second!!.getUuid())) {
            val notPlugin = presenter.mView!!.allData.firstOrNull {
                TextUtils.equals(it.uniqueId, value.second!!.getUuid())
            } as ThingDisplayActiveBean?
            if (notPlugin == null) {
                presenter.mView!!.findDevice(ThingDisplayActiveBean(value.second!!))
                e("activeLimitedDevice  findDevice-----add fail device  ")
            }
        }
        // The bean's errorMsg is used only when isRelyCloud is true, and null or false gives an
        // empty message.
        val message = if (value.second!!.isRelyCloud == true) value.second!!.errorMsg else ""
        presenter.failureDisplayLogic(value.second!!.errorCode, value.first!!, value.second!!.uuid, false, null, message, value.second)
    }
}
