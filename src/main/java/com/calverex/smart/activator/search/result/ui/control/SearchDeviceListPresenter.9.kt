package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlin.math.max

class SearchDeviceListPresenter(
    val mContext: Context,
    val mSearchActiveViewModel: SearchActiveViewModel,
    val mView: ISearchDeviceListView
) {
    private var mGatewayId: String? = null

    private var mMatterGwId: String? = null

    private var mGatewayBean: DeviceBean? = null

    private fun realActiveDevice(bean: ThingDisplayActiveBean, builder: ThingDeviceActiveBuilder) {
        var activeModelCurrent: ThingDeviceActiveModeEnum
        val scanDeviceBean = bean.scanDeviceBean
        d("presenter --- ,activeModel:${builder.activeModel} realActiveDevice, $bean ")

        // Priority is LIGHTNING, then SUB, then the builder's BLE_WIFI_BATCH mode, else the bean's
        // first supported mode; an empty supported-mode list fails on the index access.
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

        // With no Wi-Fi name, MULT_MODE drops to MULT_BLE; otherwise the view's SSID and password
        // go on the builder.
        if (TextUtils.isEmpty(mView?.wifiName())) {
            if (activeModelCurrent == ThingDeviceActiveModeEnum.MULT_MODE) {
                activeModelCurrent = ThingDeviceActiveModeEnum.MULT_BLE
            }
        } else {
            builder.setSsid(mView?.wifiName()).setPassword(mView?.wifiPassword())
        }

        d("gateway zigbeesubEnable = ${mGatewayBean?.zigBeeBleSubEnableStatus}")
        // ZIGBEE_SUB becomes SUB whenever getGatewayIsSupportPlugPlay() returns false, so the SUB
        // branch below handles it.
        if (activeModelCurrent == ThingDeviceActiveModeEnum.ZIGBEE_SUB && !getGatewayIsSupportPlugPlay()) {
            d("currentMode from zigbee_sub change to sub !!!,gateway zigbeesubEnable = ${mGatewayBean?.zigBeeBleSubEnableStatus}")
            activeModelCurrent = ThingDeviceActiveModeEnum.SUB
        }
        // Only MATTER_DISCOVERY uses mMatterGwId; every other mode gets mGatewayId, which may be
        // null.
        builder.setGwId(if (activeModelCurrent == ThingDeviceActiveModeEnum.MATTER_DISCOVERY) mMatterGwId else mGatewayId)

        // The 120 set here is the default; mesh, sigmesh and beacon branches overwrite it.
        builder.setContext(mContext)
            .setActivatorScanDeviceBean(scanDeviceBean)
            .setTimeOut(120)
            .setActiveModel(activeModelCurrent).relationId = SDKOperateManager.spaceId

        d("presenter --- realActiveDevice, $activeModelCurrent")
        when (activeModelCurrent) {
            ThingDeviceActiveModeEnum.LIGHTNING -> {
                val devicesList = getAllTypeDevice(activeModelCurrent)
                // With no matching devices the method returns without starting activation or
                // updating the view.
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

                // Without plug-and-play, ZIGBEE_SUB devices that lack SUB support are queued ahead
                // of the SUB devices, so both kinds go in one sub-device request.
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

                // Nothing to activate means no view effect and no activation call.
                if (availableList.isEmpty()) return
                mView.itemProcessEffect(availableList)

                val subScanDeviceList = availableList.map{ it.scanDeviceBean }.toList()
                builder.setSubSearchBeans(subScanDeviceList)
                mSearchActiveViewModel.startActive(builder)
            }

            ThingDeviceActiveModeEnum.SIGMESH_SUB-> {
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
                // Unlike SIGMESH_SUB, MESH_SUB and BEACON keep only devices marked activatable.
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

            ThingDeviceActiveModeEnum.BEACON -> {
                val originMeshList = getAllTypeDevice(activeModelCurrent).filter { it.isActivatable }
                if (originMeshList.isEmpty()) return
                val scanCells = ArrayList<ThingActivatorScanDeviceBean?>()
                for (b in originMeshList) {
                    scanCells.add(b.scanDeviceBean)
                }
                // 最大的倒计时
                builder.setTimeOut(max(120L, scanCells.size * 5L)).setMeshSearchBeans(scanCells)

                // The view takes the timeout from the builder, so it shows the same countdown that
                // activation uses.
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
                // Single-device modes activate through the double-check path and mark only this
                // bean.
                mSearchActiveViewModel.startActiveDoubleCheck(builder,bean)
                mView.itemProcessEffect(arrayListOf(bean))
            }
            ThingDeviceActiveModeEnum.BLE_WIFI_BATCH -> {
                // Batch mode works on the remaining batch devices, not just the tapped one.
                val originMeshList = getRemainingBatchMultiDevice()
                if (originMeshList.isEmpty()) return

                val scanDeviceList = originMeshList.map {
                    it.scanDeviceBean
                }.toList()

                d("startActive BLE_WIFI_BATCH " + " scanDeviceList  ${scanDeviceList.size}")

                builder.setMeshSearchBeans(scanDeviceList)
                // While a batch is already running, the remaining devices are resumed into it
                // instead of starting a second batch.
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
    fun resetZigbeeSub2OldActiveMode(list: MutableList<ThingActivatorScanDeviceBean>) {
        ThingActivatorCoreKit.getActiveManager().changeZigBeeSubToOldModel(list, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
            }

            override fun onSuccess() {
            }
        })
    }
}
