package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ErrorInfoBean
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

class SearchDeviceListPresenter(
    private val mContext: Context,
    private val mView: ISearchDeviceListView,
) {


    private var isShowedWifiInput = false;


    /**
     * 添加设备失败
     */
    fun failureJump(bean: ThingDisplayActiveBean) {
        // Already-bound devices get their own dialog with an unbind choice; the return keeps the
        // generic failure dialog from showing as well.
        if(bean.errorCode == "DEVICE_ALREADY_BIND") {
            showDevAlreadyBindTip(bean)
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the timeout
        // title.
        var errorTitle = if (TextUtils.isEmpty(bean.errorMsg)) getString(R.string.thing_activator_add_device_timeout) else bean.errorMsg
        val errorStringBuilder = StringBuilder()
        // Matter devices always take their title from the error-code mapping, replacing errorMsg
        // even when it is set.
        if (bean.isMatterDevice) {
            val info: ErrorInfoBean = ErrorCodeMappingController.getErrorInfoByCode(bean.errorCode)
            errorTitle = info.errorTitle
            info.errorContents?.let {
                // This loop variable shadows the method parameter, so here bean is a mapped
                // content item. Each line starts with "\n·", so the message opens with a line
                // break.
                for (bean in it) {
                    errorStringBuilder.append("\n").append("·")
                        .append(getString(bean.contentRes))
                }
            }
        } else {
            errorContentAssembly(bean, errorStringBuilder)
        }
        val titleMsg = errorTitle
        val contentMsg = errorStringBuilder.toString()

        ThingCommonDialog.Builder(mContext)
            .setTitle(titleMsg)
            .setMessageGravity(Gravity.START)
            .setMessage(contentMsg)
            .setPositiveButton(
                mContext.getString(R.string.thing_alert_confirm),
            )
            .setDismissOnTouchOutside(true)
            .show()
    }

    private fun showDevAlreadyBindTip(bean: ThingDisplayActiveBean) {
        val stringBuilder = StringBuilder()
        val devListForConfig: MutableList<ThingDisplayActiveBean> = mView.getAllData()
        // Keeps only devices still in progress: neither activated nor failed. An empty result
        // means the failed bind is the only pending one, so message1 is shown; otherwise message2
        // is shown and the cancel label changes.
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

    private fun errorContentAssembly(bean: ThingDisplayActiveBean, stringBuilder: StringBuilder) {
        // Error codes are compared as strings. "207026" shows the same message as
        // SUB_DEV_OVER_LIMIT.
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
            // Any other failure gets the generic checklist: network, distance, power.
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
        if (bean.isNeedWifiDevice) {
            // Multi-mode devices cache the password only when wifiEnableState is not 1. Other
            // Wi-Fi devices always cache it.
            if (bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)) {
                //多模设备 wifiEnableState 不为1时才缓存
                if (scanBean.wifiEnableState != 1) {
                    // The key is the prefix plus the Wi-Fi name, so each network keeps one entry
                    // and a later save overwrites it.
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
        // Resets the input flag and the view's Wi-Fi fields before rebuilding the list of devices
        // that lose their selection effect.
        isShowedWifiInput = false
        mView.resetWifiInfo()
        val allData: MutableList<ThingDisplayActiveBean> = mView.getAllAvailableData()
        var bleWeakNetworkDevices =
            allData.filter { it.isActivatable && it.isNeedWifiDevice}
        // After skip, multi-mode devices are removed from the list, so they keep their effect.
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

    private fun getCurrentDataInList(
        event: DeviceBean,
        mode: ThingDeviceActiveModeEnum?,
    ): ThingDisplayActiveBean? {
        // The first match in list order wins. A null mode falls to the else branch, and no match
        // returns null.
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
                    // A SUB event matches by uuid or devId. Only after that does it try Zigbee
                    // sub-devices by nodeId.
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
            ThingDeviceActiveModeEnum.BY_SERVICE -> {
                val devList = getAllTypeDevice(ThingDeviceActiveModeEnum.BY_SERVICE)
                for (itemData in devList) {
                    // BY_SERVICE ignores the event's identity and returns the first device that is
                    // currently activating.
                    if (itemData.isActiving) {
                        return itemData
                    }
                }
            }
            else -> {
                // 下面做特殊处理，适配sig mesh
                val devListAll = mView.getAllData()
                // && binds tighter than ||, so this reads (Blue Mesh without Wi-Fi) or (Sig Mesh
                // without Wi-Fi). Such devices are matched by MAC against scanDeviceBean.uniqueId.
                if (event.isBlueMesh && !event.isBlueMeshWifi || event.isSigMesh && !event.isSigMeshWifi) {
                    for (itemData in devListAll) {
                        if (TextUtils.equals(event.mac, itemData.scanDeviceBean.uniqueId)) {
                            d("isSigmeshSub , uniqueId = " + itemData.scanDeviceBean.uniqueId)
                            return itemData
                        } else {
                            // Logs once for every non-matching item, not once per lookup.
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
        return null
    }


    private fun getAllTypeDevice(mode: ThingDeviceActiveModeEnum): List<ThingDisplayActiveBean> {
        val list = mView.getAllData()
        // Filters the full list again on every call; a device supporting several modes appears in
        // each matching list.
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
        // Any device not in the fail state, including successful ones, triggers the exit
        // confirmation.
        if(hasUndoDevice.isNotEmpty()){
            ThingCommonDialog.Builder(mContext)
                .setTitle(getString(R.string.thing_activator_pair_exit_alert_title))
                .setPositiveButton(
                    getString(R.string.thing_activator_pair_exit_alert_cancel),
                )
                .setNegativeButton(
                    getString(R.string.thing_activator_pair_exit_alert_confirm),
                    object : IThingCommonDialog.OnClickListener {
                        override fun onClick(dialog: IThingCommonDialog, which: Int) {
                            // Leaving from this prompt never opens the device panel.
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
            // Every device failed, so the page closes without asking.
            closePage(needOpenPanel = false)
        }
    }

    /**
     * 完成按钮
     */
    fun onClickDoneLogic(){
        // Done uses the default needOpenPanel = true.
        closePage()
    }

    /**
     * 绑定家庭设备信息后执行退出逻辑
     */
    private fun closePage(needOpenPanel: Boolean = true){
        // The exit logic runs only inside the bindHomeDevInfo callback, so it follows that step.
        bindHomeDevInfo {
            handleExitLogic(needOpenPanel)
        }
    }

}
