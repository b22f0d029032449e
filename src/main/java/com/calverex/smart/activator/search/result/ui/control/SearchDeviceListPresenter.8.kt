package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.e
import com.calverex.smart.activator.search.result.util.isMultModeFirstActivateSuccess
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.showThreadGatewayList
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean

class SearchDeviceListPresenter(context: Context, view: ISearchDeviceListView){

    internal val mContext: Context = context
    internal val mView: ISearchDeviceListView = view
    internal lateinit var mSearchActiveViewModel: SearchActiveViewModel

    internal fun goNextDeviceActivate() {
        val devices = mView.allAvailableData
            .filter { it.isActivatable }

        // Non-async devices are all started in one pass. Only the first async device is started by
        // this call.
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
        return mView.allAvailableData
            .filter { it.isActivatable }
            .filter { it.isMultiModeDevice }
    }

    internal var isShowedWifiInput: Boolean = false
    /**
     * 打开wifi输入页面
     */
    internal fun openWifiInput(isPnp: Boolean, is5G: Boolean = false) {
        isShowedWifiInput = true
        mView.requestWifiInfo(isPnp, is5G)
    }

    private var isShowingMatterThreadGw = false
    private var mMatterGwId: String? = null
    var needWifiDevice: ThingDisplayActiveBean? = null
    private fun showMatterGatewayDialog(bean: ThingDisplayActiveBean) {
        // Stops a second dialog stacking while one is open. All three callbacks clear the flag.
        if (isShowingMatterThreadGw) {
            logi(" ---- showMatterGatewayDialog isShowingMatterThreadGw!!!")
            return
        }
        isShowingMatterThreadGw = true
        showThreadGatewayList(mContext, {
            logi("---- showGatewayDialog gwId = $it")
            isShowingMatterThreadGw = false
            // Once a gateway id is stored, isNeedShowGatewayDialog is false for every later Matter
            // Thread sub-device, so the dialog is not shown again. The preActive call below
            // re-enters and now passes that check.
            mMatterGwId = it
            mView.itemStartEffect(arrayListOf(bean))
            preActive(bean)
        }, {
            isShowingMatterThreadGw = false
            // Reads the first supported activator type, so an empty type list throws here.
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
        if (bean.isNeedWifiDevice && !hasWifiInfo()) {
            // A multi-mode device proceeds without wifi info once skip was clicked. Unlike
            // startActiveDevice, this path opens the wifi page every time the info is missing.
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
        if (bean == null) {
            e("startActiveDevice is null bean !!!")
            return
        }
        // Cleared so that a device left from an earlier call is not taken as the one waiting for
        // wifi input.
        needWifiDevice = null
        if (bean.isNeedWifiDevice && !hasWifiInfo()) {
            val support = bean.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
            if (!support || !mView.isClickSkip) {
                // isShowedWifiInput is set only in openWifiInput and is never reset in this class,
                // so this path opens the wifi page at most once. After that, devices lacking wifi
                // info get a cancelled effect instead.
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

    private fun preActive(bean: ThingDisplayActiveBean) {
        if (isNeedShowGatewayDialog(bean)){
            showMatterGatewayDialog(bean)
            return
        }
        // 所有可激活或可添加的sigmesh子设备一起显示激活效果
        if (bean.isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
            val allTypeDevice: List<ThingDisplayActiveBean> =
                getAllTypeDevice(ThingDeviceActiveModeEnum.SIGMESH_SUB)
            // The whole sigmesh sub-device group shows the effect together, including devices that
            // are only addible.
            val list = allTypeDevice.filter { it.isActivatable || it.isAddible }
            mView.itemStartEffect(list)
        }
        // Guards against starting the same device twice, and against retrying a failed one from
        // here.
        if (!bean.isActiving && !bean.isActiveSuccess && bean.deviceState != ThingDeviceStateEnum.DEVICE_FAIL_STATE) {
            d("presenter --- startActiveDevice : $bean")

            if (isMultModeFirstActivateSuccess() && !getFirstSuccess()) {
                // 有多个多模设备且已保存wifi密码时，直接标记首个设备成功
                val multiDevCount =
                    mView.allAvailableData.filter { it.isMultiModeDevice }.size > 1
                // The saved password is looked up per wifi name, so another network's password
                // does not count.
                val wifiPwd =
                    ThingSecurityPreferenceGlobalUtil.getString("THING_WIFI_PASSWD" + mView.wifiName())
                if (multiDevCount && !TextUtils.isEmpty(wifiPwd)) {
                    setFirstSuccess(true)
                }
            }

            //  设备同时配网场景，检测可以一起配网的设备
            if (isUseBatch() && bean.isMultiModeDevice && getFirstSuccess()) {
                // A batch start waits while any non-multi-mode async device is activating. Unlike
                // hasDeviceActiveNow, this check does not skip failed items.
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
                        realActiveDevice(mutilDevice, builder)
                        return
                    }
                }
            }

            if (bean.isASyncDevice) {
                // Async devices activate one at a time; the device is skipped while another
                // non-failed async device is activating.
                if (hasDeviceActiveNow()) {
                    d("has syncDevice activing !!!,${bean.deviceName}")
                    return
                }
            }

            if (bean.isSupport(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
                && !bean.isSupport(ThingDeviceActiveModeEnum.SUB)) {
                // Zigbee sub-devices that are not generic SUB are serialised only when the gateway
                // supports plug and play.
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

            if (bean.isSigMeshSubOrMeshSubOrMeshGW()) {
                if (bean.isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
                    SDKOperateManager.queryAndCreateSigMeshNetwork(
                        callback = object : IThingResultCallback<SigMeshBean> {
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                // A failed network query marks the item failed and no activation
                                // starts.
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
        // Failed items are left out, so a failed async device does not block the next one.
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
    private fun getSigmeshOrMeshTimeOut(dataList: MutableList<ThingDisplayActiveBean>): Long {
        // 设备超时时间默认120秒，最长600秒
        var time: Long = 120
        // The first element sets the per-device rate for the whole list, so an empty list throws
        // here.
        if (dataList[0].isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)) {
            if (dataList.size > 3) {
                time += ((dataList.size - 3) * 30).toLong()
            }
        } else {
            if (dataList.size > 5) {
                time += ((dataList.size - 5) * 15).toLong()
            }
        }

        // The result always falls between 120 and 600 seconds. With 10 SIGMESH_SUB devices it is
        // 120 + 7 × 30 = 330; with 10 other devices it is 120 + 5 × 15 = 195. The 600 cap is
        // reached at 19 SIGMESH_SUB devices.
        return if (time > 600) 600 else time
    }
}
