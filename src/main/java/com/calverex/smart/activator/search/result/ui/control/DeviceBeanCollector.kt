package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

class DeviceBeanCollector(private val presenter: SearchDeviceListPresenter) : FlowCollector<DeviceBean?> {

    /**
     * Each device goes to successLogic with no active mode; a null value throws.
     */
    override suspend fun emit(value: DeviceBean?) {
        presenter.successLogic(null, value!!)
    }
}
