/*
 * Forwards each activation error bean to the presenter's failureDisplayLogic with its code, mode,
 * id, retry flag and message, and a null emission throws.
 */
package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import kotlinx.coroutines.flow.FlowCollector

class ActiveErrorCollector(
    private val presenter: SearchDeviceListPresenter
) : FlowCollector<ThingDeviceActiveErrorBean?> {
    override suspend fun emit(value: ThingDeviceActiveErrorBean?) {
        presenter.failureDisplayLogic(value!!.errCode, value.mode, value.id, value.isCanRetry, value.errMsg)
    }
}
