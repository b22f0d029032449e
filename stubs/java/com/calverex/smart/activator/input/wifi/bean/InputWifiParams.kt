// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers name the constructor's arguments.
package com.calverex.smart.activator.input.wifi.bean

import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean

/** What the Wi-Fi input page offers. */
data class InputWifiParams(
    val isSettingConnect: Boolean = false,
    val support5GFreq: Boolean = false,
    val isPlugPlay: Boolean = false,
    val mIsSupport5G: Boolean = false,
    val is5G: Boolean = false,
    val mIsEz: Boolean = false,
    val wifiInfoBeanList: List<ThingActiveWifiInfoBean>? = null,
    val mWifiName: String? = null
)
