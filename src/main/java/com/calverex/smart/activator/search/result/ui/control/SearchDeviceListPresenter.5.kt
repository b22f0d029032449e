package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.service.SearchResultManager
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class SearchDeviceListPresenter(
    val mContext:Context,
    val mView: ISearchDeviceListView,
    val mSearchActiveViewModel: SearchActiveViewModel
) {

    private val autoBindLogicScope: CoroutineScope = MainScope()

    private fun isSubBleDevice(deviceBean: DeviceBean): Boolean {
        // Keeps only a stand-alone single-BLE device: it has no parent, protocolAttribute is zero
        // or less, it is not shared, and bit 8 of devAttribute is clear. Anything else returns
        // false without looking at capabilities.
        return if (deviceBean.isSingleBle && TextUtils.isEmpty(deviceBean.getParentDevId()) && deviceBean.protocolAttribute <= 0 && !deviceBean.isShare && deviceBean.devAttribute.shr(8).and(
                1) == 0L) {
            val deviceBizPropBean = deviceBean.deviceBizPropBean
            if (deviceBizPropBean != null && !TextUtils.isEmpty(deviceBizPropBean.bluetoothCapability)) {
                val bluetoothCapability = deviceBizPropBean.bluetoothCapability
                // bluetoothCapability is parsed as hex, and a non-hex string throws
                // NumberFormatException. It is rejected if bits 11-12 equal 2, or bit 4 or bit 9
                // is set. For example, "1000" is 4096, so bits 11-12 read 2 and the device is
                // rejected.
                if (bluetoothCapability.toLong(16).shr(11).and(3) == 2L) {
                    return false
                } else if (bluetoothCapability.toLong(16).shr(4).and(1) != 0L) {
                    return false
                } else if (bluetoothCapability.toLong(16).shr(9).and(1) != 0L) {
                    return false
                }
            }
            // Once the capability checks pass, or when no capability string exists, bit 5 of
            // baseAttribute decides: clear means sub device.
            deviceBean.baseAttribute.shr(5).and(1) == 0L
        } else {
            false
        }
    }

    private fun isAutoBindSubDevice2Gateway(): Boolean {
        val configItem = PackConfig.getBoolean(
            "is_gateway_binding_after_activate",
            ThingSdk.getApplication().getResources()
                .getBoolean(com.calverex.smart.activator.search.result.R.bool.is_gateway_binding_after_activate)
        )
        // The remote switch defaults to the bundled boolean resource when PackConfig has no value.
        if (!configItem) {
            logi("dynmic switch is_gateway_binding_after_activate is false!!!")
            return false
        }
        // With no successfully activated device there is nothing to bind, so this returns before
        // the maps are scanned.
        val activatedList = mView.getSuccessData().map { it.successDevId }
        if (activatedList.isEmpty()){
            logw("autoBindSubDevice2Gateway --- successIds is null")
            return false
        }
        val activatedDeviceInfoMap = mSearchActiveViewModel.successDeviceBeanMap.filter {
            // A device is kept if isSubBleDevice accepts it, or if it is SigMesh or Beacon with an
            // empty parentDevId and a protocolAttribute of zero or less.
            if ((!it.value.isSigMesh && !it.value.isBeacon || !TextUtils.isEmpty(it.value.parentDevId) || it.value.protocolAttribute > 0) && !this.isSubBleDevice(
                    it.value
                )
            ) {
                false
            } else {
                true
            }
        }
        val currentSubDeviceList = activatedDeviceInfoMap.keys.toList()
        logi("currentSubDeviceList = $currentSubDeviceList")
        val currentGatewayList =
            mSearchActiveViewModel.successDeviceBeanMap.filter { it.value.hasConfigSigMesh() || it.value.hasConfigBeacon() }.keys.toList()
        logi("currentGatewayList = $currentGatewayList")
        // Either candidate gateways or candidate sub devices are enough to attempt auto-binding.
        return currentGatewayList.isNotEmpty() || currentSubDeviceList.isNotEmpty()
    }

    private suspend fun getMiniProgramPath(): String? = suspendCoroutine {
            continuation -> ThingActivatorCoreKit.getCommonBizOpt().getManualBindMiniProgramPath(object : Business.ResultListener<String> {

        override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
            // The exception message is the server error code, which may be null, and it is
            // rethrown to the awaiting caller.
            continuation.resumeWithException(RuntimeException(bizResponse?.errorCode))
        }

        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
            continuation.resume(bizResult)
        }
    })}

    /**
     * The filter reduces to (SigMesh or Beacon configured) and cloud online. With no such gateway
     * the request is skipped and null is returned, the same result a request failure gives.
     */
    private suspend fun getSupportAutoBindGatewayList(): List<GatewayPropertyBean>? = suspendCoroutine {
        continuation ->
        val mgrGatewayList = SDKOperateManager.getDeviceList()
            .filter {
                (!it.hasConfigSigMesh() && !it.hasConfigBeacon())
                    .or(!it.isCloudOnline).not()
            }.map { it.devId }
        if (mgrGatewayList.isEmpty()){
            logw("gatewayList is null")
            continuation.resume(null)
        }else {
            logi("gatewayList is $mgrGatewayList")
            ThingActivatorCoreKit.getCommonBizOpt().getGatewayProperty(mgrGatewayList,
                object : Business.ResultListener<ArrayList<GatewayPropertyBean>> {
                    override fun onFailure(
                        bizResponse: BusinessResponse?,
                        bizResult: ArrayList<GatewayPropertyBean>?,
                        apiName: String?
                    ) {
                        logw("getGatewayProperty error: code -> ${bizResponse?.errorCode}, error -> ${bizResponse?.errorMsg} ")
                        continuation.resume(null)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        bizResult: ArrayList<GatewayPropertyBean>?,
                        apiName: String?
                    ) {
                        logi("getGatewayProperty, rs -> $bizResult")
                        continuation.resume(bizResult)
                    }

                })
        }
    }

    private fun bindDevIntoSubSpace(devId: String, onSuccess:(()->Unit)? = null) {
        val preDefaultSubSpaceBean = mPreDefaultDeviceRelationMap[devId]
        // Both relation maps are lateinit and must be assigned before this runs or finishActivity
        // is called. Otherwise the read throws UninitializedPropertyAccessException.
        val isCurrentInDefaultSubSpace = mDeviceRelationMap[devId] == null
        // A device is moved only if it had a predefined sub-space and has no relation yet. On
        // error, onSuccess is never invoked.
        if (null != preDefaultSubSpaceBean && isCurrentInDefaultSubSpace) {
            SDKOperateManager.addDevice2SubRelation(
                preDefaultSubSpaceBean.bean.id, devId,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        logw("addDevice2SubRelation error: code -> $code, error -> $error ")
                    }

                    override fun onSuccess() {
                        onSuccess?.invoke()
                    }
                }
            )
        } else {
            onSuccess?.invoke()
        }
    }

    fun finishActivity(isOpenPanel:Boolean) {
        ProgressUtils.hideLoadingViewFullPage()
        SearchResultManager.finishActiveLogic(mContext,mView.getSuccessData(), isOpenPanel)
        // Room data is refreshed only if some device received a relation.
        if (mDeviceRelationMap.isNotEmpty()) {
            ThingDeviceActivatorImpl.refreshRoomData()
        }
    }

    private lateinit var mDeviceRelationMap : Map<String,RelationBean>
    private lateinit var mPreDefaultDeviceRelationMap : Map<String,RelationBean>
    /**
     * 取消处理中设备的配网状态
     */
    private fun cancelProcessingView() {
        // 所有设备
        val cancelDeviceList =
            mView.getAllData().filter { it.deviceState == ThingDeviceStateEnum.DEVICE_PROCESSING_STATE }
        // Skips the view call when no item is processing.
        if (cancelDeviceList.isEmpty()) return
        mView.itemCancelEffect(cancelDeviceList)
    }

    private var dismissHandler: Handler? = null

    /**
     * 取消进行中的配网
     */
    fun onDestroy() {
        // The auto-bind scope is cancelled first so no pending coroutine acts on the view after
        // teardown. A null token removes every queued callback and message.
        autoBindLogicScope.cancel()
        mSearchActiveViewModel.cancelAllActive()
        mIThingBlueMeshDevice?.unRegisterMeshDevListener()
        dismissHandler?.removeCallbacksAndMessages(null)
        dismissHandler = null
        mIThingBlueMeshDevice = null
    }

    private var mIThingBlueMeshDevice: IThingBlueMeshDevice? = null

    /**
     * 有 WIFI 信息
     */
    fun hasWifiInfo(): Boolean {
        // A null or empty Wi-Fi name counts as no Wi-Fi info.
        return !TextUtils.isEmpty(mView.wifiName())
    }

    /**
     * 继续配网
     */
    fun resumeActiveDevice(bean: ThingDisplayActiveBean,builder: ThingResumeActiveBuilder) {
        logd("  resumeActiveDevice: $bean")
        val deviceBean = bean.scanDeviceBean
        val activeMode =
            deviceBean.supprotActivatorTypeList[0] as ThingDeviceActiveModeEnum
        // The item is marked processing with its own timeout before activation resumes.
        mView.itemProcessEffect(arrayListOf(bean), bean.timeOut)
        mSearchActiveViewModel.resumeActive(activeMode, builder)
    }

    /**
     * 继续配网
     *
     */
    fun resumeActiveDevices(activeMode: ThingDeviceActiveModeEnum,builder: ThingResumeActiveBuilder) {
        mSearchActiveViewModel.resumeActive(activeMode, builder)
    }

    /**
     * 取消继续配网
     */
    fun cancelResumeActiveDevice(bean: ThingDisplayActiveBean) {
        logd("pause cancelResumeActiveDevice:${bean.deviceState}")
        val pauseStateBeanLiveData = mSearchActiveViewModel.mActivePauseState
        val iActivatorPauseStateBean = pauseStateBeanLiveData.value
        // Only a pause at config stage 2 turns the item into a failure or retry. Otherwise its
        // state is left as is and the active is just cancelled.
        if (iActivatorPauseStateBean == null || iActivatorPauseStateBean.configStage != 2) {
        } else {
            val status = pauseStateBeanLiveData.value?.status
            // Status is compared as a string against the error-code constants. Any unmatched
            // status shows the timeout message.
            if (status.toString() == ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_not_find_wifi)
            } else if (status.toString() == ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_wifi_password_error)
            } else if (status.toString() == ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.config_ble_wifi_connot_connect_router)
            } else {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_add_device_timeout)
            }
            // A null status is stored as the string "null".
            bean.errorCode = pauseStateBeanLiveData.value?.status.toString()
            // 重试
            if (pauseStateBeanLiveData.value != null && pauseStateBeanLiveData.value!!.status == 3) {
                mView.itemRetryEffect(arrayListOf(bean))
            } else {
                mView.itemFailureEffect(arrayListOf(bean))
            }
        }
        val deviceBean = bean.scanDeviceBean
        val activeMode =
            deviceBean.supprotActivatorTypeList[0] as ThingDeviceActiveModeEnum
        mSearchActiveViewModel.cancelActive(activeMode)
        // The pause state is cleared after cancelling so the same pause is not handled twice.
        mSearchActiveViewModel.mActivePauseState.value = null
        goNextDeviceActivate()
    }

    private var mMatterCancelDialogPair : Pair<String, ThingCommonDialog>? = null
    private fun showCancelMatterDeviceDialog(bean: ThingDisplayActiveBean) {
        // The dialog is built only on the first call. Later calls reshow the stored dialog.
        if (mMatterCancelDialogPair == null) {
            val mThingCommonDialog = ThingCommonDialog.Builder(mContext)
                .setTitle(getString(com.calverex.smart.activator.search.result.R.string.thing_activator_check_cancel_active))
                .setMessageGravity(Gravity.START)
                .setMessage(getString(com.calverex.smart.activator.search.result.R.string.thing_activator_check_cancel_active_message))
                .setPositiveButton(
                    getString(com.calverex.smart.activator.search.result.R.string.Confirm),
                    object :IThingCommonDialog.OnClickListener{
                        override fun onClick(dialog: IThingCommonDialog, which: Int) {
                            // The dialog is dismissed before the cancel runs, so the view updates
                            // happen with it closed.
                            dismissCancelMatterDeviceDialog(bean)
                            cancelResumeActiveDevice(bean)
                        }
                    }
                )
                .setNegativeButton(getString(com.calverex.smart.activator.search.result.R.string.cancel),
                    object :IThingCommonDialog.OnClickListener{
                        override fun onClick(dialog: IThingCommonDialog, which: Int) {
                            dismissCancelMatterDeviceDialog(bean)
                        }
                    })
                .setDismissOnTouchOutside(true).create()
            mMatterCancelDialogPair = Pair(bean.uniqueId, mThingCommonDialog)
        }
        mMatterCancelDialogPair!!.second.show()
    }

}
