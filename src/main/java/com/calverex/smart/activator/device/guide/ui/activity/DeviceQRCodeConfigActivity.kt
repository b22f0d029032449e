package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calverex.stencil.utils.BaseActivityUtils

/**
 * QR code pairing after the Wi-Fi step: a device whose uuid the guide already knows is paired at
 * once; otherwise its code is scanned as on the mobile-scan page.
 */
internal class DeviceQRCodeConfigActivity : DeviceMobileScanConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uuid = intent.getStringExtra(CONFIG_UUID)
        if (savedInstanceState == null && !TextUtils.isEmpty(uuid)) {
            pair(uuid)
        }
    }

    companion object {
        private const val CONFIG_UUID = "config_uuid"
        private const val CONFIG_MAC = "config_mac"

        fun actionStart(context: Context?, linkMode: Int, uuid: String?, mac: String?, direction: Int, finish: Boolean) {
            val intent = Intent(context, DeviceQRCodeConfigActivity::class.java)
                .putExtra(CONFIG_LINKMODE, linkMode)
                .putExtra(CONFIG_UUID, uuid)
                .putExtra(CONFIG_MAC, mac)
            BaseActivityUtils.startActivity(context as? Activity, intent, direction, finish)
        }
    }
}
