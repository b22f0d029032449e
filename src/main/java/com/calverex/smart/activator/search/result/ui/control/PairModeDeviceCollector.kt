package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

class PairModeDeviceCollector(
    private val presenter: SearchDeviceListPresenter
) : FlowCollector<Pair<ThingDeviceActiveModeEnum?, DeviceBean?>?> {
    override suspend fun emit(value: Pair<ThingDeviceActiveModeEnum?, DeviceBean?>?) {
        // The pair and its device must be non-null or this throws. A null mode is passed on.
        presenter.successLogic(value!!.first, value.second!!)
    }
}
