package com.calverex.smart.activator.device.guide.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.viewmodel.ActivatorResetViewModel
import com.calverex.stencil.base.activity.BaseActivity

/**
 * The pairing guide ("device_guide" route): the device is reset (DeviceResetFragment), given the
 * Wi-Fi when its way needs one (WifiInputFragment), then its way's page takes over. The extras name
 * the way ("config_mode") and, when known, the device ("config_uuid", "config_mac") and gateway
 * ("config_gwid"); they are also the reset page's arguments ("guide_Info_bean").
 */
class ActivatorResetActivity : BaseActivity() {
    private val viewModel: ActivatorResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_activity_reset)
        intent.extras?.let {
            viewModel.linkmode = it.getInt("config_mode", ConfigModeEnum.EZ.type)
            viewModel.uuid = it.getString("config_uuid", "")
            viewModel.mac = it.getString("config_mac", "")
            viewModel.gwId = it.getString("config_gwid")
        }
        findNavController(R.id.nav_host_fragment).setGraph(R.navigation.activator_reset_navigation, intent.extras)
    }

    override fun getPageName(): String = javaClass.simpleName
}
