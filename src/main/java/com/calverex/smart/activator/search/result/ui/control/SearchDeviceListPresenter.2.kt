package com.calverex.smart.activator.search.result.ui.control

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.e
import com.calverex.smart.activator.search.result.util.i
import com.calverex.smart.activator.search.result.util.isMultModeFirstActivateSuccess
import com.calverex.smart.activator.search.result.util.setMultModeFirstActivateSuccess
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.analysis.ThingActivatorEventPointsUploadKit
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.api.MicroContext
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.stencil.utils.PreferencesUtil

class SearchDeviceListPresenter {
    private var firstSuccess: Boolean = false
    private var mGatewayBean: DeviceBean? = null

    private lateinit var successUuidList: MutableList<String>

    private lateinit var mSearchActiveViewModel: SearchActiveViewModel

    private lateinit var mView: ISearchDeviceListView

    private fun startObserverLambda7(bean: ThingActivatorPauseStateBean?) {
        // 配网暂停状态变更回调
        logd("mActivePauseState:$bean")
        // A null pause state carries no uuid to match against, so it is ignored.
        if (bean == null) {
            return
        }
        val activeDeviceModel =
            mView.allData.firstOrNull { model: ThingDisplayActiveBean ->
                model.uniqueId == bean.uuid
            }
        d("mActivePauseState:find dev$activeDeviceModel")
        // 2绑定阶段触发改类回调
        if (activeDeviceModel != null && bean.configStage == 2) {
            if (3 != bean.status) {
                // Expects at least one supported mode; the first one decides which Wi-Fi list is
                // fetched, and the retry prompt appears only when that list comes back.
                mSearchActiveViewModel.fetchDeviceWifiListByActiveMode(
                    activeDeviceModel.scanDeviceBean.supprotActivatorTypeList[0],
                    activeDeviceModel.uniqueId,
                    { wifiList ->
                        mView.retryWiFiInput(activeDeviceModel, wifiList, false)
                    },
                )
            } else {
                // Status 3 reopens the prompt at once with no list and the flag set, and the saved
                // Wi-Fi info is dropped so it is not offered again.
                mView.retryWiFiInput(
                    activeDeviceModel,
                    null,
                    true,
                )

                clearWifiInfo()
            }
        }
    }

    private fun isUseBatch(): Boolean {
        // Both must hold; a missing preference counts as enabled.
        return (
            ThingSmartNetWork.isUseBatchPair() &&
                PreferencesUtil.getBoolean("default_active_device", true)
        )
    }

    private fun successLogic(
        activeMode: ThingDeviceActiveModeEnum?,
        deviceBean: DeviceBean,
    ) {
        i(
            "livedata , activeViewModel = $activeMode,activeDeviceName = ${deviceBean.name},${deviceBean.nodeId},${deviceBean.devId}",
        )

        // A device that succeeds through both the mode callback and mqtt is handled once; a null
        // or empty devId never counts as a match, so such entries are never filtered here.
        if (mView.successData.any {
                !it.successDevId.isNullOrEmpty() && TextUtils.equals(it.successDevId, deviceBean.devId)
            }
        ) {
            e("current device is already success in list!!!,id = ${deviceBean.devId}")
            return
        }
        // 如果是mqtt的方式回调的结果，需要手动加入到成功列表中
        if (activeMode == null) {
            i("success by mqtt!")
            successUuidList.add(deviceBean.uuid)
        }

        // A success for a device not shown in the list still gets a fresh display bean, so the
        // effects below always have something to draw.
        val currentDataInList = getCurrentDataInList(deviceBean, activeMode) ?: ThingDisplayActiveBean(deviceBean)

        if (!deviceBean.name.isNullOrEmpty()) {
            currentDataInList.deviceName = deviceBean.name
        }
        if (!deviceBean.iconUrl.isNullOrEmpty()) {
            currentDataInList.deviceIcon = deviceBean.iconUrl
        }

        mView.itemSuccessEffect(currentDataInList)

        // 存储连接成功后的wifi信息
        saveWifiInfo(currentDataInList, deviceBean)

        // 取消该要添加设备的添加弹窗
        dismissCancelMatterDeviceDialog(currentDataInList)

        // Set only after the effects above have run; the duplicate check at the top relies on this
        // field for any later callback of the same device.
        currentDataInList.successDevId = deviceBean.devId
        // 多模设备联网成功后，按需启动EZ扫描
        if (mSearchActiveViewModel.isNeedStartEzScan() &&
            currentDataInList.isMultiModeDevice() &&
            deviceBean.wifiEnableState != 1
        ) {
            startEZScan()
        }

        // 多模设备批量激活的继续逻辑
        if (currentDataInList.isMultiModeDevice()) {
            // Remaining multi-mode devices are resumed in the same batch mode and the method
            // returns early, so the next device is not started until the batch has finished.
            if (activeMode == ThingDeviceActiveModeEnum.BLE_WIFI_BATCH && mSearchActiveViewModel
                    .isMutilModeBatchActiving()
            ) {
                val remainingBatchMultiDevice = getRemainingBatchMultiDevice()
                if (remainingBatchMultiDevice.isNotEmpty()) {
                    resumeActiveDevices(
                        ThingDeviceActiveModeEnum.BLE_WIFI_BATCH,
                        ThingResumeActiveBuilder(remainingBatchMultiDevice.map { it.scanDeviceBean }),
                    )
                    mView.itemProcessEffect(remainingBatchMultiDevice)
                    return
                }
            } else {
                // 单个激活
                logd("wifi state:${deviceBean.wifiEnableState}")
                // 批量配网开启且设备wifi状态不为1时，记录首次成功
                if (isUseBatch() && deviceBean.wifiEnableState != 1 && !getFirstSuccess()) {
                    setFirstSuccess(true)
                    if (!isMultModeFirstActivateSuccess()) {
                        setMultModeFirstActivateSuccess(true)
                    }
                }
            }
        }

        goNextDeviceActivate()
    }

    private fun getFirstSuccess(): Boolean {
        return firstSuccess
    }

    fun setFirstSuccess(isFirstSuccess: Boolean) {
        logd("setFirstSuccess:$isFirstSuccess")
        firstSuccess = isFirstSuccess
    }

    fun getGatewayIsSupportPlugPlay(): Boolean {
        // With no gateway known, plug-and-play is reported as unsupported.
        if (mGatewayBean == null) {
            return false
        }
        // 网关子设备即插即用状态，2为开启即支持即插即用配网
        return mGatewayBean!!.zigBeeBleSubEnableStatus == 2
    }

    private fun startEZScan() {
        // Checked again here because the scan is started from both the success path and the
        // failure path.
        if (!mSearchActiveViewModel.isNeedStartEzScan()) {
            logi("startEZScan isNeedStartEzScan:false")
            return
        }
        logi("startEZScan")
        mSearchActiveViewModel.startScan(
            ThingActivatorScanBuilder().apply {
                setContext(MicroContext.getApplication())
                // SSID, password and token are set only when present; otherwise the builder keeps
                // whatever it holds by default.
                mView.wifiName()?.let {
                    setSSid(it)
                }
                mView.wifiPassword()?.let { setPwd(it) }
                mView.token?.let { setToken(it) }
                setBlueScanDeviceTypeList(arrayListOf(ScanType.SINGLE))
                setScanTypeList(arrayListOf(ThingActivatorScanType.EZ))
                // 120000 ms, so the EZ scan stops after two minutes.
                setMillisTimeOut(120000L)
            },
        )

        ThingActivatorEventPointsUploadKit.getInstance().searchResultPageStartEZ(mView.token)
    }

    private fun failureDisplayLogic(
        errorCode: String?,
        activeMode: ThingDeviceActiveModeEnum,
        id: String?,
        isCanRetry: Boolean,
        msg: String?,
        errDesc: String? = null,
        limitBean: ThingDeviceActiveLimitBean? = null,
    ) {
        e("failureDisplayLogic ----- , errorcode = $errorCode,activeMode = $activeMode")
        var isWifiError = false
        // Timeout text is the default; the branches below replace it for the error codes they
        // know.
        var errorMessage = getString(R.string.thing_activator_add_device_timeout)
        when (activeMode) {
            // Every device of this mode gets this result, because id is not checked here.
            ThingDeviceActiveModeEnum.LIGHTNING -> {
                val data = getAllTypeDevice(activeMode)
                data.forEach {
                    if (it.isPlugPlay()) {
                        // 即插即用失败，自动走多模配网
                        it.errorCode = errorCode
                        it.errorMsg = getString(R.string.thing_activator_pairing_device_pending)
                        // 修改配网模式为多模
                        it.scanDeviceBean.supprotActivatorTypeList =
                            mutableListOf<ThingDeviceActiveModeEnum?>(ThingDeviceActiveModeEnum.MULT_BLE)
                        mView.itemStartEffect(listOf(it))
                        startActiveDevice(it)
                    } else {
                        it.errorMsg = errorMessage
                        it.errorCode = errorCode
                        mView.itemFailureEffect((arrayListOf(it)))
                    }
                }
            }

            // Only the device whose uniqueId matches id is failed; the others in this mode keep
            // their state.
            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                val data = getAllTypeDevice(activeMode)
                data.forEach {
                    if (TextUtils.equals(it.uniqueId, id)) {
                        // 取消该要添加设备的添加弹窗
                        dismissCancelMatterDeviceDialog(it)
                        it.errorCode = errorCode
                        it.errorMsg = ErrorCodeMappingController.getErrorInfoByCode(errorCode).errorTitle
                        mView.itemFailureEffect((arrayListOf(it)))
                    }
                }
            }

            // All sub devices fail together and never get a retry, whatever isCanRetry says.
            ThingDeviceActiveModeEnum.SUB -> {
                val data = getAllTypeDevice(activeMode)

                // 如果错误码为子设备超限，那么就需要替换提示信息
                if (TextUtils.equals(
                        errorCode,
                        ThingDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode,
                    )
                ) {
                    errorMessage =
                        java.lang.String.format(
                            getString(R.string.thing_activator_zigbeesub_limit_tip),
                            mGatewayBean?.name,
                        )
                }

                data.forEach {
                    it.errorMsg = errorMessage
                    it.errorCode = errorCode
                }
                mView.itemFailureEffect(data)
            }

            else -> {
                // WiFi相关错误码不再启动EZ扫描
                isWifiError =
                    when (errorCode) {
                        // 配网失败异常
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode, ThingDeviceActiveErrorCode.DHCP_DISPATCH_FAIL.errorCode -> {
                            true
                        }

                        // 密码错误定制处理方式
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode -> {
                            errorMessage = getString(R.string.thing_activator_wifi_password_error)
                            // 提示WiFi密码错误时，需要清除上次连接的WIFI信息
                            clearWifiInfo()
                            true
                        }

                        // 没有找到路由错误特殊处理，显示精准错误信息
                        ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode -> {
                            errorMessage = getString(R.string.thing_activator_not_find_wifi)
                            true
                        }

                        // 无法连接路由错误特殊处理，显示精准错误信息
                        ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode -> {
                            errorMessage = getString(R.string.config_ble_wifi_connot_connect_router)
                            true
                        }

                        // 创建用户后未补全信息
                        "GUEST_NOT_SUPPORT_STRONG_BIND" -> {
                            errorMessage = getString(R.string.thing_activator_pair_not_complete_account)
                            false
                        }

                        // 设备已被其他家庭添加
                        "DEVICE_ALREADY_BIND" -> {
                            errorMessage = getString(R.string.thing_activator_pair_bind_other)
                            false
                        }

                        // 网关设备超限
                        "207026" -> {
                            errorMessage =
                                java.lang.String.format(
                                    getString(R.string.thing_activator_zigbeesub_limit_tip),
                                    mGatewayBean?.name,
                                )
                            false
                        }

                        // app 无此设备授权
                        "APP_PRODUCT_UNSUPPORT" -> {
                            errorMessage = getString(R.string.not_support_this_device_in_current_app_title)
                            false
                        }

                        "device_double_scan_check_failure" -> {
                            errorMessage = getString(R.string.thing_activator_pair_weak_signal)
                            false
                        }

                        "custom_failure_error_code" -> {
                            // With a null msg the default timeout text is kept.
                            if (msg != null) {
                                errorMessage = msg
                            }
                            false
                        }

                        else -> false
                    }

                // 按id匹配当前失败的设备
                val failureList =
                    mView.allData.filter {
                        // TextUtils.equals treats two nulls as equal, so a null id matches only
                        // entries whose uniqueId is also null.
                        TextUtils.equals(id, it.uniqueId)
                    }
                failureList.forEach {
                    it.errorMsg = errorMessage
                    it.errorCode = errorCode
                    it.errorDesc = errDesc
                    if (limitBean != null) {
                        // 用limitBean的id补全设备id
                        if (TextUtils.isEmpty(it.successDevId) && !TextUtils.isEmpty(limitBean.getId())) {
                            it.successDevId = limitBean.getId()
                        }
                        // 用limitBean的name补全设备名称
                        if (TextUtils.isEmpty(it.deviceName) && !TextUtils.isEmpty(limitBean.getName())) {
                            it.deviceName = limitBean.getName()
                        }
                    }
                }
                // Sigmesh sub devices always go to the failure state, even when a retry is
                // allowed.
                if (isCanRetry && activeMode != ThingDeviceActiveModeEnum.SIGMESH_SUB) {
                    mView.itemRetryEffect(failureList)
                } else {
                    mView.itemFailureEffect(failureList)
                }
            }
        }

        // Looked up again across all data, so this also covers the lightning, matter and sub
        // branches. The queue moves on only when the device is found and not addible.
        val failureDevice = mView.allData.firstOrNull { TextUtils.equals(it.uniqueId, id) }
        logi("current failureDevice = $failureDevice")
        if (failureDevice != null && !failureDevice.isAddible()) {
            goNextDeviceActivate()
        } else {
            logi("current device is Addible!")
        }

        // 非WiFi错误码时，按需启动EZ扫描
        if (!isWifiError) {
            if (mSearchActiveViewModel.isNeedStartEzScan()) {
                logi("no Wifi ErrorCode and isNeedStartEzScan")
                startEZScan()
            }
        }
    }
}
