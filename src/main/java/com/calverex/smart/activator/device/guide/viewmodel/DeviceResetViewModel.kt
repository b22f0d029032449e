/*
 * Holds the reset step's state and turns the user's choices into LiveData events for the hosting
 * page to observe: step mode, switch-way dialog, Bluetooth tip, loading, error and two launch
 * events. The starting way comes from the saved-state argument "config_mode", defaults to EZ, and
 * decides which ways can be offered. jumpNext chooses the next move from the way passed to it. The
 * EZ, AP, QC and router broadband ways navigate to the Wi-Fi input through the NavController the
 * page sets. The other ways fetch a pairing token first, and the 4G gateway also needs the
 * security configuration.
 */
package com.calverex.smart.activator.device.guide.viewmodel

import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.ui.view.SwitchConfigWayWindow
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.fileprovider.NetworkResetDataProvider
import com.calverex.smart.activator.ui.kit.utils.fileprovider.ResetDataRepo
import com.calverex.smart.sdk.api.IThingActivatorGetToken

/**
 * The reset step of the guide (opened with the page's arguments): which ways the device can pair, and what Next does for a way —
 * Wi-Fi ways go on to the Wi-Fi input, the others get a pairing token and go to their page.
 */
class DeviceResetViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Read by the step page's tip; null or an empty step list means the general reset text.
     */
    var guideInfoBean: ThingPidGuideInfoBean? = null
    val dataProvider: NetworkResetDataProvider = ResetDataRepo.dataProvider()

    /**
     * An empty list for ways that cannot switch, two entries for EZ and AP.
     */
    val configModeLiveData = MutableLiveData<List<SwitchConfigWayWindow.ConfigMode>>()
    val stepModelLiveData = MutableLiveData<Boolean>()
    val blueTipDialogLiveData = MutableLiveData<Boolean>()
    val switchWayDialogLiveData = MutableLiveData<Boolean>()
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the error code and message of a failed token or security-configuration request.
     */
    val errorTipLiveData = MutableLiveData<Pair<String?, String?>>()
    val finishLiveData = MutableLiveData<Boolean>()
    /** The token and the security configuration of a hotspot pairing. */
    val apLaunchLiveData = MutableLiveData<Pair<String, String>>()
    /** The token of any other pairing. */
    val launchLiveData = MutableLiveData<String>()

    /**
     * Set by the hosting page; while it is null, Next for the EZ, AP, QC and router broadband ways
     * does nothing.
     */
    private var navController: NavController? = null
    /** The way the guide was opened with (the page's "config_mode" argument). */
    private val startLinkMode: Int = state.get<Int>("config_mode") ?: ConfigModeEnum.EZ.type

    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    /** A Wi-Fi device pairs either quickly (EZ) or through its hotspot (AP); other ways stand alone. */
    fun initConfigModeInfo() {
        val app = getApplication<Application>()
        // Only a start in EZ or AP gets the two-entry list, with EZ first. A Bluetooth start, for
        // example, gets an empty list.
        configModeLiveData.value = if (startLinkMode == ConfigModeEnum.EZ.type || startLinkMode == ConfigModeEnum.AP.type) {
            listOf(
                SwitchConfigWayWindow.ConfigMode(ConfigModeEnum.EZ.type, app.getString(R.string.activator_mode_ez)),
                SwitchConfigWayWindow.ConfigMode(ConfigModeEnum.AP.type, app.getString(R.string.activator_mode_ap))
            )
        } else {
            emptyList()
        }
    }

    fun showStepMode() {
        stepModelLiveData.value = true
    }

    fun showSwitchWay() {
        switchWayDialogLiveData.value = true
    }

    fun jumpNext(linkMode: Int) {
        val app = getApplication<Application>()
        when (linkMode) {
            ConfigModeEnum.BT.type -> {
                // A phone without BLE, with no adapter or with Bluetooth off gets the tip dialog.
                // The token is requested only when Bluetooth is on.
                if (!PermissionUtil.isBleSupported(app) || BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
                    blueTipDialogLiveData.value = true
                } else {
                    requestToken { launchLiveData.value = it }
                }
            }
            // These ways need the home Wi-Fi first, so they navigate instead of fetching a token
            // here.
            ConfigModeEnum.EZ.type, ConfigModeEnum.AP.type, ConfigModeEnum.QC.type, ConfigModeEnum.ROUTER_BOARDBAND.type ->
                navController?.navigate(R.id.action_device_reset_to_wifi_input)
            // Two requests run one after the other: the token, then the security configuration.
            // Both results go out together on apLaunchLiveData, and a security-configuration
            // failure goes to errorTipLiveData.
            ConfigModeEnum.THING_4G_GW.type -> requestToken { token ->
                ThingActivatorCoreKit.getCommonBizOpt().getSecurityConfig(object : IResultResponse<String> {
                    override fun onSuccess(result: String) {
                        apLaunchLiveData.value = Pair(token, result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        errorTipLiveData.value = Pair(errorCode, errorMessage)
                    }
                })
            }
            else -> requestToken { launchLiveData.value = it }
        }
    }

    /**
     * Shows loading and clears it on both success and failure. onToken runs only on success, after
     * loading is cleared.
     */
    private fun requestToken(onToken: (String) -> Unit) {
        loadingDialogLiveData.value = true
        ThingActivatorDeviceCoreKit.activatorInstance.getActivatorToken(SDKOperateManager.getSpaceId(),
            object : IThingActivatorGetToken {
                override fun onSuccess(token: String) {
                    loadingDialogLiveData.value = false
                    onToken(token)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    loadingDialogLiveData.value = false
                    errorTipLiveData.value = Pair(errorCode, errorMsg)
                }
            })
    }
}
