/*
 * Opens the step of the device pairing flow that matches the pairing mode it was started with.
 * `actionStart` packs the network name, password, token, uuid, security config and mode into the
 * Intent. `onCreate` then builds the layout and calls `initView`. `initView` copies those extras
 * into the activity-scoped `HotspotConnectViewModel`, turns the mode number into a
 * `ConfigModeEnum`, and shows one of three fragments in the `R.id.frame` container.
 */
package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.databinding.ActivatorActivityHotspotConnectBinding
import com.calverex.smart.activator.device.guide.ui.fragment.APNInfoInputFragment
import com.calverex.smart.activator.device.guide.ui.fragment.HotspotConnectFragment
import com.calverex.smart.activator.device.guide.ui.fragment.RouterConnectFragment
import com.calverex.smart.activator.device.guide.viewmodel.HotspotConnectViewModel
import com.calverex.smart.activator.ui.kit.theme.getActivatorColor
import com.calverex.smart.activator.ui.kit.theme.isDarkActivatorColor
import com.calverex.smart.utils.CommonUtil
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.utils.BaseActivityUtils

/**
 * Enter the hotspot connection process
 */
internal class HotspotConnectActivity : BaseActivity() {
    /**
     * The data management class of the hotspot connection page
     */
    private val viewModel: HotspotConnectViewModel by viewModels()
    /**
     * Assigned in `onCreate` before `initView` runs, so it must not be touched earlier in the
     * lifecycle.
     */
    private lateinit var binding: ActivatorActivityHotspotConnectBinding
    override fun getPageName(): String {
        return this::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivatorActivityHotspotConnectBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initView()
    }

    override fun initSystemBarColor() {
        CommonUtil.initSystemBarColor(
            this,
            getActivatorColor(this),
            true,
            isDarkActivatorColor(this)
        )
    }

    private fun initView() {
        // The extras are stored on the view model rather than in activity fields. Missing extras
        // come through as null.
        viewModel.ssid = intent.getStringExtra(CONFIG_SSID)
        viewModel.pass = intent.getStringExtra(CONFIG_PASS)
        viewModel.token = intent.getStringExtra(CONFIG_TOKEN)
        viewModel.uuid = intent.getStringExtra(CONFIG_UUID)
        viewModel.securityConfig = intent.getStringExtra(CONFIG_AP_SECURITY_CONFIG)
        // The default 2 is used when the Intent has no mode. Any value that equals neither the
        // ROUTER_BOARDBAND type nor the THING_4G_GW type falls through to AP.
        val linkModeType = intent.getIntExtra(CONFIG_LINKMODE, 2)
        viewModel.linkMode = if (linkModeType == ConfigModeEnum.ROUTER_BOARDBAND.type) {
            ConfigModeEnum.ROUTER_BOARDBAND
        } else if (linkModeType == ConfigModeEnum.THING_4G_GW.type) {
            ConfigModeEnum.THING_4G_GW
        } else {
            ConfigModeEnum.AP
        }
        // Router broadband shows `RouterConnectFragment`, 4G gateway shows `APNInfoInputFragment`,
        // and every other mode shows `HotspotConnectFragment`. `commitNow` runs each replace at
        // once, so the fragment is attached before `initView` returns.
        if (viewModel.linkMode == ConfigModeEnum.ROUTER_BOARDBAND) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, RouterConnectFragment.newInstance())
                .commitNow()
        } else if (viewModel.linkMode == ConfigModeEnum.THING_4G_GW) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, APNInfoInputFragment.newInstance())
                .commitNow()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, HotspotConnectFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        private const val CONFIG_SSID = "config_ssid"
        private const val CONFIG_PASS = "config_pass"
        private const val CONFIG_TOKEN = "config_token"
        /**
         * This key is the one read with `getIntExtra` in `initView`. The value stored under it is
         * the integer `type` of a `ConfigModeEnum`.
         */
        private const val CONFIG_LINKMODE = "config_mode"
        private const val CONFIG_AP_SECURITY_CONFIG = "config_ap_security_config"
        private const val CONFIG_UUID = "config_uuid"
        /**
         * The string parameters default to empty strings, but `linkMode`, `direction` and `finish`
         * have no defaults and must always be given.
         */
        fun actionStart(
            activity: Context,
            ssid: String? = "",
            pass: String? = "",
            token: String? = "",
            uuid: String? = "",
            securityConfig: String? = "",
            linkMode: Int,
            direction: Int,
            finish: Boolean
        ) {
            val intent = Intent(activity, HotspotConnectActivity::class.java)
            intent.putExtra(CONFIG_SSID, ssid)
            intent.putExtra(CONFIG_PASS, pass)
            intent.putExtra(CONFIG_TOKEN, token)
            intent.putExtra(CONFIG_LINKMODE, linkMode)
            intent.putExtra(CONFIG_AP_SECURITY_CONFIG, securityConfig)
            intent.putExtra(CONFIG_UUID, uuid)
            // A context that is not an Activity is handed on as null by the safe cast. `direction`
            // and `finish` are passed to `BaseActivityUtils` unchanged.
            BaseActivityUtils.startActivity(activity as? Activity, intent, direction, finish)
        }
    }
}
