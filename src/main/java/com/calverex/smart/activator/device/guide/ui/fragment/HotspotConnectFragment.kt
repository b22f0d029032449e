/*
 * Runs hotspot pairing from one page. The user opens Wi-Fi settings to join the device's hotspot,
 * comes back and taps Next. Next starts the AP activator with the token, SSID, password and uuid
 * held in the activity-scoped HotspotConnectViewModel. A full-page loading view follows that view
 * model's loading flag and also wraps the pairing call. The security configuration is requested
 * only when the view model has none, and scanning is enabled on every view creation. Subclasses
 * change the tip text and what Next does.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.base.GuideActivator
import com.calverex.smart.activator.device.guide.viewmodel.HotspotConnectViewModel
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment

/**
 * Hotspot (AP) pairing: the user joins the phone to the device's hotspot and taps Next; the
 * device then gets the Wi-Fi and the pairing token and joins the home. A failure goes to the
 * failure page.
 */
internal open class HotspotConnectFragment : BaseFragment() {

    /**
     * Activity-scoped, so the Wi-Fi, token and uuid set by earlier steps are available here and
     * outlive this fragment's view.
     */
    protected val viewModel: HotspotConnectViewModel by activityViewModels()
    private val activator = GuideActivator(ThingDeviceActiveModeEnum.AP)
    /**
     * Assigned in onCreateView and used only after it, in onResume and by subclasses in next().
     */
    protected lateinit var root: View

    /**
     * Open so subclasses can swap the tip text while reusing the layout.
     */
    protected open val tipRes: Int = R.string.activator_hotspot_tip

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.activator_fragment_hotspot_connect, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ThingCommonToolbar>(R.id.toolbar)
            .addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) { finishActivity() })
            .hideTitleBarLine()
        view.findViewById<TextView>(R.id.tv_hotspot_tip).setText(tipRes)
        view.findViewById<View>(R.id.btn_go_connect).setOnClickListener { Wifi.openWifiSetting() }
        view.findViewById<View>(R.id.btn_next).setOnClickListener { next() }
        // True shows the full-page loading view and false hides it. The observer is tied to
        // viewLifecycleOwner, so it stops with the view.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) ProgressUtils.showLoadingViewFullPage(requireActivity()) else ProgressUtils.hideLoadingViewFullPage()
        }
        // An empty string means the configuration has not been fetched yet. A configuration the
        // view model already holds from an earlier view is reused.
        if (viewModel.securityConfig.isEmpty()) {
            viewModel.requestSecurityConfig()
        }
        viewModel.startScanEnable()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, because the user leaves for Wi-Fi settings and may come back
        // on a different network.
        root.findViewById<TextView>(R.id.tv_current_wifi).text =
            getString(R.string.activator_current_wifi, Wifi.getCurrentSsid())
    }

    /** The phone is on the device's hotspot: the device is paired. */
    protected open fun next() {
        // A view model with no way set counts as AP. The same way is passed to both the result
        // page and the failure page.
        val linkMode = viewModel.linkMode ?: ConfigModeEnum.AP
        ProgressUtils.showLoadingViewFullPage(requireActivity())
        activator.start(requireContext(), viewModel.token, viewModel.ssid, viewModel.pass, viewModel.uuid, { device ->
            ProgressUtils.hideLoadingViewFullPage()
            GuideActivator.openSearchResult(requireActivity(), linkMode.type, device)
            finishActivity()
        }, { code, _ ->
            ProgressUtils.hideLoadingViewFullPage()
            RouterOperator.goToFailurePage(requireActivity(), linkMode.type, code)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairing is stopped and the view model's work ended with the view. Returning to the page
        // runs onViewCreated again, which enables scanning again.
        activator.stop()
        viewModel.destroy()
    }

    override fun getPageName(): String = javaClass.simpleName

    companion object {
        fun newInstance(): HotspotConnectFragment = HotspotConnectFragment()
    }
}
