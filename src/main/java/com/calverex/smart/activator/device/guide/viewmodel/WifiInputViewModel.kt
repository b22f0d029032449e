package com.calverex.smart.activator.device.guide.viewmodel

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.wifiutil.NetworkUtils
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.uispecs.component.toast.ThingToast

/**
 * The Wi-Fi step of the guide: checks the phone's Wi-Fi, the name and password given, and gets
 * the pairing token that launches the way's page.
 */
class WifiInputViewModel(application: Application) : AndroidViewModel(application) {
    var ssid: String = ""
    var pass: String = ""

    /** Whether to show the "join a Wi-Fi" tip: true while the phone is on no Wi-Fi. */
    val wifiTipLiveData = MutableLiveData<Boolean>()
    val locationTipLiveData = MutableLiveData<Boolean>()
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    /** True: no password was given. */
    val emptyDialogLiveData = MutableLiveData<Boolean>()
    val containsBlankDialogLiveData = MutableLiveData<Boolean>()
    /** The pairing token, once there is one. */
    val launchLiveData = MutableLiveData<String>()
    val qcLongTipDialogLiveData = MutableLiveData<Boolean>()
    val show5GWarnDialogLiveData = MutableLiveData<Boolean>()
    val showNoWifiConnectedDialogLiveData = MutableLiveData<Boolean>()

    private var navController: NavController? = null

    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    fun checkWifiState() {
        val app = getApplication<Application>()
        wifiTipLiveData.value = !NetworkUtils.isEnabled() || !NetworkUtils.hasConnectedWifi(app)
        if (!PermissionUtil.checkOneLocationPermission(app)) {
            locationTipLiveData.value = true
        }
    }

    fun getWifiContent(content: String): CharSequence =
        HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun confirmClick(linkMode: Int, isSupport5G: Boolean) {
        if (pass.isEmpty()) {
            emptyDialogLiveData.value = true
            return
        }
        if (!checkSsidContainsBlank()) {
            checkWifiFrequency(linkMode, isSupport5G)
        }
    }

    /** A blank in the name is asked about first; true when it was. */
    fun checkSsidContainsBlank(): Boolean {
        if (ssid.contains(" ")) {
            containsBlankDialogLiveData.value = true
            return true
        }
        return false
    }

    /** A device without 5 GHz cannot join a 5 GHz network: the user is warned first. */
    fun checkWifiFrequency(linkMode: Int, isSupport5G: Boolean) {
        val wifi = getApplication<Application>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val frequency = wifi?.connectionInfo?.frequency ?: 0
        if (!isSupport5G && frequency > 4900) {
            show5GWarnDialogLiveData.value = true
        } else {
            goNext(linkMode)
        }
    }

    /** A camera reads the Wi-Fi from a QR code: a long name and password make it hard to read. */
    fun goNext(linkMode: Int) {
        if (linkMode == ConfigModeEnum.QC.type && ssid.length + pass.length > QC_MAX_WIFI_INFO) {
            qcLongTipDialogLiveData.value = true
        } else {
            requestToken(linkMode)
        }
    }

    fun requestToken(linkMode: Int) {
        loadingDialogLiveData.value = true
        ThingActivatorDeviceCoreKit.activatorInstance.getActivatorToken(SDKOperateManager.getSpaceId(),
            object : IThingActivatorGetToken {
                override fun onSuccess(token: String) {
                    loadingDialogLiveData.value = false
                    launchLiveData.value = token
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    loadingDialogLiveData.value = false
                    ThingToast.show(getApplication(), "$errorCode $errorMsg")
                }
            })
    }

    companion object {
        const val QC_MAX_WIFI_INFO = 64
    }
}
