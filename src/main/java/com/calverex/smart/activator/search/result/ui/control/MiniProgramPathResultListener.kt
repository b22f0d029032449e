/*
 * Bridges a callback-based network request to a suspended coroutine. A success with a non-empty
 * path resumes it with that string, while a failure or an empty result resumes it with
 * MiniProgramPathException.
 */
package com.calverex.smart.activator.search.result.ui.control

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MiniProgramPathResultListener(private val continuation: Continuation<String>) :
    Business.ResultListener<String> {

    override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
        logw("getManualBindMiniProgramPath fail,bizResult is $bizResult")
        // The failure result is logged but not carried into the exception.
        continuation.resumeWithException(SearchDeviceListPresenter.MiniProgramPathException())
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
        logi("getManualBindMiniProgramPath = $bizResult")
        // Null and an empty string both count as missing, so the caller never receives an empty
        // path.
        if (TextUtils.isEmpty(bizResult)) {
            logw("bizResult is null !!!")
            continuation.resumeWithException(SearchDeviceListPresenter.MiniProgramPathException())
        } else {
            continuation.resume(bizResult!!)
        }
    }
}
