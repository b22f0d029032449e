/*
 * Shows the device reset guide during activation and picks which child page fills the container:
 * the full reset page, the step reset page, the QR scan page, or a not-supported card. The choice
 * depends on the guide info passed in the arguments and on the link mode in an activity-scoped
 * view model shared with other screens. A fragment-scoped view model sends events through
 * LiveData, such as loading, errors, dialogs and launch requests. The observers here turn those
 * events into dialogs or into starting the screen that matches the link mode. When more than one
 * config way is offered, a popup lets the user change the shared link mode, and the page choice
 * then runs again.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.databinding.ActivatorFragmentDeviceResetBinding
import com.calverex.smart.activator.device.guide.ui.activity.DeviceCameraConfigActivity
import com.calverex.smart.activator.device.guide.ui.activity.DeviceMobileScanConfigActivity
import com.calverex.smart.activator.device.guide.ui.activity.HotspotConnectActivity
import com.calverex.smart.activator.device.guide.ui.dialog.SwitchActivatorWayDialog
import com.calverex.smart.activator.device.guide.ui.fragment.scan.MoblieScanDeviceQRCodeFragment
import com.calverex.smart.activator.device.guide.ui.view.SwitchConfigWayWindow
import com.calverex.smart.activator.device.guide.viewmodel.ActivatorResetViewModel
import com.calverex.smart.activator.device.guide.viewmodel.DeviceResetViewModel
import com.calverex.smart.activator.input.wifi.ActivatorInputWifiManager
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.activator.ui.kit.theme.getActivatorColor
import com.calverex.smart.activator.ui.kit.utils.BluetoothLiveData
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil
import com.calverex.smart.activator.ui.kit.utils.fileprovider.ResetDataRepo
import com.calverex.smart.activator.ui.kit.utils.wifiutil.NetworkUtils
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.calverex.smart.activator.ui.kit.widgets.DialogBleTip
import com.calverex.smart.network.error.api.NetworkErrorHandler
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.BLEUtil
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceResetFragment : BaseFragment() {

    /**
     * Fragment-scoped: it holds guideInfoBean, the nav controller and every LiveData event
     * observed in initListener.
     */
    private val viewModel by viewModels<DeviceResetViewModel>()
    /**
     * Shared with the host activity, so linkmode, ssid, pass, uuid, gwId and the token set here
     * are the same values the launched screens and sibling fragments read.
     */
    private val activityViewModel by activityViewModels<ActivatorResetViewModel>()

    private lateinit var binding: ActivatorFragmentDeviceResetBinding

    override fun getPageName(): String = this::class.java.simpleName

    /**
     * Assigned only when at least two config ways exist; otherwise it stays null and taps on the
     * change label or icon do nothing.
     */
    private var switchConfigWayWindow: SwitchConfigWayWindow? = null

    /**
     * Created on first use and cancelled in onDestroy, so the delayed notice launched by
     * switchConfigWayWindowTip cannot outlive the fragment.
     */
    private val scope by lazy { MainScope() }
    /**
     * Created once and reused, so repeated Bluetooth prompts refresh one dialog instead of
     * stacking new ones.
     */
    private var blueDialog: DialogBleTip? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivatorFragmentDeviceResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView, because switchToTarget reads guideInfoBean to choose the
        // first child page; it is null when the argument is missing.
        viewModel.guideInfoBean =
            arguments?.getSerializable("guide_Info_bean") as ThingPidGuideInfoBean?
        initView()
        initListener()
    }

    private fun initListener() {
        binding.toolbar.addLeftAction(
            ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) {
                finishActivity()
            }
        ).hideTitleBarLine()
        binding.toolbar.setToolbarBackgroundColor(getActivatorColor(requireContext()))

        // The label and the icon open the same popup, and both anchor it on the icon.
        binding.tvChange.setOnClickListener { switchConfigWayWindow?.show(binding.ivChange) }
        binding.ivChange.setOnClickListener { switchConfigWayWindow?.show(binding.ivChange) }

        viewModel.configModeLiveData.observe(viewLifecycleOwner) {
            initSwitchConfigWayWindow(it)
        }
        // Only a true value opens the step page; false emissions are ignored.
        viewModel.stepModelLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showStepModeFragment()
            }
        }
        viewModel.blueTipDialogLiveData.observe(viewLifecycleOwner) { showBlueDialog() }
        viewModel.switchWayDialogLiveData.observe(viewLifecycleOwner) { showEzOrApSelectDialog() }
        viewModel.loadingDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                ProgressUtils.showLoadingViewFullPage(requireActivity())
            } else {
                ProgressUtils.hideLoadingViewFullPage()
            }
        }
        viewModel.errorTipLiveData.observe(viewLifecycleOwner) {
            NetworkErrorHandler.showErrorTip(context, it.first, it.second)
        }
        // Any emission ends the flow and hands the Wi-Fi credentials saved in the shared view
        // model to quit.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            ActivatorInputWifiManager.quit(
                requireActivity(), null, activityViewModel.ssid, activityViewModel.pass
            )
        }
        // The pair carries the token first and the security config second; both are stored in the
        // shared view model before the hotspot screen starts, so later steps can read them.
        viewModel.apLaunchLiveData.observe(viewLifecycleOwner) {
            activityViewModel.securityConfig = it.second
            activityViewModel.setToken(it.first)
            HotspotConnectActivity.actionStart(
                requireContext(),
                activityViewModel.ssid,
                activityViewModel.pass,
                it.first,
                activityViewModel.uuid,
                it.second,
                activityViewModel.linkmode,
                0,
                true
            )
        }
        // The emitted value is the token, and the current shared link mode picks the target. For
        // example, a link mode equal to AP's type goes to the hotspot screen, QRCODE goes to the
        // mobile scan screen, and any unlisted mode goes to the search result route together with
        // gwId.
        viewModel.launchLiveData.observe(viewLifecycleOwner) {
            when (activityViewModel.linkmode) {
                ConfigModeEnum.ROUTER_BOARDBAND.type,
                ConfigModeEnum.THING_4G_GW.type,
                ConfigModeEnum.AP.type -> {
                    HotspotConnectActivity.actionStart(
                        requireContext(),
                        activityViewModel.ssid,
                        activityViewModel.pass,
                        it,
                        activityViewModel.uuid,
                        activityViewModel.securityConfig,
                        activityViewModel.linkmode,
                        0,
                        true
                    )
                }
                ConfigModeEnum.QC_NO_WIFI.type -> {
                    DeviceCameraConfigActivity.actionStart(
                        context,
                        activityViewModel.ssid,
                        activityViewModel.pass,
                        it,
                        0,
                        true
                    )
                }
                ConfigModeEnum.GPRS.type,
                ConfigModeEnum.NB.type,
                ConfigModeEnum.BT_QRCODE.type,
                ConfigModeEnum.QRCODE.type -> {
                    DeviceMobileScanConfigActivity.actionStart(
                        context, activityViewModel.linkmode, 0, true
                    )
                }
                else -> {
                    RouterOperator.goToSearchResult(
                        requireContext(),
                        activityViewModel.linkmode,
                        activityViewModel.ssid,
                        activityViewModel.pass,
                        it,
                        activityViewModel.gwId
                    )
                }
            }
        }
    }

    private fun initView() {
        binding.ivChange.setImageResource(
            R.drawable.thing_activator_linkmode_change,
            getActivatorColor(requireContext(), 5)
        )

        // 获取navController
        var navController: NavController? = null
        // Walks up the parent chain and stops at the first fragment that is a NavHostFragment, or
        // whose parent manager's primary navigation fragment is one; if none is found, null is
        // passed to the view model.
        var parentFragment: Fragment? = this
        while (parentFragment != null) {
            if (parentFragment is NavHostFragment) {
                navController = parentFragment.navController
                break
            }
            val primaryNavFragment =
                parentFragment.parentFragmentManager.primaryNavigationFragment
            if (primaryNavFragment is NavHostFragment) {
                navController = primaryNavFragment.navController
                break
            }
            parentFragment = parentFragment.parentFragment
        }
        viewModel.setNavController(navController)
        // The first page is chosen from the link mode already held in the shared view model,
        // before the view model loads its config mode info.
        switchToTarget()
        viewModel.initConfigModeInfo()
        registerBlueReceiver()
    }

    private fun initSwitchConfigWayWindow(configWays: List<SwitchConfigWayWindow.ConfigMode>) {
        // With zero or one way there is nothing to switch to, so the label and icon keep their
        // layout visibility.
        if (configWays.size <= 1) return
        binding.tvChange.visibility = View.VISIBLE
        binding.ivChange.visibility = View.VISIBLE
        // Defaults to 0 when no way matches the current link mode; if several ways match, the last
        // match wins.
        var index = 0
        configWays.forEachIndexed { i, configWay ->
            if (configWay.linkMode == activityViewModel.linkmode) {
                index = i
            }
        }
        switchConfigWayWindow = SwitchConfigWayWindow(requireContext(), configWays, index)
        // A pick writes the chosen link mode into the shared view model, then updates the label,
        // shows a notice and rebuilds the child page for the new mode.
        switchConfigWayWindow?.setOnClickListener {
            activityViewModel.linkmode = configWays[it].linkMode
            binding.tvChange.text = configWays[it].title
            switchConfigWayWindowTip(configWays[it].title)
            switchToTarget()
        }
        binding.tvChange.text = configWays[index].title
    }

    private fun registerBlueReceiver() {
        // The Bluetooth state is observed only if the mode is BT when the view is created;
        // switching to BT later through the popup does not register it.
        if (activityViewModel.linkmode == ConfigModeEnum.BT.type) {
            BluetoothLiveData.getInstance()
                .observe(viewLifecycleOwner) {
                    checkBlueDialog()
                }
        }
    }

    private fun showBlueDialog() {
        if (blueDialog == null) {
            blueDialog = DialogBleTip(requireActivity())
        }
        // The dialog is shown only when it is not already open, but its Bluetooth state is
        // refreshed in both cases.
        if (blueDialog?.isShowing == false) {
            blueDialog?.show()
        }
        blueDialog?.updateBlueState()
    }

    private fun showEzOrApSelectDialog() {
        SwitchActivatorWayDialog.Builder(requireActivity())
            .setSelectClickListener(object : SwitchActivatorWayDialog.SelectClickListener {
                override fun onSelectClickListener(dialog: Dialog, mode: ConfigModeEnum) {
                    // The mode check runs before the dismiss, so it may open the EZ tip dialog
                    // while this one is still closing.
                    checkModeAfterShowSelectDialog(mode)
                    dialog.dismiss()
                }
            })
            .setApTitle(viewModel.dataProvider.getStatusTitle(ConfigModeEnum.AP.type))
            .setApIcon(viewModel.dataProvider.getStatusIconUrl(ConfigModeEnum.AP.type))
            .setEzTitle(viewModel.dataProvider.getStatusTitle(ConfigModeEnum.EZ.type))
            .setEzIcon(viewModel.dataProvider.getStatusIconUrl(ConfigModeEnum.EZ.type))
            .createDialog().show()
    }

    private fun checkBlueDialog() {
        // Does nothing unless the dialog is open. It closes once BLE is supported and enabled;
        // otherwise it refreshes the state the dialog shows.
        if (blueDialog?.isShowing == true) {
            if (PermissionUtil.isBleSupported(requireActivity()) && BLEUtil.checkBLEEnabled(
                    requireActivity()
                )
            ) {
                blueDialog?.dismiss()
            } else {
                blueDialog?.updateBlueState()
            }
        }
    }

    private fun switchConfigWayWindowTip(title: String) {
        // Waits 200 ms, shows the switch notice, then hides it after 2 s. This runs on MainScope,
        // which is cancelled when this fragment is destroyed.
        scope.launch {
            delay(200)
            ProgressUtils.showSuccView(
                requireContext(),
                getString(R.string.config_switch_mode, title)
            )
            delay(2000)
            ProgressUtils.hideSuccAndFailView()
        }
    }

    private fun switchToTarget() {
        binding.flPlaceHolder.visibility = View.VISIBLE
        binding.cvNotSupport.visibility = View.GONE

        // Full mode is the fallback. For example, guide info with two entries gives step mode,
        // while a single entry keeps full mode.
        var fragment: Fragment = DeviceResetFullModeFragment.getFragment()
        viewModel.guideInfoBean?.let {
            // When guide info is present and not empty, only its entry count decides; the link
            // mode is not checked in this branch.
            if (it.guideInfo?.isNotEmpty() == true) {
                if (it.guideInfo.size > 1) {
                    fragment = DeviceResetStepModeFragment.getFragment()
                }
            } else {
                // An unknown link mode hides the container, shows the not-supported card and
                // returns before any child fragment is placed.
                if (ConfigModeEnum.getFromType(activityViewModel.linkmode) == null) {
                    binding.flPlaceHolder.visibility = View.GONE
                    binding.cvNotSupport.visibility = View.VISIBLE
                    return
                }
                // 二维码模式使用专门页面
                if (activityViewModel.linkmode == ConfigModeEnum.QRCODE.type && !viewModel.dataProvider.isScanActiveShowNewGuideData(
                        ConfigModeEnum.QRCODE.type
                    )
                ) {
                    fragment = MoblieScanDeviceQRCodeFragment.newInstance(activityViewModel.linkmode)
                } else if (activityViewModel.dataProvider.isHasStepReset(activityViewModel.linkmode) && viewModel.dataProvider.onlySupportWifi() || !ResetDataRepo.dataProvider()
                        .isUseFullReset(activityViewModel.linkmode)
                ) {
                    fragment = DeviceResetStepModeFragment.getFragment()
                }
            }
        } ?: kotlin.run {
            if (ConfigModeEnum.getFromType(activityViewModel.linkmode) == null) {
                binding.flPlaceHolder.visibility = View.GONE
                binding.cvNotSupport.visibility = View.VISIBLE
                return
            }
            // 二维码模式使用专门页面
            if (activityViewModel.linkmode == ConfigModeEnum.QRCODE.type && !viewModel.dataProvider.isScanActiveShowNewGuideData(
                    ConfigModeEnum.QRCODE.type
                )
            ) {
                fragment = MoblieScanDeviceQRCodeFragment.newInstance(activityViewModel.linkmode)
            } else if (activityViewModel.dataProvider.isHasStepReset(activityViewModel.linkmode) && viewModel.dataProvider.onlySupportWifi() || !ResetDataRepo.dataProvider()
                    .isUseFullReset(activityViewModel.linkmode)
            ) {
                fragment = DeviceResetStepModeFragment.getFragment()
            }
        }
        switchFragment(fragment)
    }

    private fun showStepModeFragment() {
        val deviceResetStepModeFragment = DeviceResetStepModeFragment.getFragment()
        // This page is shown on its own through showNow with a fixed tag, not placed in the
        // container, so the page already in the container stays in place underneath.
        deviceResetStepModeFragment.showNow(childFragmentManager, TAG_STEP_FRAGMENT)
    }

    private fun switchFragment(fragment: Fragment) {
        // Replaces whatever the container holds, so switching modes never stacks pages; commit
        // runs asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.fl_place_holder, fragment).commit()
    }

    private fun checkModeAfterShowSelectDialog(mode: ConfigModeEnum) {
        // EZ needs Wi-Fi switched on and connected; if not, a tip dialog appears instead. Every
        // other mode goes straight to goNext.
        if (mode == ConfigModeEnum.EZ) {
            if (!NetworkUtils.isEnabled()) {
                showEzTipsDialog()
                return
            }
            // The connection check needs a context, so it is skipped when the fragment is no
            // longer attached, and the flow then goes on with EZ.
            if (isAdded) {
                if (!NetworkUtils.hasConnectedWifi(requireContext())) {
                    showEzTipsDialog()
                    return
                }
            }
        }
        goNext(mode.type)
    }

    private fun goNext(linkMode: Int) {
        // The mode is stored first, so the launch observers in initListener read the newly chosen
        // mode when jumpNext emits.
        activityViewModel.linkmode = linkMode
        viewModel.jumpNext(activityViewModel.linkmode)
    }

    private fun showEzTipsDialog() {
        val dialog = FamilyDialogUtils.showConfirmAndCancelDialog(requireActivity(),
            getString(R.string.thing_activator_notice_title),
            getString(R.string.thing_activator_notice_ez_tips),
            getString(R.string.thing_ap_connect_go),
            getString(R.string.thing_activator_still_continue),
            object : BooleanConfirmAndCancelListener {
                // The cancel button carries the continue anyway text, so it proceeds with EZ
                // despite the Wi-Fi warning.
                override fun onCancel(data: Any?): Boolean {
                    goNext(ConfigModeEnum.EZ.type)
                    return true
                }

                // The confirm button only opens the system Wi-Fi settings and does not move the
                // flow forward; the user has to choose again on return.
                override fun onConfirm(data: Any?): Boolean {
                    Wifi.openWifiSetting()
                    return true
                }
            })
        dialog?.setOnDismissListener {

        }
    }

    companion object {
        private const val TAG_STEP_FRAGMENT =
            "DeviceResetStepModeFragment"
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume, so the Bluetooth dialog closes or updates after the user comes
        // back from system settings.
        checkBlueDialog()
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so a pending notice stops before the
        // fragment finishes tearing down.
        scope.cancel()
        super.onDestroy()
    }
}
