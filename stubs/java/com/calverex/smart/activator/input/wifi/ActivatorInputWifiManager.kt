// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers name the arguments.
package com.calverex.smart.activator.input.wifi

import android.app.Activity
import android.content.Context
import com.calverex.smart.activator.input.wifi.bean.InputWifiParams
import com.calverex.smart.activator.input.wifi.inter.InputWifiCallback
import com.calverex.smart.activator.input.wifi.inter.InputWifiClickTypeEnum
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.home.sdk.SdkStore

/**
 * The vendor's Wi-Fi input page is not here: the network the phone is on (or the one named) is
 * confirmed at once, with the password last saved for it.
 */
object ActivatorInputWifiManager {
    fun launchInputWifi(context: Context, inputWifiParams: InputWifiParams, inputWifiCallback: InputWifiCallback) {
        val ssid = inputWifiParams.mWifiName ?: Wifi.getCurrentSsid()
        val password = ThingSecurityPreferenceGlobalUtil.getString(ssid)
        SdkStore.post { inputWifiCallback.wifiInfo(ssid, password, InputWifiClickTypeEnum.CONFIRM) }
    }

    fun launchWifiFreqList(context: Context, inputWifiParams: InputWifiParams, inputWifiCallback: InputWifiCallback) =
        launchInputWifi(context, inputWifiParams, inputWifiCallback)

    /** Leaves the pairing pages, keeping the Wi-Fi password the user gave for next time. */
    fun quit(activity: Activity, data: Any?, ssid: String?, password: String?) {
        if (ssid != null && password != null) ThingSecurityPreferenceGlobalUtil.set(ssid, password)
        activity.finish()
    }
}
