/*
 * Pairs a device from its QR code. The next button, relabelled activator_scan, opens
 * CaptureActivity, and onActivityResult takes the scanned text. pairScanned has the SDK parse that
 * text into a uuid, and pair starts a QR-code activator for that uuid in the current space.
 * Success opens the search result page through GuideActivator and closes this page; a parse or
 * pairing error opens the failure page with linkMode and the error code. One activator is held at
 * a time and is released on destroy.
 */
package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.base.GuideActivator
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.QrScanBean
import com.calverex.stencil.utils.BaseActivityUtils
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity

/**
 * Pairing by the device's QR code: the phone scans the code, the device it names joins the current
 * home, and the search result page takes it on.
 */
internal open class DeviceMobileScanConfigActivity : BaseDeviceConfigActivity() {
    /**
     * The pairing way from the extras, passed on to the result and failure pages; it is 0 when the
     * extras or the key are absent.
     */
    protected var linkMode = 0
    private var activator: IThingActivator? = null

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        linkMode = bundle?.getInt(CONFIG_LINKMODE) ?: 0
    }

    override fun initWidget() {
        super.initWidget()
        // With attachToRoot true, inflate returns the container, not the inflated view, so the
        // lookups below search the whole container.
        val content = LayoutInflater.from(this).inflate(R.layout.activator_fragment_reset_guide, findViewById(R.id.fl_container), true)
        content.findViewById<TextView>(R.id.tv_reset_tip).setText(R.string.activator_mobile_scan_tip)
        content.findViewById<TextView>(R.id.btn_next).apply {
            setText(R.string.activator_scan)
            setOnClickListener { startActivityForResult(Intent(this@DeviceMobileScanConfigActivity, CaptureActivity::class.java), REQUEST_SCAN) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val code = CameraScan.parseScanResult(data)
        // Pairing starts only for this page's scan request, an OK result and a non-null text; any
        // other result is ignored.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && code != null) {
            pairScanned(code)
        }
    }

    /** The device the code names (its uuid) is paired. */
    protected fun pairScanned(code: String) {
        ThingHomeSdk.getActivatorInstance().deviceQrCodeParse(code, object : IThingDataCallback<QrScanBean> {
            override fun onSuccess(result: QrScanBean) {
                // uuid is null when actionData is not a JSONObject or has no uuid key, and pair is
                // still called with it.
                val uuid = (result.actionData as? JSONObject)?.getString("uuid")
                pair(uuid)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                RouterOperator.goToFailurePage(this@DeviceMobileScanConfigActivity, linkMode, errorCode)
            }
        })
    }

    protected fun pair(uuid: String?) {
        // Releases the activator of any earlier pairing before a new one replaces it.
        activator?.onDestroy()
        activator = ThingHomeSdk.getActivatorInstance().newQRCodeDevActivator(
            ThingQRCodeActivatorBuilder().setUuid(uuid).setHomeId(SDKOperateManager.getSpaceId()).setContext(this).setTimeOut(100)
                .setListener(object : IThingSmartActivatorListener {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        RouterOperator.goToFailurePage(this@DeviceMobileScanConfigActivity, linkMode, errorCode)
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        GuideActivator.openSearchResult(this@DeviceMobileScanConfigActivity, linkMode, devResp)
                        finish()
                    }

                    override fun onStep(step: String?, data: Any?) {}
                })
        ).also { it.start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        activator?.onDestroy()
    }

    companion object {
        const val CONFIG_LINKMODE = "config_mode"
        /**
         * Request code of the scan, matched in onActivityResult.
         */
        const val REQUEST_SCAN = 0x51

        /**
         * A context that is not an Activity is passed on as null; direction and finish go to
         * BaseActivityUtils unchanged.
         */
        fun actionStart(context: Context?, linkMode: Int, direction: Int, finish: Boolean) {
            val intent = Intent(context, DeviceMobileScanConfigActivity::class.java).putExtra(CONFIG_LINKMODE, linkMode)
            BaseActivityUtils.startActivity(context as? Activity, intent, direction, finish)
        }
    }
}
