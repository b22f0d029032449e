package com.calverex.smart.activator.device.guide.viewmodel

import androidx.lifecycle.ViewModel
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.ui.kit.utils.fileprovider.NetworkResetDataProvider
import com.calverex.smart.activator.ui.kit.utils.fileprovider.ResetDataRepo

/** What the steps of the pairing guide share: the device, the pairing way, the Wi-Fi and the token. */
class ActivatorResetViewModel : ViewModel() {
    var linkmode: Int = ConfigModeEnum.EZ.type
    var uuid: String = ""
    var mac: String = ""
    var gwId: String? = null
    var ssid: String = ""
    var pass: String = ""
    var securityConfig: String = ""
    var isSupport5G: Boolean = false
    private var token: String? = null

    val dataProvider: NetworkResetDataProvider = ResetDataRepo.dataProvider()

    fun setToken(token: String?) {
        this.token = token
    }
}
