package com.calverex.smart.activator.device.guide.ui.fragment.scan

import android.os.Bundle
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.ui.fragment.DeviceResetStepModeFragment

/** A device paired by its QR code: the phone scans the code on the device (Next opens the scanner page). */
class MoblieScanDeviceQRCodeFragment : DeviceResetStepModeFragment() {

    override fun tip(): String = getString(R.string.activator_mobile_scan_tip)

    companion object {
        private const val ARG_LINK_MODE = "config_mode"

        fun newInstance(linkMode: Int): MoblieScanDeviceQRCodeFragment = MoblieScanDeviceQRCodeFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LINK_MODE, linkMode) }
        }
    }
}
