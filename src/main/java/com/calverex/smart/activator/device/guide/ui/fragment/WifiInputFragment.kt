/*
 * Collects the Wi‑Fi name and password a device will be activated with, then starts the next
 * activation screen. The SSID field is filled from the phone's current network, and a password
 * saved under that SSID is restored. The confirm button stays enabled only while the input passes
 * checkConfirmButton. Confirm copies the SSID and password into this fragment's WifiInputViewModel
 * and into the activity-scoped ActivatorResetViewModel, which carries ssid, pass, linkmode and
 * isSupport5G between steps. The view model answers through LiveData that this fragment turns into
 * dialogs, a loading state, or a launch of the screen chosen by link mode. Network, GPS and
 * onResume events re-run checkWifiEnable so the field, tips and button follow the phone's state.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.facebook.drawee.drawable.ScalingUtils
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.databinding.ActivatorFragmentWifiInputBinding
import com.calverex.smart.activator.device.guide.ui.activity.DeviceCameraConfigActivity
import com.calverex.smart.activator.device.guide.ui.activity.DeviceQRCodeConfigActivity
import com.calverex.smart.activator.device.guide.ui.activity.HotspotConnectActivity
import com.calverex.smart.activator.device.guide.ui.dialog.WifiTipDialog
import com.calverex.smart.activator.device.guide.viewmodel.ActivatorResetViewModel
import com.calverex.smart.activator.device.guide.viewmodel.WifiInputViewModel
import com.calverex.smart.activator.input.wifi.ActivatorInputWifiManager
import com.calverex.smart.activator.input.wifi.bean.InputWifiParams
import com.calverex.smart.activator.input.wifi.inter.InputWifiCallback
import com.calverex.smart.activator.input.wifi.inter.InputWifiClickTypeEnum
import com.calverex.smart.activator.ui.kit.analysis.ThingActivatorEventPointsUploadKit
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.dialog.WifiCenterDisplayDialog
import com.calverex.smart.activator.ui.kit.enums.HardwareModuleState
import com.calverex.smart.activator.ui.kit.monitor.HardwareModuleStateManager
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.activator.ui.kit.theme.getActivatorColor
import com.calverex.smart.activator.ui.kit.utils.AutoScanActivatorHelper
import com.calverex.smart.activator.ui.kit.utils.GpsLiveData
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil
import com.calverex.smart.activator.ui.kit.utils.wifiutil.NetworkLiveData
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener
import com.calverex.smart.permission.ui.callback.PermissionUIListener
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.ActivityUtils

/**
 * Input wifi info step,to input wifi ssid and password
 */
internal class WifiInputFragment : BaseFragment() {
    /**
     * Runtime simple class name, used as the log tag and as the tag handed to the location
     * permission request.
     */
    private val TAG = this::class.java.simpleName

    override fun getPageName(): String = this::class.java.simpleName

    private lateinit var binding: ActivatorFragmentWifiInputBinding

    /**
     * Scoped to this fragment, while activityViewModel below is shared with the hosting activity,
     * so values written there outlive this step.
     */
    private val viewModel: WifiInputViewModel by viewModels()

    private val activityViewModel: ActivatorResetViewModel by activityViewModels()

    /**
     * Built lazily in showWifiTipDialog and reset to null only by dismissWifiTipDialog, so a
     * rebuilt dialog picks up the current isSupport5G.
     */
    private var wifiTipDialog: WifiTipDialog? = null

    // cleared once the wifi tip dialog has been dismissed
    private var firstShow = true

    /**
     * Holds the exact listener instance so onDestroyView can remove it from the content view's
     * observer.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivatorFragmentWifiInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller reaches the view model before any observer or click handler exists,
        // and listeners are wired last so no click can arrive before the observers are attached.
        initToolbar()
        initData()
        initObserver()
        initView()
        initListener()
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) {
                finishActivity()
            }).hideTitleBarLine()
            setToolbarBackgroundColor(
                requireContext().getActivatorColor()
            )
        }
    }

    /**
     * Walks up the fragment tree to find a controller; for a fragment placed directly in a
     * NavHostFragment, the first pass climbs to parentFragment and the second pass takes that
     * host's controller.
     */
    private fun initData() {
        // find the nearest NavController
        var navHostFragment: Fragment? = this
        var navController: NavController? = null
        do {
            // return@run null leaves the run block with null, which ends the do-while once a
            // controller has been found.
            navHostFragment = navHostFragment?.run {
                if (this is NavHostFragment) {
                    navController = this.navController
                    return@run null
                }
                // Checks the sibling set as well, in case this level's primary navigation fragment
                // is the host.
                parentFragmentManager.primaryNavigationFragment.let {
                    if (it is NavHostFragment) {
                        navController = it.navController
                        return@run null
                    }
                }
                // No host at this level, so climb; at the top parentFragment is null, the loop
                // ends and navController stays null.
                parentFragment
            }
        } while (navHostFragment != null)
        viewModel.setNavController(navController)
        viewModel.checkWifiState()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is destroyed
     * and never touch a stale binding.
     */
    private fun initObserver() {
        viewModel.wifiTipLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                showWifiTipDialog()
            } else {
                dismissWifiTipDialog()
            }
        }

        viewModel.locationTipLiveData.observe(viewLifecycleOwner) {
            requestLocationPermission()
        }

        // A network or GPS change can alter the current SSID or the permission tip, so both re-run
        // the full refresh.
        NetworkLiveData.getInstance().observe(viewLifecycleOwner) {
            checkWifiEnable()
        }

        GpsLiveData.observe(viewLifecycleOwner) {
            checkWifiEnable()
        }
        // The full-page loader and the button's loading state are switched together so they cannot
        // disagree.
        viewModel.loadingDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                ProgressUtils.showLoadingViewFullPage(context)
                binding.btnConfirm.isLoading = true
            } else {
                ProgressUtils.hideLoadingViewFullPage()
                binding.btnConfirm.isLoading = false
            }
        }
        // true means the password was left empty; false leads to the open-network warning.
        viewModel.emptyDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showEmptyPwdDialog()
            } else {
                showNoRecommandWifiDialog()
            }
        }

        viewModel.containsBlankDialogLiveData.observe(viewLifecycleOwner) {
            showCotainsBlankDialog()
        }

        // Picks one screen by link mode, and each branch returns so only one launch happens; the
        // emitted value is passed on as the argument after ssid and pass, and any mode not matched
        // here falls through to the search result route with gwId.
        viewModel.launchLiveData.observe(viewLifecycleOwner) {
            val linkMode = activityViewModel.linkmode
            // QR code mode needs only uuid and mac, not the Wi‑Fi credentials.
            if (linkMode == ConfigModeEnum.QRCODE.type) {
                DeviceQRCodeConfigActivity.actionStart(
                    context,
                    linkMode,
                    activityViewModel.uuid,
                    activityViewModel.mac,
                    0,
                    false
                )
                return@observe
            }
            if (linkMode == ConfigModeEnum.ROUTER_BOARDBAND.type || linkMode == ConfigModeEnum.AP.type) {
                HotspotConnectActivity.actionStart(
                    requireActivity(),
                    activityViewModel.ssid,
                    activityViewModel.pass,
                    it,
                    activityViewModel.uuid,
                    activityViewModel.securityConfig,
                    linkMode,
                    0,
                    true
                )
                return@observe
            }
            if (linkMode == ConfigModeEnum.QC.type) {
                DeviceCameraConfigActivity.actionStart(
                    context,
                    activityViewModel.ssid,
                    activityViewModel.pass,
                    it, 0, true
                )
                return@observe
            }
            RouterOperator.goToSearchResult(
                requireActivity(),
                activityViewModel.linkmode,
                activityViewModel.ssid,
                activityViewModel.pass,
                it,
                activityViewModel.gwId
            )
        }

        viewModel.qcLongTipDialogLiveData.observe(viewLifecycleOwner) {
            showQcLongTipDialog()
        }

        // When the mixed-frequency limit applies, the user is sent to the frequency list instead
        // of being shown the warning.
        viewModel.show5GWarnDialogLiveData.observe(viewLifecycleOwner) {
            if (need5GFreqLimited()) {
                goWifiList()
            } else {
                show5GWarnDialog()
            }
        }

        viewModel.showNoWifiConnectedDialogLiveData.observe(viewLifecycleOwner) {
            showNoWifiConnectedDialog()
        }
    }

    /**
     * Lets the user go on with a network flagged by the view model; going on skips straight to
     * goNext.
     */
    private fun showNoRecommandWifiDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            requireActivity(),
            getString(R.string.open_wifi_no_password_title),
            getString(R.string.open_wifi_no_password_content),
            getString(R.string.thing_activator_still_continue),
            getString(R.string.cancel),
            object : BooleanConfirmAndCancelListener {
                override fun onConfirm(data: Any?): Boolean {
                    viewModel.goNext(activityViewModel.linkmode)
                    return true
                }

                override fun onCancel(data: Any?): Boolean {
                    return true
                }
            }
        )
    }

    /**
     * Shown when the SSID contains a blank; continuing skips the remaining checks and calls
     * goNext.
     */
    private fun showCotainsBlankDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            requireActivity(),
            getString(R.string.thing_activator_check_wifi_name_correct),
            getString(R.string.wifi_name_contain_blank_content),
            getString(R.string.thing_activator_still_continue), getString(R.string.cancel),
            object : BooleanConfirmAndCancelListener {
                override fun onConfirm(data: Any?): Boolean {
                    viewModel.goNext(activityViewModel.linkmode)
                    return true
                }

                override fun onCancel(data: Any?): Boolean = true
            }
        )
    }

    private fun initView() {
        initWifiContent()
        initKeyBoardShown()
    }

    /**
     * Does nothing when no target category or display is set, leaving the layout's defaults.
     */
    private fun initWifiContent() {
        ActivatorContext.targetActivatorCategory?.getDisplay()?.let { display ->
            binding.tvTitle.setText(display.getWifiTitle())

            // With no guide icon, the page is treated as 5G-capable and the guide is hidden; the
            // later INVISIBLE overrides the GONE set by hideWifiContent, so the image still takes
            // up its space.
            if (display.getWifiIconUrl().isNullOrBlank()) {
                activityViewModel.isSupport5G = true
                hideWifiContent()
                binding.tvTitle.text = getString(R.string.thing_ez_wifi_title)
                binding.imgWifiGuide.visibility = View.INVISIBLE
            } else {
                binding.imgWifiGuide.visibility = View.VISIBLE
                binding.imgWifiGuide.hierarchy
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                binding.imgWifiGuide.setImageURI(display.getWifiIconUrl())

                // A custom icon with no title falls back to the generic configuration title.
                if (TextUtils.isEmpty(display.getWifiTitle())) {
                    binding.tvTitle.text =
                        getString(R.string.config_wifi_ez_fragment_title)
                }
            }
            // The help text is set only when there is content; LinkMovementMethod makes its link
            // spans tappable, and the transparent highlight keeps a tapped span from being tinted.
            if (display.getWifiContent().isNotBlank()) {
                binding.tvHelp.movementMethod = LinkMovementMethod.getInstance()
                binding.tvHelp.highlightColor = Color.TRANSPARENT
                binding.tvHelp.text = viewModel.getWifiContent(display.getWifiContent())
            }
        }
    }

    private fun initListener() {
        // Started before any handler is wired, so hardware state is being monitored before the
        // first click.
        HardwareModuleStateManager.initializeAndStart(requireContext())

        binding.viewWifiInput.setOnChangeWifiListener {
            Wifi.openWifiSetting()
        }
        binding.viewWifiInput.setOnSsidChangeListener {
            checkConfirmButton()
        }
        binding.viewWifiInput.setOnPasswordChangeListener {
            checkConfirmButton()
        }
        binding.viewWifiInput.setOnClickPermissionListener {
            showOpenLocationInfoDialog()
        }
        // Credentials are copied into both view models before confirmClick, because the launch
        // observer reads ssid and pass from activityViewModel.
        binding.btnConfirm.setOnClickListener {
            closeKeyboard()
            activityViewModel.ssid = binding.viewWifiInput.ssid
            activityViewModel.pass = binding.viewWifiInput.password
            viewModel.ssid = binding.viewWifiInput.ssid
            viewModel.pass = binding.viewWifiInput.password
            viewModel.confirmClick(activityViewModel.linkmode, activityViewModel.isSupport5G)
        }
    }

    /**
     * Returns early when location is already Available; otherwise PermissionUtil asks with this
     * fragment's tag and title, and the outcome goes to ignoreLocationResult.
     */
    private fun requestLocationPermission() {

        val locationState = AutoScanActivatorHelper
            .obtainLocationState(requireContext())
        val locationIsAvailable = locationState is HardwareModuleState.Available

        logi("requestLocationPermission : locationIsAvailable = $locationIsAvailable")

        if (locationIsAvailable) {
            return
        }

        PermissionUtil.requestLocationPermission(
            requireContext(),
            TAG,
            false,
            getString(R.string.act_location_permission_title),
            object : PermissionUIListener {
                override fun onConfirm() {
                }

                override fun onCancel() {
                }
            },
            object : PermissionUIDismissListener {
                override fun onDismiss() {
                }
            },
            ::ignoreLocationResult
        )
    }


    /**
     * Watches layout passes on the activity's content view and hides the guide image and help text
     * while the keyboard is open, so the input stays in view.
     */
    private fun initKeyBoardShown() {
        activity?.let {
            val activityRootView =
                (it.window.decorView.findViewById<View>(android.R.id.content))
            // The listener is removed in onDestroyView, and it checks that the activity is still
            // usable before it touches the views. When isSupport5G is true the guide content stays as
            // initWifiContent left it and does not follow the keyboard.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // skip while the fragment is detached or the activity is going away
                if (activity != null && activity?.isDestroyed != true && activity?.isFinishing != true && !activityViewModel.isSupport5G) {
                    if (activityRootView.isKeyboardShown()) {
                        hideWifiContent()
                    } else {
                        showWifiContent()
                    }
                }
            }
            globalLayoutListener = listener
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    override fun onDestroyView() {
        // Looks up the content view the same way initKeyBoardShown did, so the same observer is
        // targeted; if the activity is already gone, removal is skipped but the reference is still
        // dropped.
        globalLayoutListener?.let {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Refreshes after returning from the system Wi‑Fi or location settings that this page can
     * open.
     */
    override fun onResume() {
        super.onResume()
        checkWifiEnable()
    }

    /**
     * The default argument reads the connected SSID, so a call with no argument mirrors the
     * phone's current network.
     */
    private fun setSSID(ssid: String = Wifi.getCurrentSsid()) {
        logd("setSSID::ssid=$ssid", TAG)
        // The no-permission tip shows unless a location permission is granted and system GPS is
        // on.
        val startSystem = PermissionUtil.checkOneLocationPermission(context) &&
                PermissionUtil.checkSystemGPSLocation(context)
        binding.viewWifiInput.showNoPermissionTip(!startSystem)
        if (!ssid.isBlank()) {
            // A password is restored only when the SSID actually changes, so re-running this on
            // every network event keeps what the user typed for the same network.
            if (ssid != binding.viewWifiInput.ssid) {
                binding.viewWifiInput.ssid = ssid
                // Saved passwords are keyed per network: for SSID Home the key is
                // THING_WIFI_PASSWD followed by Home.
                val pwd =
                    ThingSecurityPreferenceGlobalUtil.getString("THING_WIFI_PASSWD" + ssid)
                if (pwd.isNotEmpty()) {
                    binding.viewWifiInput.password = pwd
                } else {
                    binding.viewWifiInput.password = ""
                }
            }
            // While connected, the SSID comes from the system and cannot be edited; with no SSID
            // the field is unlocked and the no-Wi‑Fi tip is shown.
            binding.viewWifiInput.disableInputSsid()
        } else {
            binding.viewWifiInput.enableInputSsid()
            binding.viewWifiInput.showNoWifiTip(true)
        }
    }


    private fun checkWifiEnable() {
        setSSID()
        checkConfirmButton()
        // The view model re-checks Wi‑Fi state only until the tip dialog has been dismissed once.
        if (firstShow) {
            viewModel.checkWifiState()
        }
    }

    /**
     * Empty SSID disables the button; a typed SSID that differs from the connected network enables
     * it whatever the password; the connected SSID needs a password of at least the minimum
     * length, e.g. with a minimum of 8, Home with abc is disabled and Other with an empty password
     * is enabled.
     */
    private fun checkConfirmButton() {
        with(binding.viewWifiInput) {
            binding.btnConfirm.isEnabled = if (!TextUtils.equals(ssid, "")) {
                if (TextUtils.equals(Wifi.currentSSID(), binding.viewWifiInput.ssid)) {
                    password.length >= Wifi.getPasswordMinLength()
                } else {
                    true
                }
            } else {
                false
            }
        }
    }

    /**
     * Continuing with an empty password runs the blank-name check; when the name has no blank, the
     * frequency check follows with the current link mode and 5G support.
     */
    private fun showEmptyPwdDialog() {
        ThingCommonDialog.Builder(requireContext())
            .setTitle(getString(R.string.thing_add_network_nocode))
            .setPositiveButton(getString(R.string.thing_add_network_nocode_goon))
            .setNegativeButton(getString(R.string.cancel))
            .setOnButtonClickListener(object : IThingCommonDialog.OnClickListener {
                override fun onClick(thingCommonDialog: IThingCommonDialog, which: Int) {
                    // which 0 is treated as the continue button; any button closes the dialog.
                    if (which == 0) {
                        if (!viewModel.checkSsidContainsBlank()) {
                            viewModel.checkWifiFrequency(
                                activityViewModel.linkmode,
                                activityViewModel.isSupport5G
                            )
                        }
                    }
                    thingCommonDialog.dismiss()
                }
            })
            .setDoubleButtonsOrientation(LinearLayout.VERTICAL)
            .setDialogType(1)
            .setShowCloseButton(false)
            .setDismissOnTouchOutside(true)
            .show()
    }

    /**
     * Reuses one dialog instance and does not show it again while it is visible; the dismiss
     * listener is attached before show so the first close clears firstShow.
     */
    private fun showWifiTipDialog() {
        if (wifiTipDialog == null) {
            wifiTipDialog =
                WifiTipDialog(
                    requireActivity(),
                    activityViewModel.isSupport5G,
                    activityViewModel.dataProvider.getWifiIconUrl()
                )
        }
        wifiTipDialog?.let {
            if (!it.isShowing) {
                it.setOnDismissListener {
                    firstShow = false
                }
                it.show()
            }
        }
    }

    /**
     * System GPS is checked first and opens location settings; only when GPS is on does a missing
     * permission open this app's details page, and nothing opens when both are fine.
     */
    private fun checkPermission() {
        if (!PermissionUtil.checkSystemGPSLocation(requireContext())) {
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            ActivityUtils.startActivity(requireActivity(), locationIntent, 0, false)
        } else if (!PermissionUtil.checkOneLocationPermission(requireContext())) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            ActivityUtils.startActivity(requireActivity(), intent, 0, false)
        }
    }

    /**
     * Reached from the permission tip in the input view; confirming routes to the matching system
     * settings page.
     */
    private fun showOpenLocationInfoDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            requireActivity(),
            getString(R.string.thing_simple_confirm_title),
            getString(R.string.thing_notify_location_setup),
            getString(R.string.setup),
            getString(R.string.thing_cancel),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    checkPermission()
                }

                override fun onCancelClick() {
                }
            })
    }

    /**
     * Acknowledging the long-info notice goes on to request a token for the current link mode;
     * cancel does nothing.
     */
    private fun showQcLongTipDialog() {
        FamilyDialogUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.wifi_info_long_title),
            getString(R.string.wifi_info_long_content),
            getString(R.string.thing_ez_status_failed_know),
            object :
                FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    viewModel.requestToken(activityViewModel.linkmode)
                }

                override fun onCancelClick() {

                }
            }
        )
    }

    /**
     * Opens the frequency list with this page's link-mode type and 5G support and applies the
     * user's choice.
     */
    private fun goWifiList() {
        ActivatorInputWifiManager.launchWifiFreqList(
            context = requireContext(),
            inputWifiParams = InputWifiParams(
                isSettingConnect = isSettingConnect(),
                support5GFreq = activityViewModel.isSupport5G
            ),
            inputWifiCallback = object : InputWifiCallback {
                override fun wifiInfo(
                    ssid: String?,
                    password: String?,
                    clickType: InputWifiClickTypeEnum
                ) {
                    // CONFIRM always writes the chosen SSID, but proceeds only when a password
                    // came back, marking the button as loading; MIX_FREQ proceeds with the values
                    // already stored, and any other click type is ignored.
                    if (clickType == InputWifiClickTypeEnum.CONFIRM) {
                        binding.viewWifiInput.ssid = ssid!!
                        activityViewModel.ssid = ssid

                        if (!password.isNullOrEmpty()) {
                            binding.btnConfirm.isLoading = true
                            binding.viewWifiInput.password = password
                            activityViewModel.pass = password

                            viewModel.goNext(activityViewModel.linkmode)
                        }
                    } else if (clickType == InputWifiClickTypeEnum.MIX_FREQ) {
                        viewModel.goNext(activityViewModel.linkmode)
                    }
                }
            }
        )
    }

    /**
     * Built with no bitmap; switching Wi‑Fi opens system settings, continuing calls goNext, and
     * each of these is reported as an event first.
     */
    private fun show5GWarnDialog() {
        val wifiCenterDisplayDialog =
            WifiCenterDisplayDialog(requireContext(), (null as Bitmap?))
        wifiCenterDisplayDialog.apply {
            setWifiCenterDisplayListener(object : WifiCenterDisplayDialog.DisplayClickListener {
                override fun onConfirm() {
                    ThingActivatorEventPointsUploadKit.getInstance()
                        .wifiInputPageSwitchWifi()
                    Wifi.openWifiSetting()
                }

                override fun onClose() {
                    //donothing
                }

                override fun onContinue() {
                    ThingActivatorEventPointsUploadKit.getInstance()
                        .wifiInputPageContinue()
                    viewModel.goNext(activityViewModel.linkmode)
                }
            })
            show()
        }
    }

    /**
     * true only for EZ or AP link modes; this is handed to the frequency list as isSettingConnect.
     */
    private fun isSettingConnect(): Boolean {
        logi("isSettingConnect : linkmode = ${activityViewModel.linkmode}")
        return ConfigModeEnum.getFromType(activityViewModel.linkmode) == ConfigModeEnum.EZ
                ||
                ConfigModeEnum.getFromType(activityViewModel.linkmode) == ConfigModeEnum.AP
    }

    /**
     * The reference is cleared only when a visible dialog is closed; a hidden instance is kept for
     * reuse.
     */
    private fun dismissWifiTipDialog() {
        wifiTipDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                wifiTipDialog = null
            }
        }
    }

    private fun hideWifiContent() {
        binding.imgWifiGuide.visibility = View.GONE
        binding.tvHelp.visibility = View.GONE
    }

    private fun showWifiContent() {
        binding.imgWifiGuide.visibility = View.VISIBLE
        binding.tvHelp.visibility = View.VISIBLE
    }

    /**
     * Treats a gap over 100dp between this view's bottom and the visible frame as an open
     * keyboard; at density 3 the limit is 300px, so bottom 2200 with frame bottom 1400 gives 800
     * and counts as shown.
     */
    private fun View.isKeyboardShown(): Boolean {
        val r = Rect()
        getWindowVisibleDisplayFrame(r)
        val dm = resources.displayMetrics
        return this.bottom - r.bottom > 100 * dm.density
    }

    /**
     * Hides the soft keyboard using the decor view's window token before the confirm flow opens
     * dialogs or new screens.
     */
    private fun closeKeyboard() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            activity?.window?.decorView?.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    /**
     * Applies only when the network layer enforces the mixed-frequency limit and this device was
     * not marked 5G-capable.
     */
    private fun need5GFreqLimited(): Boolean {
        return ThingSmartNetWork.isSupportMixFreqLimit() && !activityViewModel.isSupport5G
    }

    /**
     * Informational only: it has a single confirm label, and both callbacks just let the dialog
     * close.
     */
    private fun showNoWifiConnectedDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            activity,
            getString(R.string.thing_ez_current_no_wifi),
            null,
            getString(R.string.thing_confirm), "",
            false,
            object : BooleanConfirmAndCancelListener {
                override fun onConfirm(data: Any?): Boolean = true

                override fun onCancel(data: Any?): Boolean = true
            }
        )
    }

    private fun ignoreLocationResult(granted: Boolean) {

    }
}
