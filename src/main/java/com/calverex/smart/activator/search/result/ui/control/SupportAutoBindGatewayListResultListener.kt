/*
 * Resumes a suspended gateway-list request. A failed call resumes with SupportAutoBindGatewayList
 * as the exception, and a null or empty list resumes with null. Otherwise, only gateways with
 * isGwAutoRelation set and a subMaximum.blu above zero are returned.
 */
package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SupportAutoBindGatewayListResultListener(private val continuation: Continuation<List<GatewayPropertyBean>?>) :
    Business.ResultListener<List<GatewayPropertyBean>?> {

    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: List<GatewayPropertyBean>?,
        apiName: String?
    ) {
        loge("$apiName is failure  !!!")
        continuation.resumeWithException(SearchDeviceListPresenter.SupportAutoBindGatewayList())
    }

    override fun onSuccess(
        res: BusinessResponse?,
        bizResult: List<GatewayPropertyBean>?,
        apiName: String?
    ) {
        // Null and empty lists both resume with null rather than an empty list. A non-empty input
        // whose gateways all fail the filter resumes with an empty list.
        if (bizResult.isNullOrEmpty()) {
            loge("List<GatewayPropertyBean> is null !!!")
            continuation.resume(null)
            return
        }

        val gatewayPropertyBeanList: ArrayList<GatewayPropertyBean> = ArrayList()

        // Keep gateways that support auto relation and accept at least one BLE sub-device
        for (it in bizResult) {
            // For example, a gateway with isGwAutoRelation true and a subMaximum.blu of 0 is
            // dropped.
            if (it.isGwAutoRelation && it.subMaximum != null && it.subMaximum.blu > 0) {
                gatewayPropertyBeanList.add(it)
            }
        }

        // toList turns the filtered ArrayList into a read-only list before resuming.
        val list = gatewayPropertyBeanList.toList()
        logi("support auto relation gateway list is : $list")

        continuation.resume(list)
    }
}
