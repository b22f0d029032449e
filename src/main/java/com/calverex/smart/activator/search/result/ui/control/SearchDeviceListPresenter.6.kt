package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.widget.common.dialog.ThingCommonDialog

class SearchDeviceListPresenter(
    private val mContext: Context,
    private val mView: ISearchDeviceListView,
    private val mSearchActiveViewModel: SearchActiveViewModel
) {
    /**
     * 是否显示过wifi输入界面
     */
    var isShowedWifiInput:Boolean=false
    /**
     * 用户是否点击开始添加全部
     */
    var isStartAllDevice:Boolean=false

    /**
     * 等待输入Wi-Fi信息的设备
     */
    var needWifiDevice: ThingDisplayActiveBean? = null

   private var mMatterCancelDialogPair: Pair<String, ThingCommonDialog>?=null

    fun dismissCancelMatterDeviceDialog(bean: ThingDisplayActiveBean) {
        if (bean.isMatterDevice() && mMatterCancelDialogPair != null) {
            // Dismisses only when the dialog belongs to this device. The pair is cleared only once
            // a dialog is actually dismissed.
            if (TextUtils.equals(bean.uniqueId, mMatterCancelDialogPair!!.first)) {
                val dialog = mMatterCancelDialogPair?.second
                if (dialog != null) {
                    dialog.dismiss()
                    mMatterCancelDialogPair = null
                }
            }
        }
    }

    fun cancelActiveDevice(bean: ThingDisplayActiveBean) {
        // Cancelling assumes the supported mode list is non-empty; its first entry is the default
        // cancel mode.
        val activeMode = bean.scanDeviceBean.supprotActivatorTypeList[0]
        logi(" ---- cancelActiveDevice : activeMode = $activeMode ")

        // 当设备支持多种配网模式时，优先使用闪联的方式取消配网
        var tempMode = activeMode
        // LIGHTNING overrides the first listed mode whenever the device supports it, so mixed-mode
        // devices always cancel through the lightning path.
        if (bean.scanDeviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.LIGHTNING)) {
            tempMode = ThingDeviceActiveModeEnum.LIGHTNING
        }

        when (tempMode) {
            ThingDeviceActiveModeEnum.LIGHTNING -> {
                d("lightning devices cancel click : ${bean.deviceName}")
                val lightningDevices: List<ThingDisplayActiveBean> = getAllTypeDevice(tempMode)
                // cancelActive takes only the mode, so it stops the whole group; with two or more
                // devices the user must confirm first.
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
                if (deviceList!!.size > 1) {
                    // 至少取消2个设备
                    showMeshCancelDialog(bean.deviceName, deviceList, tempMode)
                } else {
                    // Only a device already being activated goes through cancelActive. A merely
                    // activatable one just has its UI reset.
                    if (bean.isActiving) {//正在配网的设备才走取消配网流程
                        mSearchActiveViewModel.cancelActive(tempMode)
                    }
                    mView.itemCancelEffect(deviceList)
                }
            }
            ThingDeviceActiveModeEnum.MESH_SUB -> {
                // An activatable MESH_SUB device returns before goNextDeviceActivate, and only its
                // UI is reset.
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
            // Matter cancel is confirmed in a dialog that is tracked by uniqueId in
            // mMatterCancelDialogPair.
            ThingDeviceActiveModeEnum.MATTER_DISCOVERY -> {
                showCancelMatterDeviceDialog(bean)
            }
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
                    // Scanning restarts only once no device of this mode is activatable or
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
        // This runs after every branch that does not return early (SUB, ZIGBEE_SUB without
        // plug-and-play, activatable MESH_SUB). For the dialog branches it runs right away, before
        // the user confirms.
        goNextDeviceActivate()
    }

    private fun showMeshCancelDialog(
        requestDeviceName: String?,
        subDevices: List<ThingDisplayActiveBean>,
        activeMode: ThingDeviceActiveModeEnum
    ) {
        // Callers pass at least two devices. This picks a name other than the tapped one, so index
        // 1 is used when index 0 is the tapped device.
        val nameOther = if (TextUtils.equals(subDevices!![0].deviceName, requestDeviceName)) {
            subDevices[1].deviceName
        } else {
            subDevices[0].deviceName
        }
        // With four devices the count shown is 3; with exactly two, the single-device text names
        // only the other device.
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

    fun restartActiveNeedWifiDevice(ssid: String?, pwd: String?) {
        logd("  restartActiveNeedWifiDevice:isStartAllDevice: $isStartAllDevice,ssid:$ssid")
        //暂停状态设备拿到UUid，然后继续配网，如果为空就跳过就不处理。
        var uuid: String?
        var pausedev: ThingDisplayActiveBean? = null
        // A paused activation takes priority. Every path in this block resumes or cancels the
        // paused device and then returns without the start-all logic below.
        if (mSearchActiveViewModel.mActivePauseState.value != null) {
            uuid = mSearchActiveViewModel.mActivePauseState.value!!.uuid
            pausedev = mView.getAllData().firstOrNull { it.uniqueId == uuid }
            needWifiDevice = pausedev
            logd("  restartActiveNeedWifiDevice pausedev:$pausedev)")
            if (!TextUtils.isEmpty(ssid)) {
                // With skip clicked, the device resumes without Wi-Fi details even though an ssid
                // was given.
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
                var resumedev = needWifiDevice
                //未输入Wi-Fi时，点击跳过的多模设备不带Wi-Fi信息继续配网，否则取消继续配网
                if (resumedev!!.isSupport(ThingDeviceActiveModeEnum.MULT_MODE) && mView.isClickSkip) {
                    resumeActiveDevice(needWifiDevice!!, ThingResumeActiveBuilder(uuid))
                } else {
                    cancelResumeActiveDevice(needWifiDevice!!)
                }
            }
            return
        }
        // Nothing is waiting for Wi-Fi and add-all was not requested, so there is nothing to
        // start.
        if (needWifiDevice == null && !isStartAllDevice) {
            return
        }

        // Set before the Wi-Fi check so it stays true even when the user skipped input.
        isShowedWifiInput = true
        if (!hasWifiInfo()) {
            logd("  restartActiveNeedWifiDevice: not wifi")
            if (needWifiDevice != null) {
                logd("needWifiDevice = $needWifiDevice")
                // On skip, a plug-and-play device still starts without Wi-Fi details.
                if (mView.isClickSkip && needWifiDevice?.isPlugPlay ==true) {
                    // click skip button
                    logd("restartActiveNeedWifiDevice  needWifiDevice?.isPlugPlay() == true ")
                    startActiveDevice(needWifiDevice)
                    goNextDeviceActivate()
                    return
                }
                // A device in retry state keeps its current state instead of being reset to
                // not-activated.
                if (!needWifiDevice!!.isRetryState) {
                    mView.itemCancelEffect(listOf(needWifiDevice!!))
                }
            } else {
                //点击跳过时，所有多模设备进入等待状态
                if (mView.isClickSkip) {
                    // On skip, multi-mode devices are also queued. Devices that need no Wi-Fi are
                    // queued either way.
                    mView.itemStartEffect( mView.let { view ->
                        view.getAllAvailableData().filter {
                            it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                        }
                    } )
                }
                //不需要Wi-Fi的设备进入等待状态
                mView.itemStartEffect(mView.getAllAvailableData().filter { !it.isNeedWifiDevice() })
            }
            goNextDeviceActivate()
            return
        }

        if (needWifiDevice!=null) {
            startActiveDevice(needWifiDevice!!)
        }else{
            startAllDevice()
        }
    }

    fun startAllDeviceToast(){
        // 可配网和配网中的设备
        val activeDeviceList = mView.getAllData()
            .filter { subDevice ->
                subDevice.isActivatable || subDevice.isActiving
            }

        // 要添加的设备
        val deviceList =
            mView.getAllAvailableData().filter { bean -> bean.isAddible() }
        // A toast is shown only when nothing is left to add. Add-all is reset only when no device
        // is activatable or activating either.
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
}
