package com.calverex.smart.activator.search.result.ui.control

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ErrorInfoBean
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorEditDeviceInfoDialogViewBinding
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.service.SearchResultManager
import com.calverex.smart.activator.search.result.ui.adapter.BindRoomItemAdapter
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.activator.search.result.util.addDevListCardToHomePage
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.e
import com.calverex.smart.activator.search.result.util.getRoomList
import com.calverex.smart.activator.search.result.util.i
import com.calverex.smart.activator.search.result.util.isMultModeFirstActivateSuccess
import com.calverex.smart.activator.search.result.util.isOpenDiyHome
import com.calverex.smart.activator.search.result.util.setMultModeFirstActivateSuccess
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.ActivatorExtraFeatureManager
import com.calverex.smart.activator.ui.kit.analysis.ThingActivatorEventPointsUploadKit
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.getPackageName
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.activator.ui.kit.utils.showThreadGatewayList
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.SigMeshBean
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import com.calverex.stencil.utils.PreferencesUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * mGatewayId is passed as gwId for every activation except MATTER_DISCOVERY and feeds
 * preBindSubDevIntoGwSpace; mGatewayBean is read from it once, when the presenter is built.
 * mContext shows the dialogs and is cast to LifecycleOwner in startObserver.
 */
class SearchDeviceListPresenter(internal val mContext: Context,
                                internal val mSearchActiveViewModel: SearchActiveViewModel,
                                internal val mView: ISearchDeviceListView,
                                private var mGatewayId: String?) {

    /**
     * 等待输入Wi-Fi信息的设备
     */
    var needWifiDevice: ThingDisplayActiveBean? = null
    /**
     * Set while the thread gateway picker is open, so another Matter thread device reaching
     * preActive returns without opening a second picker; each of the picker's three callbacks
     * clears it.
     */
    private var isShowingMatterThreadGw: Boolean = false
    /**
     * 是否显示过wifi输入界面
     */
    internal var isShowedWifiInput: Boolean = false
    /**
     * 用户是否点击开始添加全部
     */
    var isStartAllDevice = false
    /**
     * The uniqueId of the Matter item the cancel dialog was built for, paired with that dialog. It
     * is built once and reused by showCancelMatterDeviceDialog until
     * dismissCancelMatterDeviceDialog sees a matching Matter item and clears it.
     */
    private var mMatterCancelDialogPair: Pair<String, ThingCommonDialog>? = null
    /**
     * Gateway chosen in the thread gateway picker. While it is empty, Matter thread sub devices
     * are routed to the picker in preActive; once set it is used as gwId only for MATTER_DISCOVERY
     * and is never cleared here.
     */
    private var mMatterGwId: String? = null

    /** 需要添加到home卡片集合的设备集合 **/
    var mDeviceIsAddHomeSet = mutableSetOf<String>()
    //新设备添加家庭数据
    /**
     * 需要添加到相关联的（房间、联动空间）设备集合
     */
    private var mDeviceRelationMap: MutableMap<String, RelationBean> = mutableMapOf()
    /**
     * 预先关联了网关空间的设备集合
     */
    private var mPreDefaultDeviceRelationMap: MutableMap<String, RelationBean> = mutableMapOf()
    /**
     * Main-thread scope for the auto-bind coroutine launched in handleExitLogic; onDestroy cancels
     * it, which also stops a pending gateway or mini program lookup.
     */
    private val autoBindLogicScope = CoroutineScope(Dispatchers.Main)
    //设备命名是否开放
    /**
     * 修改设备的名字
     * false:不能修改设备名字
     * true: 能修改设备信息
     */
    private var supportDevNameEditable = ActivatorExtraFeatureManager.enableDeviceNameEdit
    //支持子设备绑定网关 配置
    /**
     * 是否支持房间、联动空间绑定/取消
     */
    private var supportSubRelationEditable = ActivatorExtraFeatureManager.supportSubRelationEdit
    /** 网关device bean **/
    private var mGatewayBean = ThingActivatorDeviceCoreKit.dataInstance.getDev(mGatewayId)

    // 是否开启diy
    /**
     * 标记是否开启类目卡片
     */
    private var isOpenDiyHome: Boolean = isOpenDiyHome()

    //某个UUID的设备配网成功
    internal val successUuidList = mutableListOf<String>()
    /**
     * Per-presenter flag that opens the batch multi-mode path in preActive. successLogic sets it
     * after a single multi-mode success with batch on and wifiEnableState not 1; preActive can
     * also set it when the shared first-success flag is on, several multi-mode items exist and a
     * password is cached for the current SSID.
     */
    private var firstSuccess = false

    private var dismissHandler: Handler? = null
    private var mIThingBlueMeshDevice: IThingBlueMeshDevice? = null


    /**
     * start Observe
     */
    fun startObserver() {
        (mContext as LifecycleOwner).apply {
            //设备信息修改更新
            mSearchActiveViewModel.updateDevice.observe(this
            ) { bean ->
                val data = mView.allData.filter {
                    TextUtils.equals(bean.uniqueId, it.uniqueId)
                }

                // An update for a device that is not in the list is dropped, and no next device is
                // started for it.
                if (data.isEmpty()) {
                    d(
                        "updateDevice ---- , not has same device in list !!!!"
                    )
                    return@observe
                }
                // Only the first item with this uniqueId is updated.
                val item = data[0]

                d(
                    "updateDevice ---- ," + (item.isActiving() || item.isActivatable())
                )
                d("updateDevice ---- ," + bean.isAlreadyActiveSuccess)
                // The new scan bean is stored before the state check, so both the success branch
                // and updateData work on the fresh bean.
                item.scanDeviceBean = bean.scanDeviceBean
                // An item that is activating or activatable and whose update says it is already
                // active is shown as succeeded; any other combination only refreshes the row.
                if ((item.isActiving() || item.isActivatable()) && bean.isAlreadyActiveSuccess) {
                    mView.itemSuccessEffect(item)
                    // The session is cancelled by the item's first supported mode, the same key
                    // used for single-device cancels elsewhere in this class.
                    if (item.isActiving() && item.isASyncDevice()) {
                        //cancel it
                        mSearchActiveViewModel.cancelActive(
                            item.scanDeviceBean.supprotActivatorTypeList[0]
                        )
                    }
                } else {
                    mView.updateData(item)
                }
                // Runs after every matched update, so a device finished this way frees the
                // one-at-a-time slot for the next activatable item.
                goNextDeviceActivate()
            }

            // Each flow is collected in its own coroutine tied to the lifecycle owner, so the
            // collectors run independently and stop when the owner is destroyed; each collector
            // receives this presenter to call back into.
            lifecycleScope.launch {
                mSearchActiveViewModel.mActiveByMqttDevice.collect(DeviceBeanCollector(this@SearchDeviceListPresenter))
            }

            lifecycleScope.launch {
                mSearchActiveViewModel.activeSucceedDevice.collect(PairModeDeviceCollector(this@SearchDeviceListPresenter))
            }


            //扫描设备更新
            lifecycleScope.launch {
                mSearchActiveViewModel.scanDevice.collect(DisplayActiveBeanCollector(this@SearchDeviceListPresenter))
            }

            //设备激活上限
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed suspends this collection while the owner is not resumed, so
                // limit handling pauses while the page is in the background.
                mSearchActiveViewModel.activeLimitedDevice.collect(ActiveLimitCollector(this@SearchDeviceListPresenter))
            }
            //设备激活失败
            lifecycleScope.launch {
                mSearchActiveViewModel.activeFailureDevice.collect(ActiveErrorCollector(this@SearchDeviceListPresenter))
            }

            // Each emitted uniqueId refreshes the find time of matching available items that
            // support a BLE-based mode; items without such a mode are left alone.
            mSearchActiveViewModel.doubleCheckDevice.observe(this
            ) { uniqueId ->
                mView.allAvailableData.filter {
                    (it.isSupport(ThingDeviceActiveModeEnum.BLE_WIFI)
                            || it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                            || it.isSupport(ThingDeviceActiveModeEnum.MULT_BLE)
                            || it.isSupport(ThingDeviceActiveModeEnum.SINGLE_BLE)
                            || it.isSupport(ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
                            || it.isSupport(ThingDeviceActiveModeEnum.BLE_CAT1))
                    //support ble
                }.filter {
                    //and the same unique id
                    TextUtils.equals(uniqueId, it.uniqueId)
                }.forEach {
                    it.updateFindTime()
                }
            }

            // cancelResumeActiveDevice writes null back into this live data, which reaches
            // onActivePauseState and stops at its null check.
            mSearchActiveViewModel.mActivePauseState.observe(this
            ) { bean ->
                onActivePauseState(bean)
            }

        }
    }

    /**
     * Acts only when the bean is non-null, its uuid matches a listed item and configStage is 2.
     * Any status other than 3 fetches the Wi-Fi list for the item's first supported mode and
     * reopens Wi-Fi input with that list and false; status 3 reopens input with no list and true,
     * then clears the cached Wi-Fi info.
     */
    private fun onActivePauseState(bean: ThingActivatorPauseStateBean?) {
        // 配网暂停状态变更回调
        logd("mActivePauseState:$bean")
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
                mSearchActiveViewModel.fetchDeviceWifiListByActiveMode(
                    activeDeviceModel.scanDeviceBean.supprotActivatorTypeList[0],
                    activeDeviceModel.uniqueId,
                    { wifiList ->
                        mView.retryWiFiInput(activeDeviceModel, wifiList, false)
                    },
                )
            } else {
                mView.retryWiFiInput(
                    activeDeviceModel,
                    null,
                    true,
                )

                // clearWifiInfo also resets isShowedWifiInput, so the next startActiveDevice for a
                // Wi-Fi device opens the Wi-Fi page again instead of cancelling it.
                clearWifiInfo()
            }
        }
    }

    /**
     * Batch pairing needs both the network-layer switch and the default_active_device preference;
     * the preference reads as true when it was never written.
     */
    private fun isUseBatch(): Boolean {
        return (
            ThingSmartNetWork.isUseBatchPair() &&
                PreferencesUtil.getBoolean("default_active_device", true)
        )
    }

    /**
     * Handles one success, from the view model when activeMode is set or from MQTT when it is
     * null. It finds or creates the list item, applies name and icon, shows success, caches Wi-Fi,
     * closes a Matter cancel dialog, records successDevId, may start EZ scan, then either extends
     * a running batch or records a first multi-mode success before moving to the next device.
     */
    internal fun successLogic(
        activeMode: ThingDeviceActiveModeEnum?,
        deviceBean: DeviceBean,
    ) {
        i(
            "livedata , activeViewModel = $activeMode,activeDeviceName = ${deviceBean.name},${deviceBean.nodeId},${deviceBean.devId}",
        )

        // A devId already recorded as some item's successDevId ends here, so repeated success
        // events for one device do not replay effects or advance the queue twice.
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

        // When no listed item matches under the mode's lookup rules, a new item is built from the
        // DeviceBean so the success effect still has a row to show.
        val currentDataInList = getCurrentDataInList(deviceBean, activeMode) ?: ThingDisplayActiveBean(deviceBean)

        // Name and icon are overwritten only with non-empty values; otherwise the scan-time ones
        // stay.
        if (!deviceBean.name.isNullOrEmpty()) {
            currentDataInList.deviceName = deviceBean.name
        }
        if (!deviceBean.iconUrl.isNullOrEmpty()) {
            currentDataInList.deviceIcon = deviceBean.iconUrl
        }

        // The success effect runs before successDevId is assigned below.
        mView.itemSuccessEffect(currentDataInList)

        // 存储连接成功后的wifi信息
        saveWifiInfo(currentDataInList, deviceBean)

        // 取消该要添加设备的添加弹窗
        dismissCancelMatterDeviceDialog(currentDataInList)

        // successDevId is what the duplicate check above, the exit binding and editDeviceInfo use
        // to find this device.
        currentDataInList.successDevId = deviceBean.devId
        // 多模设备联网成功后，按需启动EZ扫描
        if (mSearchActiveViewModel.isNeedStartEzScan() &&
            currentDataInList.isMultiModeDevice() &&
            deviceBean.wifiEnableState != 1
        ) {
            // Reached only if the view model asks for EZ scan, the item is multi-mode and
            // wifiEnableState is not 1; startEZScan checks isNeedStartEzScan once more.
            startEZScan()
        }

        // 多模设备批量激活的继续逻辑
        if (currentDataInList.isMultiModeDevice()) {
            // A success from a running BLE_WIFI_BATCH session hands the remaining activatable
            // multi-mode items to that session and returns, skipping goNextDeviceActivate; if none
            // remain, control falls through to it.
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
                    // Both the per-presenter flag and the shared flag are set; preActive later
                    // reads the shared one to set the per-presenter one without a fresh success.
                    setFirstSuccess(true)
                    if (!isMultModeFirstActivateSuccess()) {
                        setMultModeFirstActivateSuccess(true)
                    }
                }
            }
        }

        // Reached for every success that was not handed to a running batch.
        goNextDeviceActivate()
    }

    private fun getFirstSuccess(): Boolean {
        return firstSuccess
    }

    /**
     * Only logs and stores the value; preActive and successLogic read it through getFirstSuccess.
     */
    fun setFirstSuccess(isFirstSuccess: Boolean) {
        logd("setFirstSuccess:$isFirstSuccess")
        firstSuccess = isFirstSuccess
    }

    /**
     * Returns false with no gateway bean, so ZIGBEE_SUB then falls back to SUB in realActiveDevice
     * and cannot be cancelled in cancelActiveDevice.
     */
    fun getGatewayIsSupportPlugPlay(): Boolean {
        if (mGatewayBean == null) {
            return false
        }
        // 网关子设备即插即用状态，2为开启即支持即插即用配网
        return mGatewayBean!!.zigBeeBleSubEnableStatus == 2
    }

    /**
     * Starts a single-BLE plus EZ scan with the page's SSID, password and token, skipping any the
     * view returns as null, and records a start event against the token.
     */
    private fun startEZScan() {
        if (!mSearchActiveViewModel.isNeedStartEzScan()) {
            logi("startEZScan isNeedStartEzScan:false")
            return
        }
        logi("startEZScan")
        mSearchActiveViewModel.startScan(
            ThingActivatorScanBuilder().apply {
                setContext(MicroContext.getApplication())
                mView.wifiName()?.let {
                    setSSid(it)
                }
                mView.wifiPassword()?.let { setPwd(it) }
                mView.token?.let { setToken(it) }
                setBlueScanDeviceTypeList(arrayListOf(ScanType.SINGLE))
                setScanTypeList(arrayListOf(ThingActivatorScanType.EZ))
                // 120000 ms gives a two-minute scan window.
                setMillisTimeOut(120000L)
            },
        )

        ThingActivatorEventPointsUploadKit.getInstance().searchResultPageStartEZ(mView.token)
    }

    /**
     * Marks failed items and picks a row effect per activeMode: LIGHTNING and SUB affect every
     * item of that mode, while MATTER_DISCOVERY and the default branch affect only the item whose
     * uniqueId equals id. Afterwards it advances the queue only if that item is found and no
     * longer addible, and starts EZ scan unless the error was Wi-Fi related.
     */
    internal fun failureDisplayLogic(
        errorCode: String?,
        activeMode: ThingDeviceActiveModeEnum,
        id: String?,
        isCanRetry: Boolean,
        msg: String?,
        errDesc: String? = null,
        limitBean: ThingDeviceActiveLimitBean? = null,
    ) {
        e("failureDisplayLogic ----- , errorcode = $errorCode,activeMode = $activeMode")
        // Set true only for the four Wi-Fi error codes in the default branch; it decides the EZ
        // scan at the end, so the LIGHTNING, MATTER_DISCOVERY and SUB branches always leave EZ
        // scan possible.
        var isWifiError = false
        // Default message for every branch; the SUB and default branches may replace it.
        var errorMessage = getString(R.string.thing_activator_add_device_timeout)
        when (activeMode) {
            // id is not used here: every lightning-capable item gets the error, not only the one
            // that failed.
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
                        // Its mode list is now MULT_BLE only, so later lookups by mode and
                        // first-mode cancels treat it as MULT_BLE; startActiveDevice reruns the
                        // Wi-Fi and queue checks for it.
                        mView.itemStartEffect(listOf(it))
                        startActiveDevice(it)
                    } else {
                        it.errorMsg = errorMessage
                        it.errorCode = errorCode
                        mView.itemFailureEffect((arrayListOf(it)))
                    }
                }
            }

            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                val data = getAllTypeDevice(activeMode)
                data.forEach {
                    if (TextUtils.equals(it.uniqueId, id)) {
                        // 取消该要添加设备的添加弹窗
                        dismissCancelMatterDeviceDialog(it)
                        it.errorCode = errorCode
                        // Matter items take their title from ErrorCodeMappingController rather
                        // than errorMessage; failureJump reads the same mapping for the dialog
                        // body.
                        it.errorMsg = ErrorCodeMappingController.getErrorInfoByCode(errorCode).errorTitle
                        mView.itemFailureEffect((arrayListOf(it)))
                    }
                }
            }

            ThingDeviceActiveModeEnum.SUB -> {
                // id is not used here either; all SUB-capable items fail together.
                val data = getAllTypeDevice(activeMode)

                // 如果错误码为子设备超限，那么就需要替换提示信息
                if (TextUtils.equals(
                        errorCode,
                        ThingDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode,
                    )
                ) {
                    // The gateway's name fills the format argument; with no gateway bean the
                    // argument is null.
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
                        ThingDeviceActiveErrorCode.DHCP_DISPATCH_FAIL.errorCode -> {
                            true
                        }

                        // 密码错误定制处理方式
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode -> {
                            // The password message is paired with clearWifiInfo, which forgets the
                            // entered Wi-Fi and cancels activatable devices waiting for it.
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
                            // This and the codes below set their own message but count as
                            // non-Wi-Fi errors, so EZ scan may still start afterwards.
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
                            // Same gateway-limit message as SUB_DEV_OVER_LIMIT in the SUB branch;
                            // errorContentAssembly also groups this code with that one.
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
                            // Only this code uses msg, and only when it is non-null.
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
                        TextUtils.equals(id, it.uniqueId)
                    }
                // Items whose uniqueId equals id; with no match the list is empty and the effect
                // below receives an empty list.
                failureList.forEach {
                    it.errorMsg = errorMessage
                    it.errorCode = errorCode
                    it.errorDesc = errDesc
                    // A limit bean fills successDevId and deviceName only where the item lacks
                    // them, so an existing value wins.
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
                // SIGMESH_SUB failures never get the retry effect, even when isCanRetry is true.
                if (isCanRetry && activeMode != ThingDeviceActiveModeEnum.SIGMESH_SUB) {
                    mView.itemRetryEffect(failureList)
                } else {
                    mView.itemFailureEffect(failureList)
                }
            }
        }

        // This lookup follows every branch; when no item has this id, control also takes the else
        // branch and no next device is started from here.
        val failureDevice = mView.allData.firstOrNull { TextUtils.equals(it.uniqueId, id) }
        logi("current failureDevice = $failureDevice")
        if (failureDevice != null && !failureDevice.isAddible()) {
            goNextDeviceActivate()
        } else {
            logi("current device is Addible!")
        }

        // 非WiFi错误码时，按需启动EZ扫描
        if (!isWifiError) {
            // Reached for non-Wi-Fi errors only; for example NOT_FOUND_ROUTER skips EZ scan while
            // DEVICE_ALREADY_BIND may start it.
            if (mSearchActiveViewModel.isNeedStartEzScan()) {
                logi("no Wifi ErrorCode and isNeedStartEzScan")
                startEZScan()
            }
        }
    }

    /**
     * 添加设备失败
     */
    fun failureJump(bean: ThingDisplayActiveBean) {
        // DEVICE_ALREADY_BIND shows its own dialog instead of the error details.
        if(bean.errorCode == "DEVICE_ALREADY_BIND") {
            showDevAlreadyBindTip(bean)
            return;
        }
        // An empty errorMsg falls back to the timeout text.
        var errorTitle = if (TextUtils.isEmpty(bean.errorMsg)) getString(R.string.thing_activator_add_device_timeout) else bean.errorMsg
        val errorStringBuilder = StringBuilder()
        // Matter items replace the title and add one bullet line per mapped content resource; all
        // other items get their body from errorContentAssembly.
        if (bean.isMatterDevice) {
            val info: ErrorInfoBean = ErrorCodeMappingController.getErrorInfoByCode(bean.errorCode)
            errorTitle = info.errorTitle
            info.errorContents?.let {
                for (bean in it) {
                    errorStringBuilder.append("\n").append("·")
                        .append(getString(bean.contentRes))
                }
            }
        } else {
            errorContentAssembly(bean, errorStringBuilder)
        }

        // A single confirm button with no listener, so it only closes the dialog.
        ThingCommonDialog.Builder(mContext)
            .setTitle(errorTitle)
            .setMessageGravity(Gravity.START)
            .setMessage(errorStringBuilder.toString())
            .setPositiveButton(
                mContext.getString(R.string.thing_alert_confirm),
            )
            .setDismissOnTouchOutside(true)
            .show()
    }

    /**
     * devForUnBind holds items that have neither succeeded nor failed. With none left the first
     * message is shown; otherwise the second message and a different cancel label. The positive
     * button hands the item and this presenter to ShowDevAlreadyBindTipListener.
     */
    private fun showDevAlreadyBindTip(bean: ThingDisplayActiveBean) {
        val stringBuilder = StringBuilder()
        val devListForConfig: MutableList<ThingDisplayActiveBean> = mView.getAllData()
        val devForUnBind =
            devListForConfig.filter { !(it.isActiveSuccess || it.deviceState == ThingDeviceStateEnum.DEVICE_FAIL_STATE) }
        var buttonContent =
            getString(R.string.submit)
        var cancelContent =
            getString(R.string.cancel)
        if(devForUnBind.isEmpty()){
            stringBuilder.append(
                getString(R.string.thing_activator_pairing_unbind_alert_message1)
            )
        }else{
            stringBuilder.append(
                getString(R.string.thing_activator_pairing_unbind_alert_message2)
            )
            cancelContent =
                getString(R.string.config_nearby_back_alert_no)
        }
        ThingCommonDialog.Builder(mContext)
            .setTitle(getString(R.string.config_fail_feedback))
            .setMessageGravity(Gravity.START)
            .setMessage(stringBuilder.toString())
            .setPositiveButton(
                buttonContent,
                ShowDevAlreadyBindTipListener(bean, this),
            )
            .setNegativeButton(
                cancelContent,
            )
            .setDismissOnTouchOutside(true)
            .show()
    }

    /**
     * Specific codes are checked first, then errorDesc, then a generic checklist, so errorDesc
     * appears only for codes not listed here. For example NOT_FOUND_ROUTER yields the
     * troubleshooting header, a colon and two bullet lines, while WIFI_PASSWORD_ERROR leaves the
     * body empty.
     */
    private fun errorContentAssembly(bean: ThingDisplayActiveBean, stringBuilder: StringBuilder) {
        if (bean.errorCode == "207026" || bean.errorCode == ThingDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode) {
            stringBuilder.append(getString(R.string.thing_activator_pair_zigbee_limit_message))
        }  else if (bean.errorCode == ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode) {
            // 密码错误时不追加内容
        } else if(bean.errorCode == ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode) {
            stringBuilder.append(mContext.getString(R.string.thing_activator_add_after_troubleshotting)).append(":")
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_wifi_name_correct))
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_wifi_signal_strength))
        } else if (bean.errorCode == ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode) {
            stringBuilder.append(mContext.getString(R.string.thing_activator_add_after_troubleshotting)).append(":")
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_connect_external_network))
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_wifi_unobstructed))
        } else if (bean.errorCode == "GUEST_NOT_SUPPORT_STRONG_BIND") {
            stringBuilder.append(mContext.getString(R.string.thing_activator_pair_complete_account_message))
        } else if (bean.errorCode == "device_double_scan_check_failure") {
            stringBuilder.append(mContext.getString(R.string.thing_activator_add_after_troubleshotting)).append(":")
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_device_powered_on))
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_device_nearby))
        } else if (!TextUtils.isEmpty(bean.errorDesc)) {
            stringBuilder.append(bean.errorDesc)
        } else {
            stringBuilder.append(mContext.getString(R.string.thing_activator_add_after_troubleshotting)).append(":")
                .append("\n").append("·")
                .append(mContext.getString(R.string.thing_activator_pair_timeout_check_network))
                .append("\n").append("·").append(mContext.getString(R.string.thing_activator_check_device_nearby))
                .append("\n").append("·")
                .append(mContext.getString(R.string.thing_activator_check_device_powered_on))
        }
    }

    /**
     * 缓存wifi
     */
    private fun saveWifiInfo(bean: ThingDisplayActiveBean, scanBean: DeviceBean) {
        // Caches the entered password under THING_WIFI_PASSWD plus the SSID, only for items that
        // need Wi-Fi; preActive reads this key when deciding the batch start. Multi-mode items are
        // cached only when wifiEnableState is not 1.
        if (bean.isNeedWifiDevice) {
            if (bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)) {
                //多模设备 wifiEnableState 不为1时才缓存
                if (scanBean.wifiEnableState != 1) {
                    ThingSecurityPreferenceGlobalUtil.set(
                        "THING_WIFI_PASSWD" + mView.wifiName(),
                        mView.wifiPassword()
                    )
                }
            } else {
                ThingSecurityPreferenceGlobalUtil.set(
                    "THING_WIFI_PASSWD" + mView.wifiName(),
                    mView.wifiPassword()
                )
            }
        }
    }

    /**
     * 清空缓存中的wifi
     */
    private fun clearWifiInfo(){
        // Forgets the page's Wi-Fi, resets isShowedWifiInput and cancels activatable items that
        // need Wi-Fi. After the user clicked skip, multi-mode items are spared because they can
        // continue without Wi-Fi.
        isShowedWifiInput = false
        mView.resetWifiInfo()
        val allData: MutableList<ThingDisplayActiveBean> = mView.getAllAvailableData()
        var bleWeakNetworkDevices =
            allData.filter { it.isActivatable && it.isNeedWifiDevice}
        if(mView.isClickSkip()){
            bleWeakNetworkDevices = bleWeakNetworkDevices.filter {
                (!it.isSupport(
                    ThingDeviceActiveModeEnum.MULT_MODE
                ))
            }
        }
        mView.itemCancelEffect(
            bleWeakNetworkDevices
        )
    }

    /**
     * Finds the listed item for a success event, with rules that depend on mode; a null mode, as
     * from MQTT, uses the default rules. Returns null when nothing matches.
     */
    private fun getCurrentDataInList(
        event: DeviceBean,
        mode: ThingDeviceActiveModeEnum?,
    ): ThingDisplayActiveBean? {
        when (mode) {
            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                val devListForMatter = getAllTypeDevice(ThingDeviceActiveModeEnum.MATTER_DISCOVERY)
                for (itemData in devListForMatter) {
                    if (TextUtils.equals(event.uuid, itemData.uniqueId)) {
                        return itemData
                    }
                }
            }

            ThingDeviceActiveModeEnum.SUB -> {
                val devListSub = getAllTypeDevice(ThingDeviceActiveModeEnum.SUB)
                for (itemData in devListSub) {
                    d("SUB , deviceNodeId = " + event.uuid + ",itemData uniqueId = " + itemData.uniqueId)
                    // A SUB event matches by uuid or devId; failing that, ZIGBEE_SUB items are
                    // tried by nodeId, which covers ZIGBEE_SUB items that realActiveDevice ran as
                    // SUB.
                    if (TextUtils.equals(event.uuid, itemData.uniqueId) || TextUtils.equals(
                            event.devId,
                            itemData.uniqueId
                        )
                    ) {
                        return itemData
                    }
                }
                val devListZigBeeSub = getAllTypeDevice(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
                for (itemData in devListZigBeeSub) {
                    d("ZIGBEE_SUB , deviceNodeId = " + event.nodeId + ",itemData uniqueId = " + itemData.uniqueId)
                    if (TextUtils.equals(event.nodeId, itemData.uniqueId)) {
                        return itemData
                    }
                }
            }

            ThingDeviceActiveModeEnum.DIRECT -> {
                val devList = getAllTypeDevice(ThingDeviceActiveModeEnum.DIRECT)
                for (itemData in devList) {
                    if (TextUtils.equals(event.uuid, itemData.uniqueId) || TextUtils.equals(
                            event.devId,
                            itemData.uniqueId
                        )
                    ) {
                        return itemData
                    }
                }
            }
            // BY_SERVICE ignores the event's ids and returns the first item of that mode that is
            // activating.
            ThingDeviceActiveModeEnum.BY_SERVICE -> {
                val devList = getAllTypeDevice(ThingDeviceActiveModeEnum.BY_SERVICE)
                for (itemData in devList) {
                    if (itemData.isActiving) {
                        return itemData
                    }
                }
            }
            else -> {
                // 下面做特殊处理，适配sig mesh
                val devListAll = mView.getAllData()
                // Mesh devices without Wi-Fi are matched by event mac against the scan bean's
                // uniqueId, ZigBee sub devices by nodeId, and all others by uuid.
                if (event.isBlueMesh && !event.isBlueMeshWifi || event.isSigMesh && !event.isSigMeshWifi) {
                    for (itemData in devListAll) {
                        if (TextUtils.equals(event.mac, itemData.scanDeviceBean.uniqueId)) {
                            d("isSigmeshSub , uniqueId = " + itemData.scanDeviceBean.uniqueId)
                            return itemData
                        } else {
                            d("isSigmeshSub, not find in current list data !!!")
                        }
                    }
                } else if (event.isZigBeeSubDev) {
                    for (itemData in devListAll) {
                        d("isZigBeeSubDev , deviceNodeId = " + event.nodeId + ",itemData uniqueId = " + itemData.uniqueId)
                        if (TextUtils.equals(event.nodeId, itemData.uniqueId)) {
                            return itemData
                        }
                    }
                } else {
                    for (itemData in devListAll) {
                        if (TextUtils.equals(event.uuid, itemData.uniqueId)) {
                            return itemData
                        }
                    }
                }
            }
        }
        // A null result makes successLogic build a new item from the DeviceBean.
        return null
    }


    private fun getAllTypeDevice(mode: ThingDeviceActiveModeEnum): List<ThingDisplayActiveBean> {
        // Filters mView.getAllData by isSupport(mode) with no state filter; callers add state
        // checks where they need them.
        val list = mView.getAllData()
        return list.filter { it.isSupport(mode) }.toList()
    }

    /**
     * 关闭页面逻辑
     */
    fun onClickClosePage(){
        /**
         * 如果还有未失败的设备，需要提示，否则直接关闭页面
         */
        val hasUndoDevice =
            mView.getAllData().filter { it.deviceState != ThingDeviceStateEnum.DEVICE_FAIL_STATE }
        // Any item not in the fail state, succeeded ones included, triggers the exit confirmation;
        // otherwise the page closes at once without opening a panel.
        if(hasUndoDevice.isNotEmpty()){
            // The positive button carries the exit-cancel label and has no listener, so it only
            // dismisses; the negative button carries the confirm label and closes without opening
            // a panel.
            ThingCommonDialog.Builder(mContext)
                .setTitle(getString(R.string.thing_activator_pair_exit_alert_title))
                .setPositiveButton(
                    getString(R.string.thing_activator_pair_exit_alert_cancel),
                )
                .setNegativeButton(
                    getString(R.string.thing_activator_pair_exit_alert_confirm),
                    object : IThingCommonDialog.OnClickListener {
                        override fun onClick(dialog: IThingCommonDialog, which: Int) {
                            closePage(needOpenPanel = false)
                            dialog.dismiss()
                        }
                    }
                )
                .setDismissOnTouchOutside(false)
                .setDoubleButtonsOrientation(LinearLayout.VERTICAL)
                .setDialogType(1)
                .setShowCloseButton(false)
                .show()
        }else{
            closePage(needOpenPanel = false)
        }
    }

    /**
     * 完成按钮
     */
    fun onClickDoneLogic(){
        // Done closes with needOpenPanel true, unlike the close button.
        closePage()
    }

    /**
     * 绑定家庭设备信息后执行退出逻辑
     */
    internal fun closePage(needOpenPanel: Boolean = true){
        // Exit goes through bindHomeDevInfo first, so room and home-card binding end, in success
        // or failure, before devices are reset and the page finishes.
        bindHomeDevInfo {
            handleExitLogic(needOpenPanel)
        }
    }

    /**
     * Binds the given device ids to the current room id. The callback also runs after an error,
     * following a failure toast, so a failed bind does not block the exit flow.
     */
    private fun bindSuccessDevList2SubSpace(
        succeedDevListNoRoomList: List<String>,
        callback: (() -> Unit)?
    ) {
        SDKOperateManager.addDeviceListToSubRelation(
            ActivatorContext.mCurrentRoomId,
            succeedDevListNoRoomList,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ThingToast.show(
                        mContext,
                        "${mContext.getString(R.string.fail)} $error"
                    )
                    callback?.invoke()
                }

                override fun onSuccess() {
                    callback?.invoke()
                }
            }
        )
    }

    private fun addDevCardToHomePage(callback: () -> Unit) {
        // A snapshot of the ticked devices; like the room step, the callback runs on error as well
        // as success.
        val homeParams = mDeviceIsAddHomeSet.toList()
        val homeCallBack = object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ThingToast.show(
                    mContext,
                    "${mContext.getString(R.string.fail)} $error"
                )
                callback()
            }

            override fun onSuccess() {
                callback()
            }
        }
        addDevListCardToHomePage(homeParams, homeCallBack)
    }

    private fun bindHomeDevInfo(callback: () -> Unit) {
        // Both flags start true so a step that is never started counts as done. Whichever started
        // step finishes last after setup hides the loading view and calls callback; steps that
        // finish during setup leave that to the final check.
        var isRoomDevOperationFinish = true
        var isAddCardHomeOperationFinish = true
        var isStartingOperations = true
        // The zigbeeInstallCode source binds only the first succeeded device, and only into its
        // predefined gateway space through bindDevIntoSubSpace; the current-room step below is
        // skipped in that case.
        if (TextUtils.equals(
                mSearchActiveViewModel.sourceFrom,
                "zigbeeInstallCode"
            )
        ) {
            val successData = mView.getSuccessData()
            if (successData.isNotEmpty()) {
                ProgressUtils.showLoadingViewFullPage(mContext)
                isRoomDevOperationFinish = false
                val devId = successData.first().successDevId!!
                bindDevIntoSubSpace(devId) {
                    isRoomDevOperationFinish = true
                    if (isAddCardHomeOperationFinish && !isStartingOperations) {
                        ProgressUtils.hideLoadingViewFullPage()
                        callback()
                    }
                }
            }
        } else {
            // With a current room, succeeded devices with no relation edited in the dialog are
            // bound to it. For example success ids [a, b] with a in mDeviceRelationMap bind only
            // [b].
            if (ActivatorContext.mCurrentRoomId > 0) {
                val succeedDevListNoRoomList = mView.getSuccessData().filter {
                    mDeviceRelationMap[it.successDevId] == null && it.successDevId != null
                }.map {
                    it.successDevId ?: ""
                }
                if (succeedDevListNoRoomList.isNotEmpty()) {
                    isRoomDevOperationFinish = false
                    ProgressUtils.showLoadingViewFullPage(mContext)
                    bindSuccessDevList2SubSpace(succeedDevListNoRoomList) {
                        isRoomDevOperationFinish = true
                        if (isAddCardHomeOperationFinish && !isStartingOperations) {
                            ProgressUtils.hideLoadingViewFullPage()
                            callback()
                        }
                    }
                }
            }
        }

        // Home cards are added only when the category home is on and at least one device was
        // ticked in the edit dialog.
        if (isOpenDiyHome) {
            if (mDeviceIsAddHomeSet.isNotEmpty()) {
                isAddCardHomeOperationFinish = false
                ProgressUtils.showLoadingViewFullPage(mContext)
                addDevCardToHomePage {
                    isAddCardHomeOperationFinish = true
                    if (isRoomDevOperationFinish && !isStartingOperations) {
                        ProgressUtils.hideLoadingViewFullPage()
                        callback()
                    }
                }
            }
        }
        isStartingOperations = false
        // Nothing is still running, so continue right away
        if (isRoomDevOperationFinish && isAddCardHomeOperationFinish) {
            ProgressUtils.hideLoadingViewFullPage()
            callback()
        }
    }

    /**
     * Runs after binding: resets devices that are addible yet already active, may send a guest to
     * complete account details, then either auto-binds sub devices to a gateway or finishes.
     */
    private fun handleExitLogic(isOpenPanel: Boolean) {
        val alreadyActiveList = mView.getAllAvailableData()
            .filter { it.isAddible }
            .filter { it.isAlreadyActiveSuccess }

        // SUB items are removed one by one through removeSubDevice; the others are reset together
        // as one list of uniqueIds below.
        alreadyActiveList
            .filter { it.isSupport(ThingDeviceActiveModeEnum.SUB) }
            .forEach {
                d("sub device reset ： ${it.scanDeviceBean.name}")
                ThingActivatorCoreKit.getActiveManager()
                    .removeSubDevice(it.scanDeviceBean)
            }

        // 最后再重置非子设备
        alreadyActiveList
            .filter { !it.isSupport(ThingDeviceActiveModeEnum.SUB) }
            .map { it.scanDeviceBean.uniqueId }.toList().apply {
                // The non-sub reset runs only when the view has a token.
                if (!TextUtils.isEmpty(mView.getToken())) {
                    ThingActivatorCoreKit.getActiveManager()
                        .resetDeviceList(listOf(mView.getToken()!!), this)
                }
            }

        // A guest whose list holds a strong-bind or already-bound error is sent to
        // complete_user_information and the page finishes without a panel, skipping auto-bind.
        if (SDKOperateManager.isTourist()) {
            if (mView.getAllData().filter {
                it.errorCode == "GUEST_NOT_SUPPORT_STRONG_BIND" ||
                it.errorCode == "DEVICE_ALREADY_BIND"
            }.isNotEmpty()) {
                UrlRouter.execute(
                    UrlRouter.makeBuilder(
                        mContext,
                        "complete_user_information"
                    )
                )
                finishActivity(false)
                return
            }
        }

        //自动绑定子设备
        if (isAutoBindSubDevice2Gateway()) {
            // The loading view stays up until finishActivity hides it at the end of the flow
            // below.
            ProgressUtils.showLoadingViewFullPage(mContext)
            val deviceList = SDKOperateManager.getDeviceList()
            //全部子设备
            val allSubDeviceList = deviceList.filter {
                (it.isSigMesh || it.isBeacon) && TextUtils.isEmpty(it.parentDevId) && it.protocolAttribute <= 0
            }.map { it.devId }.toList()
            // allSubDeviceList covers sigmesh or beacon devices with no parent and
            // protocolAttribute at most 0, taken from the whole device list rather than only this
            // session's successes.
            logi("all sub device list = $allSubDeviceList")

            //仅单蓝牙子设备
            val singleBleSubDeviceList = deviceList.filter { isSubBleDevice(it) }.map { it.devId }.toList()
            // Single-BLE sub devices as judged by isSubBleDevice; any of these forces the mini
            // program route below.
            logi("single ble sub device list = $singleBleSubDeviceList")

            if (allSubDeviceList.isEmpty() && singleBleSubDeviceList.isEmpty()) {
                //本地没有子设备直接退出即可
                finishActivity(isOpenPanel)
                return
            }

            // A failure inside the coroutine, such as getMiniProgramPath resuming with an
            // exception, ends in finishing the page with isOpenPanel.
            autoBindLogicScope.launch(CoroutineExceptionHandler { _, _ ->
                finishActivity(isOpenPanel)
            }) {
                val supportAutoBindGatewayList = getSupportAutoBindGatewayList()
                if (supportAutoBindGatewayList.isNullOrEmpty()) {
                    // 无可绑定的网关，结束本页面
                    finishActivity(isOpenPanel)
                    return@launch
                }
                // Only one gateway with mesh or beacon subs is bound here; otherwise the mini
                // program takes over and the page finishes without a panel. For example one
                // gateway with subMaximum.blu 10 and 3 mesh subs goes to autoBind, while 12 subs
                // go to the mini program.
                if (singleBleSubDeviceList.isNotEmpty() || supportAutoBindGatewayList.size > 1) {
                    //仅单蓝牙子设备，或者网关有多个，打开小程序，结束本页面
                    val path = getMiniProgramPath()
                    UrlRouter.execute(mContext, path)
                    finishActivity(false)
                    return@launch
                }
                // The list holds exactly one gateway at this point.
                supportAutoBindGatewayList.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                    if (subMaximum.blu >= allSubDeviceList.size) {
                        autoBind(
                            gwId = gwId,
                            subDevIds = allSubDeviceList,
                            isOpenPanel = isOpenPanel
                        )
                    } else {
                        //子设备数量超过网关上限，则小程序配网自动绑定，结束本页面
                        val miniProgramPath = getMiniProgramPath()
                        UrlRouter.execute(mContext, miniProgramPath)
                        finishActivity(false)
                    }
                }
            }
        } else {
            finishActivity(isOpenPanel)
        }
    }

    /**
     * Both server outcomes finish the page with the same isOpenPanel; the result value is only
     * logged.
     */
    private fun autoBind(gwId: String, subDevIds: List<String>, isOpenPanel: Boolean) {
        logi("autoBind : gwId = $gwId,subDevIds = $subDevIds")
        ThingActivatorCoreKit.getCommonBizOpt().apply {
            autoBindSubDevice2Gateway(
                gwId,
                subDevIds,
                object : Business.ResultListener<Boolean> {
                    override fun onFailure(
                        bizResponse: BusinessResponse?,
                        bizResult: Boolean?,
                        apiName: String?
                    ) {
                        "autoBindSubDevice2Gateway fail !!".loge()
                        finishActivity(isOpenPanel)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        bizResult: Boolean?,
                        apiName: String?
                    ) {
                        ("autoBindSubDevice2Gateway onSuccess !!" + bizResult).loge()
                        finishActivity(isOpenPanel)
                    }
                },
            )
        }
    }

    /**
     * Accepts a device only if it is single BLE, has no parent, protocolAttribute at most 0, is
     * not shared and bit 8 of devAttribute is clear. A non-empty hex bluetoothCapability then
     * rejects it when bits 11-12 equal 2, bit 4 is set or bit 9 is set; finally bit 5 of
     * baseAttribute must be clear. For example capability 1000 parses to 0x1000, which shifted
     * right 11 and masked with 3 gives 2, so it is rejected.
     */
    private fun isSubBleDevice(deviceBean: DeviceBean): Boolean {
        return if (deviceBean.isSingleBle && TextUtils.isEmpty(deviceBean.getParentDevId()) && deviceBean.protocolAttribute <= 0 && !deviceBean.isShare && deviceBean.devAttribute.shr(8).and(
                1) == 0L) {
            val deviceBizPropBean = deviceBean.deviceBizPropBean
            if (deviceBizPropBean != null && !TextUtils.isEmpty(deviceBizPropBean.bluetoothCapability)) {
                val bluetoothCapability = deviceBizPropBean.bluetoothCapability
                if (bluetoothCapability.toLong(16).shr(11).and(3) == 2L) {
                    return false
                } else if (bluetoothCapability.toLong(16).shr(4).and(1) != 0L) {
                    return false
                } else if (bluetoothCapability.toLong(16).shr(9).and(1) != 0L) {
                    return false
                }
            }
            deviceBean.baseAttribute.shr(5).and(1) == 0L
        } else {
            false
        }
    }

    /**
     * Decides whether exit tries auto-binding: the is_gateway_binding_after_activate pack config,
     * defaulting to the bundled bool resource, must be on, the page must have success items, and
     * this session's succeeded devices must include a gateway with mesh or beacon config or a sub
     * device of the kinds handleExitLogic binds.
     */
    private fun isAutoBindSubDevice2Gateway(): Boolean {
        val configItem = PackConfig.getBoolean(
            "is_gateway_binding_after_activate",
            ThingSdk.getApplication().getResources()
                .getBoolean(com.calverex.smart.activator.search.result.R.bool.is_gateway_binding_after_activate)
        )
        if (!configItem) {
            logi("dynmic switch is_gateway_binding_after_activate is false!!!")
            return false
        }
        val activatedList = mView.getSuccessData().map { it.successDevId }
        // activatedList counts success items even when their successDevId is null.
        if (activatedList.isEmpty()){
            logw("autoBindSubDevice2Gateway --- successIds is null")
            return false
        }
        // Keeps entries that are sigmesh or beacon with no parent and protocolAttribute at most 0,
        // or that pass isSubBleDevice.
        val activatedDeviceInfoMap = mSearchActiveViewModel.successDeviceBeanMap.filter {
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
        return currentGatewayList.isNotEmpty() || currentSubDeviceList.isNotEmpty()
    }

    /**
     * Wraps the callback as a suspend call: success resumes with the path, failure throws a
     * RuntimeException carrying the error code, which the launch handler in handleExitLogic
     * catches.
     */
    private suspend fun getMiniProgramPath(): String? = suspendCoroutine {
            continuation -> ThingActivatorCoreKit.getCommonBizOpt().getManualBindMiniProgramPath(object : Business.ResultListener<String> {

        override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
            continuation.resumeWithException(RuntimeException(bizResponse?.errorCode))
        }

        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
            continuation.resume(bizResult)
        }
    })}

    /**
     * Collects devices that have sigmesh or beacon config and are cloud online, then asks the
     * server for their gateway properties. The filter negates "neither config, or offline": an
     * offline sigmesh gateway gives false or true, which is true, negated to false, so it is left
     * out. No candidates and a server failure both resume with null.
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
        // The predefined relation comes from preBindSubDevIntoGwSpace; a relation set through
        // editRoomRelation makes the mDeviceRelationMap entry non-null and stops the move.
        val preDefaultSubSpaceBean = mPreDefaultDeviceRelationMap[devId]
        val isCurrentInDefaultSubSpace = mDeviceRelationMap[devId] == null
        // A device is moved only if it had a predefined sub-space and has no relation yet. On
        // error, onSuccess is still invoked so the flow is not blocked.
        if (null != preDefaultSubSpaceBean && isCurrentInDefaultSubSpace) {
            SDKOperateManager.addDevice2SubRelation(
                preDefaultSubSpaceBean.bean.id, devId,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        logw("addDevice2SubRelation error: code -> $code, error -> $error ")
                        onSuccess?.invoke()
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

    /**
     * Hides any loading view, hands the succeeded items and panel flag to SearchResultManager, and
     * refreshes room data only if the edit dialog recorded a relation.
     */
    fun finishActivity(isOpenPanel:Boolean) {
        ProgressUtils.hideLoadingViewFullPage()
        SearchResultManager.finishActiveLogic(mContext,mView.getSuccessData(), isOpenPanel)
        if (mDeviceRelationMap.isNotEmpty()) {
            ThingDeviceActivatorImpl.refreshRoomData()
        }
    }

    /**
     * 取消处理中设备的配网状态
     */
    private fun cancelProcessingView() {
        // 所有设备
        val cancelDeviceList =
            mView.getAllData().filter { it.deviceState == ThingDeviceStateEnum.DEVICE_PROCESSING_STATE }
        if (cancelDeviceList.isEmpty()) return
        mView.itemCancelEffect(cancelDeviceList)
    }

    /**
     * 取消进行中的配网
     */
    fun onDestroy() {
        // The auto-bind coroutine is cancelled first so a pending gateway lookup stops, then every
        // activation; the mesh listener and handler are released last.
        autoBindLogicScope.cancel()
        mSearchActiveViewModel.cancelAllActive()
        mIThingBlueMeshDevice?.unRegisterMeshDevListener()
        dismissHandler?.removeCallbacksAndMessages(null)
        dismissHandler = null
        mIThingBlueMeshDevice = null
    }

    /**
     * 有 WIFI 信息
     */
    fun hasWifiInfo(): Boolean {
        // Only the SSID is checked; an empty password still counts as having Wi-Fi info.
        return !TextUtils.isEmpty(mView.wifiName())
    }

    /**
     * 继续配网
     */
    fun resumeActiveDevice(bean: ThingDisplayActiveBean,builder: ThingResumeActiveBuilder) {
        // Resumes a paused single device under its first supported mode, showing the processing
        // effect with the item's own timeout before the resume call.
        logd("  resumeActiveDevice: $bean")
        val deviceBean = bean.scanDeviceBean
        val activeMode =
            deviceBean.supprotActivatorTypeList[0] as ThingDeviceActiveModeEnum
        mView.itemProcessEffect(arrayListOf(bean), bean.timeOut)
        mSearchActiveViewModel.resumeActive(activeMode, builder)
    }

    /**
     * 继续配网
     *
     */
    fun resumeActiveDevices(activeMode: ThingDeviceActiveModeEnum,builder: ThingResumeActiveBuilder) {
        // Sends a resume without any row effect; callers show processing themselves.
        mSearchActiveViewModel.resumeActive(activeMode, builder)
    }

    /**
     * 取消继续配网
     */
    fun cancelResumeActiveDevice(bean: ThingDisplayActiveBean) {
        // Turns a stage-2 pause into a row result before cancelling: the pause status, as a
        // string, is matched against three Wi-Fi error codes to pick the message and becomes
        // errorCode; status 3 shows retry, any other status shows failure. Without a stage-2 pause
        // the row is left as it is. Either way the session for the item's first mode is cancelled,
        // the pause state cleared and the queue advanced.
        logd("pause cancelResumeActiveDevice:${bean.deviceState}")
        val pauseStateBeanLiveData = mSearchActiveViewModel.mActivePauseState
        val iActivatorPauseStateBean = pauseStateBeanLiveData.value
        if (iActivatorPauseStateBean == null || iActivatorPauseStateBean.configStage != 2) {
        } else {
            val status = pauseStateBeanLiveData.value?.status
            if (status.toString() == ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_not_find_wifi)
            } else if (status.toString() == ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_wifi_password_error)
            } else if (status.toString() == ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode) {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.config_ble_wifi_connot_connect_router)
            } else {
                bean.errorMsg = getString(com.calverex.smart.activator.search.result.R.string.thing_activator_add_device_timeout)
            }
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
        // Clearing the pause state also keeps restartActiveNeedWifiDevice from treating this
        // device as paused again.
        mSearchActiveViewModel.mActivePauseState.value = null
        goNextDeviceActivate()
    }

    private fun showCancelMatterDeviceDialog(bean: ThingDisplayActiveBean) {
        if (mMatterCancelDialogPair == null) {
            // create() builds the dialog without showing it; it is kept with the item's uniqueId
            // so dismissCancelMatterDeviceDialog can close it when that item succeeds or fails.
            // Confirm closes it and runs cancelResumeActiveDevice; Cancel only closes it.
            val mThingCommonDialog = ThingCommonDialog.Builder(mContext)
                .setTitle(getString(com.calverex.smart.activator.search.result.R.string.thing_activator_check_cancel_active))
                .setMessageGravity(Gravity.START)
                .setMessage(getString(com.calverex.smart.activator.search.result.R.string.thing_activator_check_cancel_active_message))
                .setPositiveButton(
                    getString(com.calverex.smart.activator.search.result.R.string.Confirm),
                    object :IThingCommonDialog.OnClickListener{
                        override fun onClick(dialog: IThingCommonDialog, which: Int) {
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

    /**
     * Dismisses only for a Matter item whose uniqueId matches the stored pair, then drops the pair
     * so the next show builds a fresh dialog.
     */
    fun dismissCancelMatterDeviceDialog(bean: ThingDisplayActiveBean) {
        if (bean.isMatterDevice() && mMatterCancelDialogPair != null) {
            if (TextUtils.equals(bean.uniqueId, mMatterCancelDialogPair!!.first)) {
                val dialog = mMatterCancelDialogPair?.second
                if (dialog != null) {
                    dialog.dismiss()
                    mMatterCancelDialogPair = null
                }
            }
        }
    }

    /**
     * Cancels by mode, with LIGHTNING taking priority when supported. Group modes ask for
     * confirmation when more than one item is affected; SUB, and ZIGBEE_SUB without plug-and-play,
     * cannot be cancelled and return before goNextDeviceActivate.
     */
    fun cancelActiveDevice(bean: ThingDisplayActiveBean) {
        val activeMode = bean.scanDeviceBean.supprotActivatorTypeList[0]
        logi(" ---- cancelActiveDevice : activeMode = $activeMode ")

        // 当设备支持多种配网模式时，优先使用闪联的方式取消配网
        var tempMode = activeMode
        if (bean.scanDeviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.LIGHTNING)) {
            tempMode = ThingDeviceActiveModeEnum.LIGHTNING
        }

        when (tempMode) {
            ThingDeviceActiveModeEnum.LIGHTNING -> {
                d("lightning devices cancel click : ${bean.deviceName}")
                val lightningDevices: List<ThingDisplayActiveBean> = getAllTypeDevice(tempMode)
                // Every lightning-capable item is counted, whatever its state.
                if (lightningDevices.size > 1) {
                    // 至少取消2个设备
                    showMeshCancelDialog(bean.deviceName, lightningDevices, tempMode)
                } else {
                    mView.itemCancelEffect(lightningDevices)
                    mSearchActiveViewModel.cancelActive(tempMode)
                }
            }
            ThingDeviceActiveModeEnum.ZIGBEE_SUB -> {
                val isSupport = getGatewayIsSupportPlugPlay()
                if (isSupport){
                    mView.itemCancelEffect(arrayListOf(bean))
                    mSearchActiveViewModel.cancelActive(tempMode)
                }else{
                    d("zigbee by sub devices cannot cancel active !")
                    return
                }

            }
            ThingDeviceActiveModeEnum.SUB -> {
                d("sub devices cannot cancel active !")
                return
            }
            ThingDeviceActiveModeEnum.SIGMESH_SUB -> {
                val subDevices: List<ThingDisplayActiveBean> = getAllTypeDevice(tempMode)
                val deviceList = subDevices.filter { subDevice ->
                    subDevice.isActivatable || subDevice.isActiving
                }
                logi("SIGMESH_SUB deviceList = $deviceList", "Business")
                // Only activatable or activating sigmesh items count, so one activating item plus
                // one waiting item already asks for confirmation.
                if (deviceList!!.size > 1) {
                    // 至少取消2个设备
                    showMeshCancelDialog(bean.deviceName, deviceList, tempMode)
                } else {
                    if (bean.isActiving) {//正在配网的设备才走取消配网流程
                        mSearchActiveViewModel.cancelActive(tempMode)
                    }
                    mView.itemCancelEffect(deviceList)
                }
            }
            ThingDeviceActiveModeEnum.MESH_SUB -> {
                if (bean.isActivatable){//可配网的设备
                    //这种设备不进入取消配网过程，直接把UI变成未配网状态
                    mView.itemCancelEffect(listOf(bean))
                    return
                }

                // 获取同一配网模式的设备
                val subDevices: List<ThingDisplayActiveBean> = getAllTypeDevice(tempMode)
                val deviceList = subDevices.filter { subDevice -> subDevice.isActiving }
                if (deviceList.size > 1) {
                    // 至少取消2个设备
                    showMeshCancelDialog(bean.deviceName, deviceList, tempMode)
                } else {
                    mView.itemCancelEffect(deviceList)
                    mSearchActiveViewModel.cancelActive(tempMode)
                }
            }
            // Matter cancellation goes through the confirmation dialog, while the queue advances
            // right away below.
            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                showCancelMatterDeviceDialog(bean)
            }
            // Beacon passes the item's uniqueId along with the cancel.
            ThingDeviceActiveModeEnum.BEACON -> {
                if(bean.isActiving){
                    mSearchActiveViewModel.cancelActive(tempMode,bean.uniqueId)
                }
                mView.itemCancelEffect(listOf(bean))
            }
            ThingDeviceActiveModeEnum.BLE_WIFI, ThingDeviceActiveModeEnum.MULT_MODE -> {
                //取消单个设备
                if(bean.isActiving){
                    logi("cancelActiveDevice: BLE_WIFI And MULT_MODE cancelActivate: ${bean.uniqueId}")
                    //如果在批量配网中
                    if(mSearchActiveViewModel.isMutilModeBatchActiving()){
                        // During a multi-mode batch the item is cancelled by uniqueId within
                        // BLE_WIFI_BATCH rather than under its own mode.
                        mSearchActiveViewModel.cancelActive(ThingDeviceActiveModeEnum.BLE_WIFI_BATCH, bean.uniqueId)
                    }else{
                        mSearchActiveViewModel.cancelActive(tempMode)
                    }
                }
                mView.itemCancelEffect(arrayListOf(bean))

                if(mSearchActiveViewModel.isNeedStartEzScan()){

                    /**
                     * 筛选出可配网和配网中的设备
                     */
                    val deviceList: List<ThingDisplayActiveBean> =
                        getAllTypeDevice(tempMode).filter { subDevice -> subDevice.isActivatable || subDevice.isActiving }
                    // EZ scan starts only once no item of this mode is left activatable or
                    // activating.
                    if(deviceList.isEmpty()){
                        startEZScan()//开启设备扫描
                    }
                }
            }
            else -> {
                if(bean.isActiving){
                    mSearchActiveViewModel.cancelActive(tempMode)//取消单个设备
                }
                mView.itemCancelEffect(arrayListOf(bean))
            }
        }
        // Reached by every branch that did not return, including the Matter dialog branch.
        goNextDeviceActivate()
    }

    /**
     * Builds a stop prompt naming the tapped device and one other: the first item, or the second
     * when the first has the tapped name. Callers pass at least two items. With four items the
     * multi-device text gets the other name and 3; with two, the single-device text is used.
     * Confirm cancels every listed item and the mode; Cancel does nothing.
     */
    private fun showMeshCancelDialog(
        requestDeviceName: String?,
        subDevices: List<ThingDisplayActiveBean>,
        activeMode: ThingDeviceActiveModeEnum
    ) {
        val nameOther = if (TextUtils.equals(subDevices!![0].deviceName, requestDeviceName)) {
            subDevices[1].deviceName
        } else {
            subDevices[0].deviceName
        }
        val content =
            if (subDevices.size > 2) String.format(
                mContext.getString(R.string.thing_activator_activate_stop_dialog_content_muti_device),
                nameOther, subDevices.size - 1
            ) else String.format(
                mContext.getString(R.string.thing_activator_activate_stop_dialog_content_one_device),
                nameOther
            )
        val title =
            String.format(
                mContext.getString(R.string.thing_activator_activate_stop_dialog_title),
                requestDeviceName
            )
        FamilyDialogUtils.showConfirmAndCancelDialog(
            mContext,
            title,
            content,
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    mView.itemCancelEffect(subDevices)
                    mSearchActiveViewModel.cancelActive(activeMode)
                }

                override fun onCancelClick() {
                }
            }
        )
    }

    /**
     * Called after Wi-Fi input. A paused device resumes with or without credentials or is
     * cancelled; otherwise a pending Wi-Fi device or an add-all request continues, either starting
     * with the entered Wi-Fi or, without it, going ahead with the devices that can.
     */
    fun restartActiveNeedWifiDevice(ssid: String?, pwd: String?) {
        logd("  restartActiveNeedWifiDevice:isStartAllDevice: $isStartAllDevice,ssid:$ssid")
        //暂停状态设备拿到UUid，然后继续配网，如果为空就跳过就不处理。
        var uuid: String?
        var pausedev: ThingDisplayActiveBean? = null
        if (mSearchActiveViewModel.mActivePauseState.value != null) {
            uuid = mSearchActiveViewModel.mActivePauseState.value!!.uuid
            // The paused device becomes needWifiDevice so the resume or cancel below targets it.
            pausedev = mView.getAllData().firstOrNull { it.uniqueId == uuid }
            needWifiDevice = pausedev
            logd("  restartActiveNeedWifiDevice pausedev:$pausedev)")
            if (!TextUtils.isEmpty(ssid)) {
                // With an SSID but skip clicked, the paused device resumes without credentials.
                if (mView.isClickSkip) {
                    resumeActiveDevice(needWifiDevice!!, ThingResumeActiveBuilder(uuid))
                    return
                }
                if (!TextUtils.isEmpty(ssid)) {
                    resumeActiveDevice(needWifiDevice!!,
                        ThingResumeActiveBuilder(uuid, ssid, pwd)
                    )
                } else {
                    cancelResumeActiveDevice(needWifiDevice!!)
                }
            } else {
                //未输入Wi-Fi时，点击跳过的多模设备不带Wi-Fi信息继续配网，否则取消继续配网
                if (needWifiDevice!!.isSupport(ThingDeviceActiveModeEnum.MULT_MODE) && mView.isClickSkip) {
                    resumeActiveDevice(needWifiDevice!!, ThingResumeActiveBuilder(uuid))
                } else {
                    cancelResumeActiveDevice(needWifiDevice!!)
                }
            }
            return
        }
        // Nothing pending and no add-all request means there is nothing to continue.
        if (needWifiDevice == null && !isStartAllDevice) {
            return
        }

        // From here on, startActiveDevice cancels devices that still lack Wi-Fi instead of
        // reopening the Wi-Fi page.
        isShowedWifiInput = true
        if (!hasWifiInfo()) {
            logd("  restartActiveNeedWifiDevice: not wifi")
            if (needWifiDevice != null) {
                logd("needWifiDevice = $needWifiDevice")
                // A plug-and-play device may go ahead without Wi-Fi when skip was clicked.
                if (mView.isClickSkip && needWifiDevice?.isPlugPlay ==true) {
                    // click skip button
                    logd("restartActiveNeedWifiDevice  needWifiDevice?.isPlugPlay() == true ")
                    startActiveDevice(needWifiDevice)
                    goNextDeviceActivate()
                    return
                }
                // A device in retry state keeps that state; other waiting devices are cancelled.
                if (!needWifiDevice!!.isRetryState) {
                    mView.itemCancelEffect(listOf(needWifiDevice!!))
                }
            } else {
                //点击跳过时，所有多模设备进入等待状态
                if (mView.isClickSkip) {
                    mView.itemStartEffect( mView.let { view ->
                        view.getAllAvailableData().filter {
                            it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                        }
                    } )
                }
                //不需要Wi-Fi的设备进入等待状态
                mView.itemStartEffect(mView.getAllAvailableData().filter { !it.isNeedWifiDevice() })
            }
            // The queue advances even without Wi-Fi, so devices that do not need it keep going.
            goNextDeviceActivate()
            return
        }

        // With Wi-Fi, either the pending device starts or add-all runs again and now passes the
        // Wi-Fi check.
        if (needWifiDevice!=null) {
            startActiveDevice(needWifiDevice!!)
        }else{
            startAllDevice()
        }
    }

    /**
     * Gives add-all feedback only when no addible item is left: if nothing is activatable or
     * activating either, add-all is switched off with the finished toast, otherwise the
     * already-clicked toast shows.
     */
    fun startAllDeviceToast(){
        // 可配网和配网中的设备
        val activeDeviceList = mView.getAllData()
            .filter { subDevice ->
                subDevice.isActivatable || subDevice.isActiving
            }

        // 要添加的设备
        val deviceList =
            mView.getAllAvailableData().filter { bean -> bean.isAddible() }
        if (deviceList.isEmpty()) {
            if (activeDeviceList.isEmpty()) {
                isStartAllDevice = false
                ThingToast.show(mContext, getString(R.string.thing_activator_add_all_finish))
            } else {
                ThingToast.show(
                    mContext,
                    getString(R.string.thing_activator_has_clicked_add_all)
                )
            }
        }
    }

    /**
     *过滤出可进行配网展示的设备
     *然后检测一批设备的共用配网方式有没有wifi信息 若没有则打开wifi信息输入
     */
    fun startAllDevice() {
        // isStartAllDevice stays true so restartActiveNeedWifiDevice can continue add-all after
        // the Wi-Fi page.
        isStartAllDevice = true

        val deviceList = mView.getAllAvailableData().filter {
            it.isAddible
        }

        logd("startAllDevice deviceList: ${deviceList.map { it.deviceName }}")

        val wifiList = deviceList.filter {
            it.isNeedWifiDevice
        }

        val bleList = wifiList.filter {
            !it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
        }

        val multList = deviceList.filter {
            it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
        }

        // Wi-Fi input opens when there is no SSID and either a non-multi-mode item needs Wi-Fi or
        // a multi-mode item exists and skip was not clicked; otherwise every addible item starts.
        // For example a lone multi-mode item after skip starts without Wi-Fi.
        if ((bleList.isNotEmpty() || (multList.isNotEmpty() && !mView.isClickSkip)) && !hasWifiInfo()) {
            openWifiInput(multList.isNotEmpty(), wifiList[0].scanDeviceBean.isSupport5G)
        } else {
            mView.itemStartEffect(deviceList)
            goNextDeviceActivate()
        }

    }

    /**
     * Opens the edit dialog for a succeeded item, looked up by successDevId; a missing device
     * shows a save-failure toast. Home-card and room choices are applied only when Done is
     * pressed.
     */
    fun editDeviceInfo(thingDisplayActiveBean: ThingDisplayActiveBean) {
        //获取到相应的设备信息,把设备名称放置到EditText上
        val device = ThingActivatorDeviceCoreKit.getDataInstance().getDev(thingDisplayActiveBean.successDevId)
        if (device == null) {
            ThingToast.show(mContext, mContext.getString(R.string.group_save_fail))
            return
        }
        val mBinding =
            ActivatorEditDeviceInfoDialogViewBinding.inflate(LayoutInflater.from(mContext))
        var havingRoomRelation: RelationBean? = null
        // The same room list feeds the chooser and the initial pick in roomListFilterChooseItem.
        val list = getRoomList()
        //开启类目卡片
        if (isOpenDiyHome) {

            mBinding.tvHomecard.visibility = View.VISIBLE
            mBinding.tvHomecardAdd.visibility = View.VISIBLE
            // A device already in the set starts selected with tag true; otherwise the button
            // starts unselected with no tag.
            if (mDeviceIsAddHomeSet.contains(device.devId)) {
                mBinding.tvHomecardAdd.tag = true
                mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_choose)
                mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2().N1)
            } else {
                mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_unchoose)
                mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2)
            }
            // The view tag holds the pending home-card choice. It starts true for a device already
            // in the set, otherwise null until the first click, and a click flips it between true
            // and false.
            mBinding.tvHomecardAdd.setOnClickListener {
                //取反
                if (it.tag == true) {
                    //不选中
                    it.setTag(false)
                    mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_unchoose)
                    mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2)
                } else {
                    //选中
                    it.setTag(true)
                    mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_choose)
                    mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2().N1)
                }
            }
        } else {
            mBinding.tvHomecard.visibility = View.GONE
            mBinding.tvHomecardAdd.visibility = View.GONE
        }

        // The room chooser appears only when rooms exist and sub-relation editing is on; otherwise
        // havingRoomRelation stays null and Done changes no room.
        if (!list.isNullOrEmpty() && supportSubRelationEditable) {
            mBinding.tvRoomBind.visibility = View.VISIBLE
            mBinding.roomRv.visibility = View.VISIBLE
            havingRoomRelation = roomListFilterChooseItem(device, list)
            val mAdapter = BindRoomItemAdapter(mContext, list)
            // The last tapped room replaces the initial pick.
            mAdapter.setOnItemClickListener {
                havingRoomRelation = it
            }
            mBinding.roomRv.layoutManager = FlexboxLayoutManager(mContext)
            mBinding.roomRv.adapter = mAdapter
        } else {
            mBinding.tvRoomBind.visibility = View.GONE
            mBinding.roomRv.visibility = View.GONE
        }

        // The name field is enabled by the name-edit feature flag and prefilled with the current
        // name.
        mBinding.devieNameEt.isEnable = supportDevNameEditable
        mBinding.devieNameEt.setEditTextStr(device.name)

        // setDismissOnAction(false) keeps the dialog open after a button press, so each listener
        // dismisses it itself.
        ThingCommonDialog.Builder(mContext).setTitle(getString(R.string.thing_activator_pairing_edit_alert_title))
            .setDismissOnTouchOutside(false)
            .setCustomView(mBinding.root)
            .setDismissOnAction(false)
            .setPositiveButton(
                getString(R.string.action_done),
                object : IThingCommonDialog.OnClickListener {
                    override fun onClick(dialog: IThingCommonDialog, which: Int) {
                        //记录是否添加到home卡片
                        if (mBinding.tvHomecardAdd.tag == true) {
                            mDeviceIsAddHomeSet.add(device.devId)
                        } else if (mBinding.tvHomecardAdd.tag == false) {
                            // A null tag, from a device never in the set and never tapped, leaves
                            // the set unchanged.
                            mDeviceIsAddHomeSet.remove(device.devId)
                        }
                        //使用对话框关闭时用户最终选择的房间
                        havingRoomRelation?.let {
                            editRoomRelation(it, device.devId, thingDisplayActiveBean)
                        }
                        dialog.dismiss()
                    }
                }
            )
            .setNegativeButton(
                getString(R.string.action_cancel),
                object : IThingCommonDialog.OnClickListener {
                    override fun onClick(dialog: IThingCommonDialog, which: Int) {
                        dialog.dismiss()
                    }
                }
            )
            .show()
    }

    /**
     *默认在通过列表选择好 关联设备房间之后就进行房间绑定设备
     */
    fun editRoomRelation(
        relationInfo: RelationBean,
        devId: String,
        thingDisplayActiveBean: ThingDisplayActiveBean
    ) {
        // Applies a room choice. A chosen room is added on the server and, on success, recorded
        // and shown on the row. An unchosen room with no recorded relation is only recorded
        // locally, which keeps the device out of the current-room bind at exit and out of
        // preselection; with a recorded relation it is removed on the server and marked unchosen.
        if (relationInfo.isChoose) {
            //绑定
            SDKOperateManager.addDevice2SubRelation(
                relationInfo.getBean().id,
                devId,
                object : IResultCallback {
                    // A failure only toasts; the map and row stay as they were.
                    override fun onError(errorCode: String, errorMsg: String) {
                        ThingToast.show(
                            mContext,
                            mContext.getString(R.string.fail) + " $errorMsg"
                        )
                    }

                    override fun onSuccess() {
                        mDeviceRelationMap[devId] = relationInfo
                        ThingToast.show(mContext, mContext.getString(R.string.success))
                        thingDisplayActiveBean.deviceRoomName = relationInfo.getBean().name
                        mView.itemInfoEdit(thingDisplayActiveBean)
                    }

                })
        } else {
            //不选中
            if (mDeviceRelationMap[devId] == null) {
                mDeviceRelationMap[devId] = relationInfo
            } else {
                SDKOperateManager.deleteDeviceSubRelation(
                    relationInfo.getBean().id,
                    devId,
                    object : IResultCallback {
                        override fun onError(errorCode: String, errorMsg: String) {
                            ThingToast.show(
                                mContext,
                                mContext.getString(R.string.fail) + " $errorMsg"
                            )
                        }

                        override fun onSuccess() {
                            mDeviceRelationMap[devId]?.isChoose = false
                            ThingToast.show(mContext, mContext.getString(R.string.success))
                            thingDisplayActiveBean.deviceRoomName = ""
                            mView.itemInfoEdit(thingDisplayActiveBean)
                        }

                    })
            }
        }
    }

    /**
     * 根据设备信息以及房间集合过滤出对应关联的房间
     */
    private fun roomListFilterChooseItem(
        deviceBean: DeviceBean,
        list: List<RelationBean>
    ): RelationBean? {
        // Picks the room to preselect and may set isChoose on list entries as it goes. With no
        // recorded relation, a current room id above 0 wins, then the gateway's predefined space,
        // then the first room if the is_default_choose_first_sub_relation bool resource exists and
        // is true. A recorded chosen relation selects its room; a recorded unchosen one selects
        // nothing. For example current room 5 with rooms [3, 5] selects 5.
        var havingRoomRelation: RelationBean? = null
        if (mDeviceRelationMap[deviceBean.devId] == null) {
            val mCurrentRoomId = ActivatorContext.getMCurrentRoomId()
            if (mCurrentRoomId > 0) {
                logd("editDeviceInfo roomId:$mCurrentRoomId")
                //当前房间Id大于0时，id 与当前房间Id相等则选中，否则不选中
                list.forEach {
                    it.isChoose = it.getBean().id == mCurrentRoomId
                    //判断设备是否默认绑定到房间中
                    if (it.isChoose) havingRoomRelation = it
                }
            } else if (mPreDefaultDeviceRelationMap[deviceBean.devId] != null) {
                //配网流程中设备通过网关有了默认的空间关系
                val devRealtionRoomId =
                    mPreDefaultDeviceRelationMap[deviceBean.devId]?.getBean()?.id
                list.forEach {
                    it.isChoose = devRealtionRoomId != null && devRealtionRoomId == it.getBean()?.id
                    //判断设备是否默认绑定到房间中
                    if (it.isChoose) havingRoomRelation = it
                }
            } else {
                //默认选中第一个空间
                val isDefaultChooseFirstSubRelationResId = MicroContext.getApplication()
                    .resources
                    .getIdentifier(
                        "is_default_choose_first_sub_relation",
                        "bool",
                        getPackageName(mContext)
                    )
                // getIdentifier returns 0 when the app has no such resource, which reads as false
                // here.
                val isDefaultChooseFirstSubRelation =
                    if (isDefaultChooseFirstSubRelationResId != 0) MicroContext.getApplication()
                        .resources
                        .getBoolean(isDefaultChooseFirstSubRelationResId) else false
                if (isDefaultChooseFirstSubRelation && list.isNotEmpty()) {
                    list[0].isChoose = true
                    havingRoomRelation = list[0]
                }
            }
        } else if (mDeviceRelationMap[deviceBean.devId]?.isChoose == true) {
            list.forEach {
                it.isChoose = mDeviceRelationMap[deviceBean.devId]?.getBean()?.id == it.getBean().id
                //判断设备是否默认绑定到房间中
                if (it.isChoose) havingRoomRelation = it
            }
        }
        return havingRoomRelation
    }

    /**
     * 判断网关设备能否进行入网码操作
     */
    fun isGatewaySupportInstallCode(): Boolean {
        if (mGatewayBean != null && mGatewayBean?.deviceBizPropBean != null && mGatewayBean!!.deviceBizPropBean.isZigbeeInstallCode) {
            return true
        }
        return false
    }

    /**
     *网关配网时，把子设备预先关联到网关所在的关系空间
     */
    fun preBindSubDevIntoGwSpace(subDevId: String) {
        // Records the gateway's relation space for a sub device as chosen, without a server call.
        // It preselects that room in the edit dialog when no current room is set, and
        // bindDevIntoSubSpace applies it on the zigbeeInstallCode exit path. Does nothing without
        // a gateway id or when the gateway has no relation bean.
        if (TextUtils.isEmpty(mGatewayId)) return
        SDKOperateManager.getDeviceSubRelationBean(mGatewayId!!)?.let {
            mPreDefaultDeviceRelationMap[subDevId] = RelationBean(it, true)
        }
    }

    /**
     * On timeout, a double-check session is cancelled by the first mode; a processing item that
     * supports LIGHTNING and is plug-and-play switches to MULT_BLE and restarts, and any other
     * processing item fails. Items in other states are not changed. The queue advances in every
     * case.
     */
    fun itemTimeOut(thingDisplayActiveBean: ThingDisplayActiveBean) {

        d("presenter --- itemTimeOut ----," + thingDisplayActiveBean.getDeviceState())

        if (thingDisplayActiveBean.isStartDoubleCheck) {
            mSearchActiveViewModel.cancelActive(
                thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList[0]
            )
        }

        if (thingDisplayActiveBean.getDeviceState() === ThingDeviceStateEnum.DEVICE_PROCESSING_STATE) {
            if (thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList.contains(
                    ThingDeviceActiveModeEnum.LIGHTNING
                )
            ) {
                if (thingDisplayActiveBean.isPlugPlay) {
                    thingDisplayActiveBean.errorMsg =
                        getString(R.string.thing_activator_pairing_device_pending)
                    thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList =
                        mutableListOf(ThingDeviceActiveModeEnum.MULT_BLE)
                    mView.itemStartEffect(listOf(thingDisplayActiveBean))
                    startActiveDevice(thingDisplayActiveBean)
                } else {
                    mView.itemFailureEffect(arrayListOf(thingDisplayActiveBean))
                }
            } else {
                mView.itemFailureEffect(listOf(thingDisplayActiveBean))
            }
        }

        goNextDeviceActivate()
    }

    /**
     * Starts every activatable item that is not async and only the first async one; preActive also
     * returns early for an async item while another async item is activating.
     */
    internal fun goNextDeviceActivate() {
        val devices = mView.allAvailableData
            .filter { it.isActivatable }

        val sigmeshDevices = devices.filterNot { it.isASyncDevice }
        sigmeshDevices.forEach {
            d("start syncDeviceList device list : $it")
            startActiveDevice(it)
        }
        // 串行激活，一次只激活一个
        val bluetoothDevices = devices.filter { it.isASyncDevice }
        if (bluetoothDevices.isNotEmpty()) {
            startActiveDevice(bluetoothDevices[0])
        }
    }

    /**
     * 获取同时配多个设备所有符合配网的设备
     */
    fun getRemainingBatchMultiDevice(): List<ThingDisplayActiveBean> {
        // Activatable multi-mode items, used both to start a batch and to feed more devices into a
        // running one.
        return mView.allAvailableData
            .filter { it.isActivatable }
            .filter { it.isMultiModeDevice }
    }

    /**
     * 打开wifi输入页面
     */
    internal fun openWifiInput(isPnp: Boolean, is5G: Boolean = false) {
        // isShowedWifiInput is set before the view is asked, so startActiveDevice does not reopen
        // the page for the next device.
        isShowedWifiInput = true
        mView.requestWifiInfo(isPnp, is5G)
    }

    /**
     * Shows the thread gateway picker one at a time. Choosing a gateway stores it, shows the start
     * effect and reruns preActive, which now passes the gateway check. The second callback fails
     * the item with code 3054 and no retry; the third cancels it.
     */
    private fun showMatterGatewayDialog(bean: ThingDisplayActiveBean) {
        if (isShowingMatterThreadGw) {
            logi(" ---- showMatterGatewayDialog isShowingMatterThreadGw!!!")
            return
        }
        isShowingMatterThreadGw = true
        showThreadGatewayList(mContext, {
            logi("---- showGatewayDialog gwId = $it")
            isShowingMatterThreadGw = false
            mMatterGwId = it
            mView.itemStartEffect(arrayListOf(bean))
            preActive(bean)
        }, {
            isShowingMatterThreadGw = false
            failureDisplayLogic("3054",
                bean.scanDeviceBean.supprotActivatorTypeList[0], bean.uniqueId, false, "")

        }, {
            isShowingMatterThreadGw = false
            mView.itemCancelEffect(arrayListOf(bean))
        })
    }

    /**
     * 开始激活设备
     */
    fun startActiveByDevice(bean: ThingDisplayActiveBean) {
        // Start for a single tapped item. Without Wi-Fi info a Wi-Fi item opens the Wi-Fi page
        // every time and waits as needWifiDevice, unlike startActiveDevice, which opens it only
        // once; a multi-mode item after skip starts without Wi-Fi.
        if (bean.isNeedWifiDevice && !hasWifiInfo()) {
            if (bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE) && mView.isClickSkip) {
                mView.itemStartEffect(listOf(bean))
            } else {
                needWifiDevice = bean
                openWifiInput(
                    bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE),
                    bean.scanDeviceBean.isSupport5G
                )
                return
            }
        } else {
            mView.itemStartEffect(listOf(bean))
        }
        preActive(bean)
    }

    /**
     * 激活设备
     */
    private fun startActiveDevice(bean: ThingDisplayActiveBean?) {
        // Queue entry point: clears any pending Wi-Fi device, then opens the Wi-Fi page for the
        // first Wi-Fi item that lacks it, cancels later ones, or shows the start effect and calls
        // preActive.
        if (bean == null) {
            e("startActiveDevice is null bean !!!")
            return
        }
        needWifiDevice = null
        if (bean.isNeedWifiDevice && !hasWifiInfo()) {
            val support = bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
            if (!support || !mView.isClickSkip) {
                // isShowedWifiInput is set once the wifi page was opened and is reset only when the
                // saved wifi info is cleared, so this path opens the wifi page once until then.
                // After that, devices lacking wifi info get a cancelled effect instead.
                if (isShowedWifiInput){
                    mView.itemCancelEffect(listOf(bean))
                    // 非多模设备取消效果后仍继续激活
                    if (support) {
                        return
                    }
                } else {
                    needWifiDevice = bean
                    openWifiInput(bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE), bean.scanDeviceBean.isSupport5G)
                    return
                }
            } else {
                // A multi-mode item after skip starts without Wi-Fi; realActiveDevice then runs
                // MULT_MODE as MULT_BLE.
                mView.itemStartEffect(listOf(bean))
            }
        } else {
            mView.itemStartEffect(listOf(bean))
        }
        preActive(bean)
    }

    private fun isNeedShowGatewayDialog(bean: ThingDisplayActiveBean): Boolean{
        return bean.isMatterThreadSub && TextUtils.isEmpty(mMatterGwId)
    }

    /**
     * Last checks before starting: Matter thread gateway, sigmesh group effect, item state, batch
     * multi-mode, one async at a time, ZigBee plug-and-play, one WN at a time, then mesh network
     * setup. A failed check returns without starting, leaving the item for a later
     * goNextDeviceActivate.
     */
    private fun preActive(bean: ThingDisplayActiveBean) {
        if (isNeedShowGatewayDialog(bean)){
            showMatterGatewayDialog(bean)
            return
        }
        // 所有可激活或可添加的sigmesh子设备一起显示激活效果
        if (bean.isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
            val allTypeDevice: List<ThingDisplayActiveBean> =
                getAllTypeDevice(ThingDeviceActiveModeEnum.SIGMESH_SUB)
            val list = allTypeDevice.filter { it.isActivatable || it.isAddible }
            mView.itemStartEffect(list)
        }
        // Items already activating, succeeded or failed are not started again.
        if (!bean.isActiving && !bean.isActiveSuccess && bean.deviceState != ThingDeviceStateEnum.DEVICE_FAIL_STATE) {
            d("presenter --- startActiveDevice : $bean")

            if (isMultModeFirstActivateSuccess() && !getFirstSuccess()) {
                // 有多个多模设备且已保存wifi密码时，直接标记首个设备成功
                val hasSeveralMultiModeDevices =
                    mView.allAvailableData.filter { it.isMultiModeDevice }.size > 1
                // Reads the password cached by saveWifiInfo for the current SSID.
                val wifiPwd =
                    ThingSecurityPreferenceGlobalUtil.getString("THING_WIFI_PASSWD" + mView.wifiName())
                if (hasSeveralMultiModeDevices && !TextUtils.isEmpty(wifiPwd)) {
                    setFirstSuccess(true)
                }
            }

            //  设备同时配网场景，检测可以一起配网的设备
            if (isUseBatch() && bean.isMultiModeDevice && getFirstSuccess()) {
                // A non-multi-mode async activation blocks the batch path entirely.
                if (hasDeviceActiveNowWithoutMulti()) {
                    d("has syncDevice (without multi) activing !!!,${bean.deviceName}")
                    return
                }
                // 获取同时配多个设备所有符合配网的设备
                val batchMultiConfigList = getRemainingBatchMultiDevice()
                logd(
                    "append scan batchMultiConfigList:" + batchMultiConfigList.joinToString(
                        ","
                    )
                )
                // With a batch running, the remaining items join it; with nothing async
                // activating, a new BLE_WIFI_BATCH starts; otherwise control falls through to the
                // single-device checks.
                if (batchMultiConfigList.isNotEmpty()) {
                    // 多设备已经进行配网，为多设备配网开始扩展多设备
                    if (mSearchActiveViewModel.isMutilModeBatchActiving()) {
                        resumeActiveDevices(
                            ThingDeviceActiveModeEnum.BLE_WIFI_BATCH,
                            ThingResumeActiveBuilder(batchMultiConfigList.map { it.scanDeviceBean }))
                        mView.itemProcessEffect(batchMultiConfigList)
                        return
                    }
                    // 如果现在没有正在配网的设备
                    if (!hasDeviceActiveNow()){
                        val mutilDevice = batchMultiConfigList[0]
                        // 开始多设备配网
                        val builder = ThingDeviceActiveBuilder()
                            .setActiveModel(ThingDeviceActiveModeEnum.BLE_WIFI_BATCH)
                        // realActiveDevice takes BLE_WIFI_BATCH from this builder and sends every
                        // remaining multi-mode item, not only this one.
                        realActiveDevice(mutilDevice, builder)
                        return
                    }
                }
            }

            if (bean.isASyncDevice) {
                // One async activation at a time; this item waits for a later
                // goNextDeviceActivate.
                if (hasDeviceActiveNow()) {
                    d("has syncDevice activing !!!,${bean.deviceName}")
                    return
                }
            }

            if (bean.isSupport(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
                && !bean.isSupport(ThingDeviceActiveModeEnum.SUB)) {
                // ZIGBEE_SUB-only items are serialized the same way, but only when the gateway
                // supports plug-and-play.
                if (getGatewayIsSupportPlugPlay() && hasDeviceActiveNow()) {
                    d("has syncDevice activing !!!,${bean.deviceName}")
                    return
                }
            }


            if (bean.isSupport(ThingDeviceActiveModeEnum.WN)){
                val allTypeDevice: List<ThingDisplayActiveBean> =
                    getAllTypeDevice(ThingDeviceActiveModeEnum.WN)
                if (allTypeDevice.any { it.isActiving }){
                    /**
                     * 代表当前有wn类型的设备再配网
                     */
                    return
                }
            }

            // Mesh devices need a mesh network first; the mesh client is stopped before activation
            // starts, and a network error fails the item.
            if (bean.isSigMeshSubOrMeshSubOrMeshGW()) {
                if (bean.isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
                    SDKOperateManager.queryAndCreateSigMeshNetwork(
                        callback = object : IThingResultCallback<SigMeshBean> {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                mView.itemFailureEffect(listOf(bean))
                            }

                            override fun onSuccess(result: SigMeshBean) {
                                ThingActivatorDeviceCoreKit.sigMeshClient.stopClient()
                                realActiveDevice(
                                    bean,
                                    ThingDeviceActiveBuilder().setSigmeshNetwork(result)
                                )
                            }

                        })
                } else {
                    SDKOperateManager.queryAndCreateMeshNetwork(
                        callback = object : IThingResultCallback<BlueMeshBean> {
                            override fun onSuccess(result: BlueMeshBean?) {
                                ThingActivatorDeviceCoreKit.blueMeshClient.stopClient()
                                realActiveDevice(
                                    bean,
                                    ThingDeviceActiveBuilder()
                                        .setCurrentMeshBean(result)
                                )
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                mView.itemFailureEffect(listOf(bean))
                            }
                        })
                }
            } else {
                realActiveDevice(bean, ThingDeviceActiveBuilder())
            }
        } else {
            d("${bean.deviceName} is activing,please dont start more!!")
        }
    }

    /**
     * 判断是否有已经有同步设备正在激活
     */
    private fun hasDeviceActiveNow(): Boolean {
        // Failed items are skipped here, unlike in hasDeviceActiveNowWithoutMulti.
        return mView.allData
            .filter { !it.isFailure }
            .any { it.isASyncDevice && it.isActiving}
    }

    /**
     * 判断是否有已经有非多设备同步设备正在激活
     */
    private fun hasDeviceActiveNowWithoutMulti(): Boolean {
        return mView.allData
            .any { it.isASyncDevice && it.isActiving&& !it.isMultiModeDevice}
    }

    /**
     * 获取扫描出的设备虚拟配网时间，即扫描的设备越多，其所有的配网超时时间越长
     *
     */
    private fun getSigmeshOrMeshTimeOut(dataList: List<ThingDisplayActiveBean>): Long {
        // 设备超时时间默认120秒，最长600秒
        var time: Long = 120
        // The first item's modes pick the rule: SIGMESH_SUB adds 30 s per item beyond 3, others 15
        // s per item beyond 5, capped at 600. For example 5 sigmesh items give 180, 8 mesh items
        // give 165, and 19 sigmesh items reach 600. The list must not be empty.
        if (dataList[0].isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
            if (dataList.size > 3) {
                time += ((dataList.size - 3) * 30).toLong()
            }
        } else {
            if (dataList.size > 5) {
                time += ((dataList.size - 5) * 15).toLong()
            }
        }

        return if (time > 600) 600 else time
    }

    /**
     * Picks the final mode and starts the view model. LIGHTNING wins, then SUB, then a
     * BLE_WIFI_BATCH request, else the first supported mode; for example [MULT_MODE, LIGHTNING]
     * runs as LIGHTNING. Group modes send every matching item in one request.
     */
    private fun realActiveDevice(bean: ThingDisplayActiveBean, builder: ThingDeviceActiveBuilder) {
        var activeModelCurrent: ThingDeviceActiveModeEnum
        val scanDeviceBean = bean.scanDeviceBean
        d("presenter --- ,activeModel:${builder.activeModel} realActiveDevice, $bean ")

        activeModelCurrent =
            if (scanDeviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.LIGHTNING)) {
                ThingDeviceActiveModeEnum.LIGHTNING
            } else if (scanDeviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.SUB)) {
                ThingDeviceActiveModeEnum.SUB
            } else if (builder.activeModel == ThingDeviceActiveModeEnum.BLE_WIFI_BATCH) {//批量模式时，有可能scanDeviceBean不在前面几个模式的范围，此时会备选取动着BLE_WIFI_BATCH
                builder.activeModel
            }else{
                scanDeviceBean.supprotActivatorTypeList[0]// 默认第一个位置。
            }

        // Without an SSID a MULT_MODE start becomes MULT_BLE; with one, the credentials go on the
        // builder.
        if (TextUtils.isEmpty(mView?.wifiName())) {
            if (activeModelCurrent == ThingDeviceActiveModeEnum.MULT_MODE) {
                activeModelCurrent = ThingDeviceActiveModeEnum.MULT_BLE
            }
        } else {
            builder.setSsid(mView?.wifiName()).setPassword(mView?.wifiPassword())
        }

        d("gateway zigbeesubEnable = ${mGatewayBean?.zigBeeBleSubEnableStatus}")
        // Without plug-and-play support ZIGBEE_SUB falls back to SUB, and the SUB branch below
        // then also takes the ZIGBEE_SUB-only items.
        if (activeModelCurrent == ThingDeviceActiveModeEnum.ZIGBEE_SUB && !getGatewayIsSupportPlugPlay()) {
            d("currentMode from zigbee_sub change to sub !!!,gateway zigbeesubEnable = ${mGatewayBean?.zigBeeBleSubEnableStatus}")
            activeModelCurrent = ThingDeviceActiveModeEnum.SUB
        }
        // Matter uses the gateway chosen in the picker; every other mode uses the page's gateway
        // id.
        builder.setGwId(if (activeModelCurrent == ThingDeviceActiveModeEnum.MATTER_DISCOVERY) mMatterGwId else mGatewayId)

        // Common fields; the 120 timeout is replaced below by the mesh and beacon branches, and
        // relationId comes from the current space.
        builder.setContext(mContext)
            .setActivatorScanDeviceBean(scanDeviceBean)
            .setTimeOut(120)
            .setActiveModel(activeModelCurrent).relationId = SDKOperateManager.spaceId

        d("presenter --- realActiveDevice, $activeModelCurrent")
        when (activeModelCurrent) {
            ThingDeviceActiveModeEnum.LIGHTNING -> {
                // All lightning-capable items go in one request, whatever their state.
                val devicesList = getAllTypeDevice(activeModelCurrent)
                if (devicesList.isEmpty()) return
                val scanCells = ArrayList<ThingActivatorScanDeviceBean?>()
                for (b in devicesList) {
                    scanCells.add(b.scanDeviceBean)
                }
                // 最大的倒计时
                builder.setTimeOut(120).setLightningSearchBeans(scanCells)
                mSearchActiveViewModel.startActive(builder)
                mView.itemProcessEffect(devicesList)
            }

            ThingDeviceActiveModeEnum.SUB -> {
                val availableList = ArrayList<ThingDisplayActiveBean>()
                val allTypeDevice = getAllTypeDevice(ThingDeviceActiveModeEnum.SUB)

                if(getGatewayIsSupportPlugPlay()){
                    availableList.addAll(allTypeDevice)
                }else{ //不支持及插即连，需要回退到老的配网模式
                    val zigbeeSubList = getAllTypeDevice(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
                    //需要<只支持插即连 >的设备回退到zigbee子设备配网
                    val degradeToZigbeeSubList = zigbeeSubList.filter {
                        !it.isSupport(ThingDeviceActiveModeEnum.SUB)
                    }
                    availableList.addAll(degradeToZigbeeSubList)
                    availableList.addAll(allTypeDevice)
                }

                if (availableList.isEmpty()) return
                mView.itemProcessEffect(availableList)

                val subScanDeviceList = availableList.map{ it.scanDeviceBean }.toList()
                builder.setSubSearchBeans(subScanDeviceList)
                mSearchActiveViewModel.startActive(builder)
            }

            ThingDeviceActiveModeEnum.SIGMESH_SUB-> {
                // Unlike MESH_SUB and BEACON, all SIGMESH_SUB items are sent, not only activatable
                // ones.
                val originMeshList = getAllTypeDevice(activeModelCurrent)
                if (originMeshList.isEmpty()) return
                val scanCells = ArrayList<ThingActivatorScanDeviceBean?>()
                for (b in originMeshList) {
                    scanCells.add(b.scanDeviceBean)
                }
                builder.setMeshSearchBeans(scanCells)
                // 最大的倒计时
                val timeOut = getSigmeshOrMeshTimeOut(originMeshList)
                builder.setTimeOut(timeOut)
                mSearchActiveViewModel.startActive(builder)
                mView.itemProcessEffect(originMeshList,timeOut.toInt())
            }

            ThingDeviceActiveModeEnum.MESH_SUB -> {
                val originMeshList = getAllTypeDevice(activeModelCurrent).filter { it.isActivatable }
                if (originMeshList.isEmpty()) return
                val scanCells = ArrayList<ThingActivatorScanDeviceBean?>()
                for (b in originMeshList) {
                    scanCells.add(b.scanDeviceBean)
                }
                builder.setMeshSearchBeans(scanCells)
                // 最大的倒计时
                val timeOut = getSigmeshOrMeshTimeOut(originMeshList)
                builder.setTimeOut(timeOut)
                mSearchActiveViewModel.startActive(builder)
                mView.itemProcessEffect(originMeshList,timeOut.toInt())
            }

            // Beacon timeout is 5 s per item with a 120 s floor: 30 items give 150, 20 give 120.
            ThingDeviceActiveModeEnum.BEACON -> {
                val originMeshList = getAllTypeDevice(activeModelCurrent).filter { it.isActivatable }
                if (originMeshList.isEmpty()) return
                val scanCells = ArrayList<ThingActivatorScanDeviceBean?>()
                for (b in originMeshList) {
                    scanCells.add(b.scanDeviceBean)
                }
                // 最大的倒计时
                builder.setTimeOut(max(120L, scanCells.size * 5L)).setMeshSearchBeans(scanCells)

                // The effect is shown before startActive here, the reverse of the mesh branches.
                mView.itemProcessEffect(originMeshList,builder.timeOut.toInt())
                mSearchActiveViewModel.startActive(builder)
            }
            ThingDeviceActiveModeEnum.BLE_WIFI,
            ThingDeviceActiveModeEnum.MULT_MODE,
            ThingDeviceActiveModeEnum.MULT_BLE,
            ThingDeviceActiveModeEnum.SINGLE_BLE,
            ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
            ThingDeviceActiveModeEnum.BLE_CAT1,
            -> {
                // BLE-based modes start this one device through the double-check step.
                mSearchActiveViewModel.startActiveDoubleCheck(builder,bean)
                mView.itemProcessEffect(arrayListOf(bean))
            }
            // Sends every remaining multi-mode item, resuming the running batch when there is one.
            ThingDeviceActiveModeEnum.BLE_WIFI_BATCH -> {
                val originMeshList = getRemainingBatchMultiDevice()
                if (originMeshList.isEmpty()) return

                val scanDeviceList = originMeshList.map {
                    it.scanDeviceBean
                }.toList()

                d("startActive BLE_WIFI_BATCH " + " scanDeviceList  ${scanDeviceList.size}")

                builder.setMeshSearchBeans(scanDeviceList)
                if(mSearchActiveViewModel.isMutilModeBatchActiving()){
                    resumeActiveDevices(ThingDeviceActiveModeEnum.BLE_WIFI_BATCH,ThingResumeActiveBuilder(scanDeviceList))
                }else{
                    mSearchActiveViewModel.startActiveDoubleCheck(builder,bean)
                }
                mView.itemProcessEffect(originMeshList)
            }
            else -> {
                mSearchActiveViewModel.startActive(builder)
                mView.itemProcessEffect(arrayListOf(bean))
            }

        }


    }

    class SupportAutoBindGatewayList(msg : String = "") : Exception() {}
    class MiniProgramPathException(msg : String = "") : Exception() {}

    /**
     * 重置为老的子设备接入模式
     *
     */
    fun resetZigbeeSub2OldActiveMode(list: List<ThingActivatorScanDeviceBean>) {
        // Passes the list to the active manager; neither outcome changes presenter state or the
        // view.
        ThingActivatorCoreKit.getActiveManager().changeZigBeeSubToOldModel(list, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
            }

            override fun onSuccess() {
            }
        })
    }
}
