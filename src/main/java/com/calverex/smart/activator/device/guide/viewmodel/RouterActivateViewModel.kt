package com.calverex.smart.activator.device.guide.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.bean.RouterBroadConnTypeBean
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.device.guide.base.GuideActivator
import com.calverex.smart.activator.device.guide.ui.activity.RouterActivateActivity
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Pairing a router: the ways it can reach the internet are read from it, the user picks one, and
 * the router joins the home with the pairing token. Errors are emitted on errorInfoFlow.
 */
class RouterActivateViewModel(application: Application) : AndroidViewModel(application) {

    var token: String? = null

    val connectType = MutableLiveData<RouterBroadConnTypeBean>()

    /** The error code of each failed step. */
    val errorInfoFlow = MutableSharedFlow<String?>()

    private var currentActivateType = ""
    private var lastError: String? = null
    private val activator = GuideActivator(ThingDeviceActiveModeEnum.AP)

    fun getConnectTypeList(activity: RouterActivateActivity) {
        ThingActivatorCoreKit.getCommonBizOpt().getRouterBroadConnType(token,
            object : IResultResponse<RouterBroadConnTypeBean> {
                override fun onSuccess(result: RouterBroadConnTypeBean) {
                    // The first way is the one shown as chosen.
                    if (result.broadConnType.isNotEmpty()) currentActivateType = result.broadConnType[0]
                    connectType.value = result
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    loge("router connect types of ${activity.pageName}: $errorCode $errorMessage")
                    emitError(errorCode)
                }
            })
    }

    fun getCurrentActivateType(): String = currentActivateType

    fun setCurrentActivateType(type: String) {
        currentActivateType = type
    }

    /** DHCP needs nothing more from the user: the router is paired with what the guide holds. */
    fun checkConnectInfoAvailable(context: Context) {
        activator.start(context, token, null, null, null, { device ->
            GuideActivator.openSearchResult(context, ConfigModeEnum.ROUTER_BOARDBAND.type, device)
            (context as? Activity)?.finish()
        }, { code, _ -> emitError(code) })
    }

    private fun emitError(code: String?) {
        lastError = code
        viewModelScope.launch { errorInfoFlow.emit(code) }
    }

    /** Pairing failed: the failure page takes over. */
    fun failureStep(context: Context) {
        (context as? Activity)?.let { RouterOperator.goToFailurePage(it, ConfigModeEnum.ROUTER_BOARDBAND.type, lastError) }
    }

    fun cancelActivate() {
        activator.stop()
    }
}
