package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.ui.fragment.CameraQRCodeFragment
import com.calverex.smart.activator.device.guide.ui.fragment.CameraQrCodeRefreshFragment
import com.calverex.smart.activator.device.guide.viewmodel.CameraQrCodeViewModel
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import com.calverex.stencil.utils.BaseActivityUtils

/**
 * Camera QR code network configuration page
 */
internal class DeviceCameraConfigActivity : BaseDeviceConfigActivity() {

    /**
     * Main page viewModel, which provides token update and acquisition information
     */
    private val viewModel: CameraQrCodeViewModel by viewModels()

    private var mSsid: String? = null
    private var mPass: String? = null

    /**
     * Whether the page is entered for the first time, used to decide between starting and refreshing the token
     */
    private var isFirst = true

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let {
            // Bundle.getString with a default also yields "" when the key is absent or mapped to
            // null, so ssid and pass are non-null once a bundle exists; with no bundle at all they
            // stay null.
            mSsid = it.getString(CAMERA_CONFIG_SSID, "")
            mPass = it.getString(CAMERA_CONFIG_PASS, "")
            // The token has no default, so a missing extra leaves mToken null and the first QR
            // code is built from a null token.
            viewModel.mToken = it.getString(CAMERA_CONFIG_TOKEN)
        }
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<ThingCommonToolbar>(R.id.toolbar).setToolbarBackgroundColor(ThingTheme.b1)
    }

    override fun onResume() {
        super.onResume()
        // isFirst is a plain field, so a recreated activity starts the polling again instead of
        // only refreshing.
        if (isFirst) {
            isFirst = false
            // It is only started when it detects that the page is entering for the first time, otherwise it will only be refreshed
            viewModel.startRefreshToken()
        } else {
            // After the page is entered for the second time, the API is actively requested to refresh the TOKEN
            viewModel.refreshToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy the polling task when the page is destroyed
        viewModel.cancelRefreshToken()
    }

    override fun initData() {
        super.initData()
        // By default, the QR code page with the current token is displayed
        showCameraQRCodeView()
        // Token data response callback
        viewModel.tokenRefreshLiveData.observe(this) {
            logi("tokenRefresh is $it")
            // If a failure is received, show the refresh page
            if (!it) {
                // Each false result swaps in a new refresh fragment over whatever is showing,
                // including the QR code page.
                showFragment(CameraQrCodeRefreshFragment())
            }
        }
        // Callback for updated Token
        viewModel.tokenCreateLiveData.observe(this) {
            // Update UI and Token data
            showCameraQRCodeView()
        }
    }

    /**
     * Show the QR code page
     */
    private fun showCameraQRCodeView() {
        // The fragment is rebuilt from the view model's current token each time, so a new token
        // replaces the whole QR code fragment.
        val fragment = CameraQRCodeFragment.newInstance(mSsid, mPass, viewModel.mToken)
        showFragment(fragment)
    }

    companion object {
        const val CAMERA_CONFIG_SSID = "config_ssid"
        const val CAMERA_CONFIG_PASS = "config_pass"
        const val CAMERA_CONFIG_TOKEN = "config_token"

        /**
         * Start the camera QR code configuration page
         */
        fun actionStart(
            activity: Context?, ssid: String?, pass: String?,
            token: String?, direction: Int, finish: Boolean
        ) {
            // A null context is ignored and no page opens.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, DeviceCameraConfigActivity::class.java)
            intent.putExtra(CAMERA_CONFIG_SSID, ssid)
            intent.putExtra(CAMERA_CONFIG_PASS, pass)
            intent.putExtra(CAMERA_CONFIG_TOKEN, token)
            // Callers must pass an Activity; any other non-null Context fails this cast.
            BaseActivityUtils.startActivity(activity as Activity?, intent, direction, finish)
        }
    }
}
