package com.calverex.smart.activator.device.guide.ui.fragment

import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.ui.activity.RouterActivateActivity

/** A router joins through its hotspot too; Next goes on to choosing how it reaches the internet. */
internal class RouterConnectFragment : HotspotConnectFragment() {

    override val tipRes: Int = R.string.activator_router_hotspot_tip

    override fun next() {
        RouterActivateActivity.actionStart(requireActivity(), viewModel.token, 0, true)
    }

    companion object {
        fun newInstance(): RouterConnectFragment = RouterConnectFragment()
    }
}
