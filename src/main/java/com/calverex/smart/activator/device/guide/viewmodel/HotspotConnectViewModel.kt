/*
 * Holds the state of a hotspot activation flow (credentials, token, uuid, security config and
 * chosen link mode) and can run a Bluetooth device scan alongside it. startScanEnable checks a
 * config flag and the link mode before starting a two-minute scan. Found devices pass through a
 * mode filter in the callback before they reach scanDevice. requestSecurityConfig brackets an
 * async fetch with loadingLiveData true and then false, and keeps the result. destroy stops a
 * running scan with the saved key, which scanFinish clears once the scan ends.
 */
package com.calverex.smart.activator.device.guide.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.thingpackconfig.PackConfig

class HotspotConnectViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Used only to tag the scan failure log.
     */
    private val TAG = this::class.java.simpleName

    // 热点名称
    var ssid: String = ""

    // 热点密码
    var pass: String = ""

    var token: String = ""
    var uuid: String = ""
    var securityConfig: String = ""

    // 创建的配网模式
    var linkMode: ConfigModeEnum? = null

    //确认配网设备信息
    var apnInfoActiveBean: ApnInfoActiveBean? = null

    val loadingLiveData = MutableLiveData<Boolean>()

    //蓝牙扫描
    private var mScanKey: ThingActivatorScanKey? = null

    private val _mScanDevice = MutableLiveData<ThingActivatorScanDeviceBean>()
    val scanDevice: MutableLiveData<ThingActivatorScanDeviceBean> = _mScanDevice

    //支持配网类型的列表
    private val mSearchSupportTypeList: List<ThingDeviceActiveModeEnum> by lazy { supportTypeList() }


    /**
     * Starts at TIMEOUT (120). No method here changes it, so any countdown belongs to the callers.
     */
    var surplusTime:Long = TIMEOUT

    companion object{
        const val TIMEOUT = 120L
    }

    /**
     * 判断是否开启蓝牙扫描功能
     */
    fun startScanEnable(){
        // The scan is skipped when the flag is off or the mode is THING_4G_GW. A null linkMode
        // still allows the scan.
        if(checkScanBleEnable() && linkMode != ConfigModeEnum.THING_4G_GW){
            startScan()
        }
    }

    /**
     * 开启蓝牙扫描设备
     */
    private  fun startScan(){
        val manager = ThingActivatorCoreKit.getScanDeviceManager()
        val builder = ThingActivatorScanBuilder()
        builder.setContext(getApplication())
        builder.setScanTypeList(arrayListOf(ThingActivatorScanType.BLUETOOTH))
        builder.setBlueScanDeviceTypeList(arrayListOf(ScanType.SINGLE))
        // 2 * 60 * 1000 = 120000 ms, so the scan lasts two minutes.
        builder.setMillisTimeOut(2 * 60 * 1000L)
        // Only the latest key is kept, so a second start replaces the first key and destroy stops
        // only the scan for the key it holds.
        mScanKey = manager.startScan(builder,mScanDeviceCallback)
    }

    private val mScanDeviceCallback = object: ThingActivatorScanCallback{
        override fun deviceFound(deviceBean: ThingActivatorScanDeviceBean) {
            logd("deviceFound -------:  $deviceBean")

            // A device is posted only if it shares at least one mode with the four supported ones
            // and does not list ZIGBEE_SUB. For example, [BLE_WIFI] is posted, [BLE_WIFI,
            // ZIGBEE_SUB] is dropped by the second check, and [ZIGBEE_SUB] alone is dropped by the
            // first.
            if(mSearchSupportTypeList.isNotEmpty() && mSearchSupportTypeList.intersect(deviceBean.supprotActivatorTypeList).isEmpty()){
                return
            }else if (deviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.ZIGBEE_SUB)){
                return
            }
            _mScanDevice.postValue(deviceBean)
        }

        override fun deviceRepeat(deviceBean: ThingActivatorScanDeviceBean) {
            // Repeat sightings are only logged and never reach scanDevice.
            logd("deviceRepeat =======   $deviceBean")
        }

        override fun deviceUpdate(deviceBean: ThingActivatorScanDeviceBean) {
            // Updates skip the mode and ZIGBEE_SUB filter, so an update for a device that
            // deviceFound rejected is still posted.
            _mScanDevice.postValue(deviceBean)
        }

        override fun scanFailure(failureBean: ThingActivatorScanFailureBean) {
            logd("mScanDeviceCallback::scanFailure=${failureBean}",TAG)
        }

        override fun scanFinish() {
            // Clearing the key lets destroy skip stopScan for a scan that has already ended.
            mScanKey = null
        }

    }

    /**
     * 配网支持的配网类型列表
     */
    private fun supportTypeList() : List<ThingDeviceActiveModeEnum>{
        // Built lazily, the first time deviceFound reads the list.
        return    arrayListOf(
            ThingDeviceActiveModeEnum.BLE_WIFI,
            ThingDeviceActiveModeEnum.MULT_MODE,
            ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
            ThingDeviceActiveModeEnum.BLE_CAT1,
        )
    }

    private fun checkScanBleEnable(): Boolean {
        // The packaged config value wins, and the boolean resource is passed as its default.
        val isApScanBleEnable = PackConfig.getBoolean(
            "is_ap_scan_ble_enable",
            ThingSdk.getApplication().resources.getBoolean(R.bool.is_ap_scan_ble_enable)
        )
        logi("is_ap_scan_ble_enable = $isApScanBleEnable")
        return isApScanBleEnable
    }




    /**
     * 获取SecurityConfig
     */
    fun requestSecurityConfig(){
        // Loading turns on before the async call, and both callbacks turn it off. securityConfig
        // changes only on success, so after an error it keeps its previous value.
        loadingLiveData.postValue(true)
        ThingActivatorCoreKit.getCommonBizOpt().getSecurityConfig(object : IResultResponse<String> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                logd("getSecurityConfig err: $errorMessage")
                loadingLiveData.postValue(false)
            }
            override fun onSuccess(result: String) {
                logd("getSecurityConfig onSuccess: $result")
                securityConfig = result
                loadingLiveData.postValue(false)
            }
        })
    }

    fun destroy(){
        // Does nothing when no scan is running or the scan has already finished.
        if(null != mScanKey) {
            ThingActivatorCoreKit.getScanDeviceManager().stopScan(mScanKey)
            mScanKey = null
        }
    }

}
