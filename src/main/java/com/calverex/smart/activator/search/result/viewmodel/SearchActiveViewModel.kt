/*
 * Drives device discovery and network activation for a search-result screen, and turns the core
 * kit's callbacks into flows and LiveData for the UI. startScan hands mScanDeviceCallback to the
 * scan manager, which filters found devices before emitting them. A scan that includes EZ also
 * registers for MQTT device-add notices, which arrive through onDeviceAdd. startActive attaches an
 * InnerActiveCallback to the builder and starts a new active manager, kept in one shared reference
 * for Bluetooth-style modes and in a per-mode map for the rest; resume, cancel and Wi-Fi list
 * calls are routed to the same holder by mode. onCleared stops both scans and every activation.
 */
package com.calverex.smart.activator.search.result.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.callback.IbtConnectListener
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ActiveStateEnum
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceStatePauseActiveListener
import com.calverex.smart.activator.core.kit.listener.IThingMatterThirdPartDeviceActiveExt
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.enums.ThingDeviceActiveState
import com.calverex.smart.activator.search.result.util.MqttProvider
import com.calverex.smart.activator.search.result.util.ScanState
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.e
import com.calverex.smart.activator.search.result.util.i
import com.calverex.smart.activator.search.result.util.w
import com.calverex.smart.activator.ui.kit.analysis.ThingActivatorEventPointsUploadKit
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SearchActiveViewModel(application: Application) : AndroidViewModel(application), MqttProvider.MqttDeviceAddListener {

    /**
     * Key of the Bluetooth search started by startActiveDoubleCheck. Each new double check
     * overwrites it, and onCleared stops the scan it names.
     */
    var mDoubleCheckScanKey: ThingActivatorScanKey? = null
    var matterDeviceType: String? = null
    /**
     * One manager shared by every mode in mBlueToothActiveModeList. Each Bluetooth-style
     * startActive replaces it, so resume, cancel and Wi-Fi list requests for those modes reach the
     * instance started most recently.
     */
    private var mBlueDeviceActiveManager: IThingActiveManager? = null
    /**
     * Key returned by the main scan. stopScan passes it to the scan manager, and scanFinish sets
     * it back to null.
     */
    private var mScanKey: ThingActivatorScanKey? = null
    /**
     * Set once startScan includes the EZ scan type, and read by isNeedStartEzScan.
     */
    private var isStartEZScan = false

    /**
     * Created lazily on the first EZ scan and reused after that; cancelAllActive unregisters this
     * model from it.
     */
    private var mMqttProvider: MqttProvider? = null

    /**
     * True from the start of a SIGMESH_SUB activation until that activation's onFinish. While it
     * is set, deviceFound drops devices that support SIGMESH_SUB.
     */
    private var isSigMeshSubActiveNow = false

    //发现的设备
    private val _mScanDevice = MutableSharedFlow<ThingDisplayActiveBean>(replay = 100)
    /**
     * The backing flow replays 100 items, so a collector that subscribes late still receives up to
     * the last 100 devices found; anything older is lost to it.
     */
    val scanDevice: SharedFlow<ThingDisplayActiveBean> = _mScanDevice

    //更新或者聚合的设备
    private val _mUpdateDevice = MutableLiveData<ThingDisplayActiveBean>()
    val updateDevice = _mUpdateDevice

    //需要二次设备确认的设备
    private val _mDoubleCheckDevice = MutableLiveData<String>()
    val doubleCheckDevice = _mDoubleCheckDevice

    //扫描到的最终成功设备
    private val _mActiveSucceedDevice = MutableSharedFlow<Pair<ThingDeviceActiveModeEnum, DeviceBean?>>()
    /**
     * This flow and the other MutableSharedFlow() fields below it have no replay or buffer. An
     * emit made while nobody collects is dropped, and an emit made while collectors exist suspends
     * until each has received it.
     */
    val activeSucceedDevice: SharedFlow<Pair<ThingDeviceActiveModeEnum, DeviceBean?>> = _mActiveSucceedDevice

    //扫描过程状态
    private val _mScanState = MutableLiveData<ScanState>()
    val scanState = _mScanState

    private val _mScanOverLimitError  = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, and only when a scan failure carries the SUB_DEV_OVER_LIMIT code.
     */
    val scanOverLimitError = _mScanOverLimitError

    //配网过程状态
    private val _mActiveState = MutableLiveData<Pair<ThingDeviceActiveState, ThingDeviceActiveErrorBean?>>()
    /**
     * Values arrive through postValue from callback threads. If several posts land before the main
     * thread runs, observers see only the last one, so a quick success followed by finish can show
     * only DEVICE_ACTIVE_FINISH.
     */
    val activeState = _mActiveState

    private val _mActiveMatterAttenstationFailed = MutableLiveData<Triple<Long, Long, Int>>()
    /**
     * Holds the controller pointer, the device pointer and the error code from a failed Matter
     * attestation, passed through unchanged.
     */
    val activeMatterAttenstationFailed = _mActiveMatterAttenstationFailed

    //配网失败的设备flow
    private val _mActiveFailureDevice = MutableSharedFlow<ThingDeviceActiveErrorBean>()
    val activeFailureDevice = _mActiveFailureDevice

    //配网达到上限的设备flow
    private val _mActiveLimitedDevice = MutableSharedFlow<Pair<ThingDeviceActiveModeEnum, ThingDeviceActiveLimitBean?>>()
    val activeLimitedDevice = _mActiveLimitedDevice

    val closePageLiveData = MutableLiveData<Boolean>()

    private val _mActivePauseState = MutableLiveData<ThingActivatorPauseStateBean?>()

    /**
     * Holds the latest pause state reported by an activation. It is cleared to null when an
     * activation starts, fails, succeeds or is cancelled, so a stale pause prompt does not outlive
     * its activation.
     */
    val mActivePauseState = _mActivePauseState

    //mqtt配网
    private val _mActiveByMqttDevice = MutableSharedFlow<DeviceBean>()
    val mActiveByMqttDevice = _mActiveByMqttDevice

    /**
     * Every successfully activated device, keyed by devId. A second success with the same devId
     * overwrites the earlier bean.
     */
    var successDeviceBeanMap = mutableMapOf<String, DeviceBean>()


    /**
     * Ensures the manual sub-device success event is uploaded only for the first SUB success in
     * this model's lifetime.
     */
    private var isSubActiveSuccess = false
    //多种方式的配网对象
    private val mIThingActiveMap = mutableMapOf<ThingDeviceActiveModeEnum, IThingActiveManager>()
    /**
     * Modes in this list share mBlueDeviceActiveManager. Any other mode, such as MATTER, SUB or
     * BLE_WIFI_BATCH, gets its own manager in mIThingActiveMap under that mode, and a second start
     * of the same mode replaces that entry.
     */
    private val mBlueToothActiveModeList = arrayListOf(
        ThingDeviceActiveModeEnum.BLE_CAT1,
        ThingDeviceActiveModeEnum.BLE_WIFI,
        ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
        ThingDeviceActiveModeEnum.MULT_MODE,
        ThingDeviceActiveModeEnum.MULT_BLE,
        ThingDeviceActiveModeEnum.MESH_SUB,
        ThingDeviceActiveModeEnum.MESH_GW,
        ThingDeviceActiveModeEnum.SIGMESH_SUB,
        ThingDeviceActiveModeEnum.SINGLE_BLE,
        ThingDeviceActiveModeEnum.ZIGBEE_SUB,
        ThingDeviceActiveModeEnum.BEACON
    )

    /**
     * When this list is empty, no type filter applies, and deviceFound drops only the cases it
     * always drops.
     */
    private var mSearchSupportTypeList: List<ThingDeviceActiveModeEnum> = emptyList()

    var gwId: String? = null
    /**
     * Compared with ConfigModeEnum.EZ.type in isNeedStartEzScan; the default is -1.
     */
    var linkmode: Int = -1
    var sourceFrom: String?= null
    /**
     * 扫描回调
     */
    private val mScanDeviceCallback = object : ThingActivatorScanCallback {
        // Filters run in this order: type filter, active SigMesh sub activation, then Zigbee
        // sub-devices. Only devices that pass all three are wrapped and emitted.
        override fun deviceFound(deviceBean: ThingActivatorScanDeviceBean) {
            d("deviceFound -------:  $deviceBean")
            // For example, with a filter of [BLE_WIFI], a device supporting only [MATTER] has an
            // empty intersection and is dropped, while one supporting [BLE_WIFI, MULT_MODE]
            // passes.
            if (mSearchSupportTypeList.isNotEmpty() && deviceBean.supprotActivatorTypeList.intersect(mSearchSupportTypeList).isEmpty()) {
                return
            }
            //正在添加SigMesh子设备时，直接过滤掉子设备的回调
            if (isSigMeshSubActiveNow && deviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
                return
            }
            // Zigbee sub-devices are dropped here whatever the filter list says.
            if (deviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.ZIGBEE_SUB)) {
                return
            }
            val displayActiveBean = ThingDisplayActiveBean(deviceBean)
            // emit is a suspending call, so it runs in viewModelScope and is cancelled along with
            // the model.
            viewModelScope.launch { _mScanDevice.emit(displayActiveBean) }
        }

        // A repeated sighting posts only the device's unique id to doubleCheckDevice; it is not
        // emitted again as a found device.
        override fun deviceRepeat(deviceBean: ThingActivatorScanDeviceBean) {
            _mDoubleCheckDevice.postValue(deviceBean.uniqueId)
        }

        // Updates go to updateDevice as a fresh display bean rather than through the replayed
        // found-device flow, so late subscribers do not see them.
        override fun deviceUpdate(deviceBean: ThingActivatorScanDeviceBean) {
            d("deviceUpdate -------:  $deviceBean")
            val displayActiveBean = ThingDisplayActiveBean(deviceBean)
            _mUpdateDevice.postValue(displayActiveBean)
        }

        override fun scanFailure(failureBean: ThingActivatorScanFailureBean) {
            d("scanFailure -------:  $failureBean")
            if (ThingDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode == failureBean.errorCode){
                _mScanOverLimitError.postValue(true)
            }
            // A non-empty errorMsg is parsed as JSON into a limit bean and reported under
            // DEVICE_GATEWAY, and FAILURE_SCAN is not posted. An errorMsg that is not valid JSON
            // posts FAILURE_SCAN instead. The over-limit flag above is posted independently of this branch.
            if (!TextUtils.isEmpty(failureBean.errorMsg)){
                val limitBean = try {
                    JSONObject.parseObject(
                        failureBean.errorMsg,
                        ThingDeviceActiveLimitBean::class.java
                    )
                } catch (ex: Exception) {
                    _mScanState.postValue(ScanState.FAILURE_SCAN)
                    return
                }
                viewModelScope.launch {
                    _mActiveLimitedDevice.emit(Pair(ThingDeviceActiveModeEnum.DEVICE_GATEWAY, limitBean))
                }
            }else {
                _mScanState.postValue(ScanState.FAILURE_SCAN)
            }
        }

        override fun scanFinish() {
            _mScanState.postValue(ScanState.FINISH_SCAN)
            // After this, a stopScan call passes null to the scan manager instead of the finished
            // scan's key.
            mScanKey = null
        }
    }


    /**
     * Stores the filter before starting, so the first deviceFound calls already use it. Each call
     * replaces both the filter and mScanKey, so stopScan only reaches the most recent scan.
     */
    fun startScan(scanBuilder: ThingActivatorScanBuilder, searchSupportTypeList: List<ThingDeviceActiveModeEnum> = emptyList()) {
        d("startScan::scanBuilder=$scanBuilder,searchSupportTypeList=$searchSupportTypeList")
        mSearchSupportTypeList = searchSupportTypeList
        mScanKey = ThingActivatorCoreKit.getScanDeviceManager().startScan(scanBuilder, mScanDeviceCallback)

        if (scanBuilder.scanTypeList.contains(ThingActivatorScanType.EZ)) {
            if (mMqttProvider == null) {
                mMqttProvider = MqttProvider()
            }
            // Registers this model as the MQTT listener, so devices added over MQTT during an EZ
            // scan arrive in onDeviceAdd.
            mMqttProvider?.registerMqttDeviceAdd(this)
            isStartEZScan = true
        }

        _mScanState.postValue(ScanState.START_SCAN)
    }

    /**
     * Infrared sub-devices are logged and skipped. Every other MQTT-added device is emitted on
     * mActiveByMqttDevice.
     */
    override fun onDeviceAdd(deviceBean: DeviceBean) {
        if(deviceBean.isInfraredSubDev) {
            logw("mqttDeviceAdd : onDeviceAdd ${deviceBean.name} ,devId = ${deviceBean.devId} isInfraredSubDev !!!")
            return
        }

        logi("mqttDeviceAdd :  ${deviceBean.name},nodeId = ${deviceBean.nodeId},devId = ${deviceBean.devId},mac = ${deviceBean.mac}")

        viewModelScope.launch {
            _mActiveByMqttDevice.emit(deviceBean)
        }
    }

    /**
     * Returns true only when linkmode equals the EZ type and no EZ scan has been started through
     * startScan.
     */
    fun isNeedStartEzScan(): Boolean {
        logi("isNeedStartEzScan :$linkmode")
        return linkmode == ConfigModeEnum.EZ.type && !isStartEZScan
    }

    fun stopScan() {
        ThingActivatorCoreKit.getScanDeviceManager().stopScan(mScanKey)
    }

    /**
     * Activates at once when the device was seen within the last minute. Otherwise it first runs a
     * 25-second single-mode Bluetooth search, and starts activation only if that search reports
     * the builder's device again.
     */
    fun startActiveDoubleCheck(
        builder: ThingDeviceActiveBuilder, displayActiveBean: ThingDisplayActiveBean
    ) {
        // For example, a device last found 90,000 ms ago exceeds 60,000 and triggers the search
        // first, while one found 30,000 ms ago goes straight to startActive.
        if ((System.currentTimeMillis() - displayActiveBean.lastFindTime) > 60 * 1000L) {
            d("startActiveDoubleCheck ------ , $displayActiveBean")
            // The callback captures this flag, so activation starts once even if the device
            // repeats several times during the search.
            var isFindThisDevice = false
            mDoubleCheckScanKey = ThingActivatorCoreKit.getScanDeviceManager()
                .startBlueToothDeviceSearch(
                    25 * 1000L, arrayListOf(ScanType.SINGLE),
                    object : ThingActivatorScanCallback {
                        override fun deviceFound(deviceBean: ThingActivatorScanDeviceBean) {
                            d("---------  deviceFound:$deviceBean")
                        }

                        override fun deviceRepeat(deviceBean: ThingActivatorScanDeviceBean) {
                            // Only repeats are matched against the builder's unique id;
                            // deviceFound just logs.
                            if (TextUtils.equals(
                                    builder.thingActivatorScanDeviceBean.getUniqueId(),
                                    deviceBean.uniqueId
                                ) && !isFindThisDevice
                            ) {
                                isFindThisDevice = true
                                startActive(builder)
                            } else {
                                // Any other repeat, including later repeats of the matched device,
                                // is forwarded to doubleCheckDevice in the same way as the main
                                // scan's repeats.
                                _mDoubleCheckDevice.postValue(deviceBean.uniqueId)
                            }
                        }

                        override fun deviceUpdate(deviceBean: ThingActivatorScanDeviceBean) {

                        }

                        override fun scanFailure(failureBean: ThingActivatorScanFailureBean) {
                            d("---------  scanFailure:$failureBean")
                        }

                        override fun scanFinish() {
                            d("-------scanFinish------")
                            // If the search ends without a match, a failure bean carrying the
                            // display bean's id and name and the DOUBLE_CHECK_ERROR codes is
                            // emitted. The UI then receives it like any other activation failure.
                            if (!isFindThisDevice) {
                                viewModelScope.launch {
                                    _mActiveFailureDevice.emit(
                                        ThingDeviceActiveErrorBean(
                                            builder.activeModel,
                                            -1L,
                                            "unknown",
                                            displayActiveBean.displayDeviceId,
                                            displayActiveBean.displayDeviceName,
                                            "",
                                            ThingDeviceActiveErrorCode.DOUBLE_CHECK_ERROR.errorCode,
                                            ThingDeviceActiveErrorCode.DOUBLE_CHECK_ERROR.errorMsg,
                                            ThingDeviceActiveErrorCode.DOUBLE_CHECK_ERROR.realErrorCode,
                                            ThingDeviceActiveErrorCode.DOUBLE_CHECK_ERROR.realErrorMsg
                                        )
                                    )
                                }
                            }
                        }
                    })
        } else {
            d("doublecheck ---- startActive")
            startActive(builder)
        }
    }

    private fun isBlueToothActive(activeMode: ThingDeviceActiveModeEnum): Boolean {
        return mBlueToothActiveModeList.contains(activeMode)
    }

    /**
     * Attaches a callback to the builder that maps each core event onto this model's streams, then
     * starts a fresh manager for the builder's mode. A builder with no activeModel is logged and
     * ignored.
     */
    fun startActive(builder: ThingDeviceActiveBuilder) {
        i("startActive ---- ,builder = $builder")
        if (builder.activeModel == null) {
            e( "startActive, the ThingDeviceActiveBuilder#activeModel get null, skip.")
            return
        }
        if (builder.activeModel == ThingDeviceActiveModeEnum.SUB) {
            // Uploads the manual sub-device entrance event on every SUB start, unlike the success
            // event, which is uploaded only once.
            ThingActivatorEventPointsUploadKit.getInstance().manualSubActiveEntrance()
        }
        if (builder.activeModel == ThingDeviceActiveModeEnum.SIGMESH_SUB) {
            // Raised before activation begins, so SigMesh sub-devices found from now on are
            // filtered until onFinish lowers the flag.
            isSigMeshSubActiveNow = true
        }

        // Clears any pause state left over from an earlier activation before the new one starts.
        if (_mActivePauseState.value != null) {
            _mActivePauseState.postValue(null)
        }

        // Each callback below reads builder.activeModel from this call's builder, so events stay
        // tied to the mode that started them.
        builder.listener = object : InnerActiveCallback() {
            override fun onFind(devId: String) {
                _mActiveState.postValue(Pair(ThingDeviceActiveState.DEVICE_FIND, null))
            }

            override fun onBind(devId: String) {
                _mActiveState.postValue(Pair(ThingDeviceActiveState.DEVICE_BIND, null))
            }

            override fun onDeviceAttestationFailed(
                deviceControllerPtr: Long,
                devicePtr: Long,
                errorCode: Int
            ) {
                logw("onDeviceAttestationFailed : deviceControllerPtr = $deviceControllerPtr,devicePtr = $devicePtr,errorCode = $errorCode")
                _mActiveMatterAttenstationFailed.postValue(
                    Triple(
                        deviceControllerPtr,
                        devicePtr,
                        errorCode
                    )
                )
            }

            override fun onDeviceStateUpdate(stateEnum: ActiveStateEnum) {
                // Only the three commissioning states below map to screen states; every other
                // ActiveStateEnum value is ignored.
                super.onDeviceStateUpdate(stateEnum)
                logi("onDeviceStateUpdate : stateEnum = $stateEnum")
                when (stateEnum) {
                    ActiveStateEnum.COMMISSION_STATE_NOCSIGNING -> {
                        _mActiveState.postValue(
                            Pair(
                                ThingDeviceActiveState.MATTER_NOCSIGNING,
                                null
                            )
                        )
                    }
                    ActiveStateEnum.COMMISSION_STATE_COMMISSION -> {
                        _mActiveState.postValue(
                            Pair(
                                ThingDeviceActiveState.MATTER_COMMISSION,
                                null
                            )
                        )
                    }
                    ActiveStateEnum.COMMISSION_STATE_ACTIVATING -> {
                        _mActiveState.postValue(
                            Pair(
                                ThingDeviceActiveState.MATTER_ACTIVATING,
                                null
                            )
                        )
                    }
                    else -> {}
                }
            }

            override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                e("error ---- $errorBean")
                if (builder.activeModel == ThingDeviceActiveModeEnum.MATTER) {
                    // For MATTER activations, a failed step is tracked with status 0 and the error
                    // code; onActiveSuccess tracks status 1.
                    ThingActivatorEventPointsUploadKit.getInstance().matterActiveStepTrack(0, "active", -1, -1, -1, errorBean.errCode)
                }
                // Error codes 114 and 207006 are only logged. They produce no failure emission and
                // no state change, and the pause state is left as it is.
                if (errorBean.errCode == "114") {
                    e("is manual cancel,dont auto goNextDeviceActivate : id = ${errorBean.id}, activeModel = ${builder.activeModel}")
                } else {
                    if (errorBean.errCode == "207006") {
                        e("is multmode double start error")
                    } else {
                        // Any other error is emitted on activeFailureDevice and posted as
                        // DEVICE_ACTIVE_ERROR with its bean, and the pause state is cleared.
                        viewModelScope.launch {
                            _mActiveFailureDevice.emit(errorBean)
                        }
                        _mActiveState.postValue(
                            Pair(
                                ThingDeviceActiveState.DEVICE_ACTIVE_ERROR,
                                errorBean
                            )
                        )
                        _mActivePauseState.postValue(null)
                    }
                }
            }

            override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
                w("limit ---- $limitBean")
                // The limit bean is paired with this builder's mode, so the UI can tell which
                // activation reached its limit.
                viewModelScope.launch {
                    _mActiveLimitedDevice.emit(
                        Pair(
                            builder.activeModel,
                            limitBean
                        )
                    )
                }
                // The state pair carries no bean; the details travel only on activeLimitedDevice.
                _mActiveState.postValue(Pair(ThingDeviceActiveState.DEVICE_ACTIVE_LIMIT, null))
            }

            override fun onActiveSuccess(deviceBean: DeviceBean) {
                i("success ---- ${deviceBean.name},nodeId = ${deviceBean.nodeId},devId = ${deviceBean.devId},mac = ${deviceBean.mac}")
                // The device is recorded here before the Bluetooth connect, so it is already in
                // successDeviceBeanMap when activeSucceedDevice emits it.
                successDeviceBeanMap[deviceBean.devId] = deviceBean
                if (builder.activeModel == ThingDeviceActiveModeEnum.SUB && !isSubActiveSuccess) {
                    isSubActiveSuccess = true;
                    ThingActivatorEventPointsUploadKit.getInstance().manualSubActiveSuccess();
                }
                if (builder.activeModel == ThingDeviceActiveModeEnum.MATTER) {
                    ThingActivatorEventPointsUploadKit.getInstance().matterActiveStepTrack(1, "active", -1, -1, -1, null)
                }
                // 蓝牙连接结束后再上报配网成功的设备
                ThingActivatorCoreKit.getBtConfig().doBTConnect(
                    deviceBean,
                    object : IbtConnectListener {
                        override fun onSuccess() {
                            onDeviceActiveSuccess(builder.activeModel, deviceBean)
                        }

                        override fun onFailure() {
                            // Connect failure also reports success, so a device whose Bluetooth
                            // connect fails still reaches activeSucceedDevice.
                            onDeviceActiveSuccess(builder.activeModel, deviceBean)
                        }
                    }
                )
                // Posted after doBTConnect returns, not from its callbacks.
                _mActiveState.postValue(
                    Pair(
                        ThingDeviceActiveState.DEVICE_ACTIVE_SUCCESS,
                        null
                    )
                )
                _mActivePauseState.postValue(null)
            }

            override fun onFinish() {
                // Lowers the SigMesh flag only when a SIGMESH_SUB activation finishes, so another
                // mode finishing does not lift the filter.
                if (isSigMeshSubActiveNow && builder.activeModel == ThingDeviceActiveModeEnum.SIGMESH_SUB) {
                    isSigMeshSubActiveNow = false
                }
                _mActiveState.postValue(Pair(ThingDeviceActiveState.DEVICE_ACTIVE_FINISH, null))
            }

            override fun onActivatorStatePauseCallback(pauseStateBean: ThingActivatorPauseStateBean?) {
                logd("onActivatorStatePauseCallback:$pauseStateBean")
                // A null pause state is ignored, so a pause shown earlier stays until a start,
                // error, success or cancel clears it.
                if (pauseStateBean == null) {
                    return
                }
                _mActivePauseState.postValue(pauseStateBean)
            }
        }

        // Bluetooth-style modes overwrite the shared manager reference, while the other modes are
        // stored by mode. Later resume, cancel and Wi-Fi calls depend on this same split.
        if (isBlueToothActive(builder.activeModel)) {
            i("BlueToothActive: ${builder.uuid}")
            mBlueDeviceActiveManager = ThingActivatorCoreKit.getActiveManager().newThingActiveManager()
            mBlueDeviceActiveManager?.startActive(builder)
        } else {
            i("NOT BlueToothActive: ${builder.uuid}")
            val iThingActiveManager =
                ThingActivatorCoreKit.getActiveManager().newThingActiveManager()
            iThingActiveManager.startActive(builder)
            if (builder.activeModel != null) {
                // Stored under its mode, replacing any earlier manager of that mode, so
                // resumeActive and cancelActive reach the newest one.
                mIThingActiveMap[builder.activeModel] = iThingActiveManager
            } else {
                loge("repeat start same activeModel:${builder.activeModel} ERROR!!!")
            }
        }
    }

    /**
     * Emits inside viewModelScope, so the Bluetooth connect callbacks can call this from any
     * thread.
     */
    internal fun onDeviceActiveSuccess(
        activeMode: ThingDeviceActiveModeEnum,
        deviceBean: DeviceBean?
    ) {
        viewModelScope.launch {
            logd("onDeviceActiveSuccess ----- :viewModelScope launch")
            _mActiveSucceedDevice.emit(Pair(activeMode, deviceBean))
        }
    }

    /**
     * Routes the resume to the manager held for activeMode. If there is none, it does nothing.
     */
    fun resumeActive(
        activeMode: ThingDeviceActiveModeEnum,
        builder: ThingResumeActiveBuilder
    ) {
        logd("resumeActive:${mIThingActiveMap.size},activeMode:$activeMode")
        if (isBlueToothActive(activeMode)) {
            mBlueDeviceActiveManager?.resumeActive(builder)
        } else {
            val iThingActiveManager = mIThingActiveMap[activeMode]
            iThingActiveManager?.resumeActive(builder)
        }
    }

    /**
     * True from a BLE_WIFI_BATCH startActive until cancelActive for that mode or cancelAllActive
     * removes its map entry.
     */
    fun isMutilModeBatchActiving() =
        mIThingActiveMap[ThingDeviceActiveModeEnum.BLE_WIFI_BATCH] != null

    /**
     * Stops the whole activation for the mode. For map modes the manager is also removed, so later
     * calls for that mode find nothing.
     */
    fun cancelActive(activeMode: ThingDeviceActiveModeEnum) {
        d("cancelActive ----- , activeMode = $activeMode,${mIThingActiveMap.size}")
        // Assigned directly rather than posted, so the clear takes effect at once; this requires a
        // main-thread caller.
        _mActivePauseState.value = null
        if (isBlueToothActive(activeMode)) {
            mBlueDeviceActiveManager?.stopActive()
        } else {
            val iThingActiveManager = mIThingActiveMap.remove(activeMode)
            iThingActiveManager?.stopActive()
        }
    }

    /**
     * Stops a single device by uid and leaves the manager in place, so other devices under the
     * same mode can continue or be resumed.
     */
    fun cancelActive(activeMode: ThingDeviceActiveModeEnum, uid: String){
        d("cancelActive ----- , activeMode = $activeMode,uid:$uid")
        _mActivePauseState.value = null
        if (isBlueToothActive(activeMode)){
            mBlueDeviceActiveManager?.stop(uid)
        }else {
            val iThingActiveManager = mIThingActiveMap[activeMode]
            iThingActiveManager?.stop(uid)
        }
    }

    /**
     * Also unregisters the MQTT listener and drops the Bluetooth manager reference. Every map
     * manager is stopped before the map is cleared.
     */
    fun cancelAllActive() {
        i("cancelAllActive---- $mIThingActiveMap")
        mMqttProvider?.unregisterMqttDeviceAdd()
        mBlueDeviceActiveManager?.stopActive()
        mBlueDeviceActiveManager = null
        if (mIThingActiveMap.isEmpty()) {
            return
        }
        for (iThingActiveManager in mIThingActiveMap.values) {
            iThingActiveManager.stopActive()
        }
        mIThingActiveMap.clear()
    }


    /**
     * cancelActive removes the old map entry first, so startActive stores a fresh manager under
     * the same mode.
     */
    fun resetActivating(builder: ThingDeviceActiveBuilder) {
        cancelActive(builder.activeModel)
        startActive(builder)
    }

    /**
     * Looks up the manager with the same Bluetooth-or-map routing. If none exists, it returns
     * without calling block.
     */
    fun fetchDeviceWifiListByActiveMode(
        activeMode: ThingDeviceActiveModeEnum,
        uuid: String = "",
        block: (list: List<ThingActiveWifiInfoBean>) -> Unit
    ) {
        logd("start fetch wifi list for $activeMode")

        val matchedActiveManager = if (isBlueToothActive(activeMode)) {
            mBlueDeviceActiveManager
        } else {
            mIThingActiveMap[activeMode]
        }

        if (matchedActiveManager == null) {
            loge("cannot find activator for: $activeMode")
            return
        }

        val wifiInfoRequestBean = WifiInfoRequestBean()
        // An empty uuid leaves the request's uuid unset.
        if (!TextUtils.isEmpty(uuid)) {
            wifiInfoRequestBean.setUuid(uuid)
        }
        matchedActiveManager.requestWifiList(
            wifiInfoRequestBean, object : IResultResponse<List<ThingActiveWifiInfoBean>> {
                override fun onSuccess(result: List<ThingActiveWifiInfoBean>?) {
                    // A null result reaches block as an empty list; onError only logs and never
                    // calls block.
                    block(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    loge("fetch wifi list failed: $errorCode, $errorMessage")
                }
            }
        )
    }

    /**
     * Stops the main scan and the double-check scan, then every activation, before the framework
     * clears the scope.
     */
    override fun onCleared() {
        stopScan()
        ThingActivatorCoreKit.getScanDeviceManager().stopScan(mDoubleCheckScanKey)
        cancelAllActive()
        super.onCleared()
    }

    companion object {
        /**
         * TIMEOUT evaluates to 120. Neither constant states a unit in code.
         */
        const val TIMEOUT = 2 * 60L
        const val BLUETOOTH_SCAN_TIMEOUT = 20L
    }
    /**
     * Gives empty bodies for all three listener interfaces, so startActive overrides only the
     * events it maps.
     */
    open class InnerActiveCallback : IThingMeshDeviceActiveListener, IThingDeviceStatePauseActiveListener, IThingMatterThirdPartDeviceActiveExt{
        override fun onFind(devId: String) {
        }

        override fun onBind(devId: String) {
        }

        override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
        }

        override fun onActiveSuccess(deviceBean: DeviceBean) {
        }

        override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
        }

        override fun onFinish() {
        }

        override fun onActivatorStatePauseCallback(stateData: ThingActivatorPauseStateBean?) {
        }

        override fun onDeviceAttestationFailed(
            deviceControllerPtr: Long,
            devicePtr: Long,
            errorCode: Int
        ) {
        }

        override fun onDeviceStateUpdate(stateEnum: ActiveStateEnum) {
        }
    }
}
