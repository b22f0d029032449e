/*
 * Runs one pairing attempt per startConfig call. It hides the help, schedules it to appear after
 * HELP_DELAY_MS, and fetches a pairing token for the current space. It then starts the WA
 * activator with that token and the phone's current SSID, with no password or uuid. Success
 * cancels the timer, opens the search result and finishes the activity. A pairing failure cancels
 * the timer and shows the help at once, and a token failure shows it too. A run counter lets
 * stopConfig invalidate a token request that is still in flight.
 */
package com.calverex.smart.activator.device.guide.ui.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.device.guide.base.GuideActivator
import com.calverex.smart.activator.device.guide.ui.contract.WifiAccessoryContract
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.calverex.smart.sdk.api.IThingActivatorGetToken

/**
 * Pairs a Wi-Fi accessory while its page is in front: the phone hands the accessory its own Wi-Fi
 * with a pairing token; the paired accessory goes on to the search result page. The help appears
 * when pairing fails or has not ended after {@link #HELP_DELAY_MS}.
 */
class WifiAccessoryPresenter(
    private val activity: Activity,
    private val view: WifiAccessoryContract.View
) {
    private val activator = GuideActivator(ThingDeviceActiveModeEnum.WA)
    /**
     * The handler uses the main looper, so the delayed help runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val showHelp = Runnable { view.showHelpVisibility(View.VISIBLE) }
    /**
     * Every start and every stop raises this number. A token callback whose captured number no
     * longer matches belongs to a stale run.
     */
    private var configRun = 0

    fun startConfig() {
        view.showHelpVisibility(View.GONE)
        // Posted before the token request, so the one-minute timer also covers the token fetch.
        handler.postDelayed(showHelp, HELP_DELAY_MS)
        // Example: start takes run 1, then stopConfig raises configRun to 2. A late token for run
        // 1 now fails the check below, and pairing never starts.
        val run = ++configRun
        ThingActivatorDeviceCoreKit.activatorInstance.getActivatorToken(SDKOperateManager.getSpaceId(),
            object : IThingActivatorGetToken {
                override fun onSuccess(token: String?) {
                    if (run != configRun) return
                    activator.start(activity, token, Wifi.getCurrentSsid(), null, null, { device ->
                        handler.removeCallbacks(showHelp)
                        GuideActivator.openSearchResult(activity, ConfigModeEnum.WA.type, device)
                        activity.finish()
                    }, { code, msg ->
                        loge("wifi accessory pairing failed: $code $msg")
                        handler.removeCallbacks(showHelp)
                        view.showHelpVisibility(View.VISIBLE)
                    })
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    view.showHelpVisibility(View.VISIBLE)
                }
            })
    }

    fun stopConfig() {
        // Raised first so a token still on its way is ignored; then the timer and any running
        // pairing are cancelled.
        configRun++
        handler.removeCallbacks(showHelp)
        activator.stop()
    }

    companion object {
        /**
         * 60,000 ms, which is one minute.
         */
        const val HELP_DELAY_MS = 60_000L
    }
}
