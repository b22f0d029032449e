/*
 * Hosts the search-result navigation graph and picks its start page from the intent extras. It
 * copies the pairing parameters into SearchActiveViewModel. The start page is chosen in this
 * order: loading by default, failure for WA mode, the device list when one is passed, and finally
 * nav_type, which overrides all of these. In AP mode with a device list, it also starts a
 * Bluetooth scan. A close request from the ViewModel asks the user before finishing, and scanning
 * and pairing are cancelled only when the activity is destroyed for good.
 */
package com.calverex.smart.activator.search.result.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.databinding.ActivatorActivitySearchResultBinding
import com.calverex.smart.activator.search.result.plug.api.enums.SearchResultNavEnum
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.utils.getString as getGlobalString
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import com.calverex.stencil.base.activity.BaseActivity

class SearchResultActivity : BaseActivity() {

    /**
     * Scoped to this activity, so it survives configuration changes; onDestroy relies on that.
     */
    private val mSearchViewModel: SearchActiveViewModel by viewModels()

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before use, since the lateinit declaration below would throw if read
        // first.
        binding = ActivatorActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavigation()
        initObserver()
    }

    private lateinit var binding: ActivatorActivitySearchResultBinding

    override fun initSystemBarColor() {
        CommonUtil.initSystemBarColor(
            this,
            ThingTheme.b3,
            true,
            ThingTheme.isLightColor(ThingTheme.b3)
        )
    }

    private fun initNavigation() {
        // Only works after setContentView, because the nav host lives in the inflated layout.
        val navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.activator_search_result_navigation)
        navGraph.setStartDestination(R.id.fragment_search_loading)
        val bundle = intent.extras
        if (bundle != null) {
            // Reads 0 when the key is missing.
            mSearchViewModel.linkmode = bundle.getInt("config_mode")
            mSearchViewModel.matterDeviceType = bundle.getString("matter_device_type", "")
            // The "scan" route of a retry names where the pairing came from and its gateway.
            mSearchViewModel.sourceFrom = bundle.getString("source")
            mSearchViewModel.gwId = bundle.getString("gwId")
            logi("current matterDeviceType is ${mSearchViewModel.matterDeviceType}")

            // WA模式默认进入失败页面
            if (mSearchViewModel.linkmode == ConfigModeEnum.WA.type) {
                navGraph.setStartDestination(R.id.fragment_search_failure)
            }

            // The safe cast turns a missing value or any non-List into null.
            val deviceList: List<*>? =
                bundle.getSerializable("display_device_list") as? List<*>
            // Set after the WA check, so a passed list wins over the WA failure page.
            if (!deviceList.isNullOrEmpty()) {
                // 存在入参
                navGraph.setStartDestination(R.id.fragment_search_device_list)
            }

            // ap配网且存在设备列表时，启动蓝牙扫描
            if (mSearchViewModel.linkmode == ConfigModeEnum.AP.type && !deviceList.isNullOrEmpty()) {
                startScanBleWifi()
            }

            // nav_type优先决定起始页面
            val navType = bundle.getInt("nav_type", 0)
            logi("the nav is $navType")
            logi(" linkMode: ${mSearchViewModel.linkmode}")
            // A value matching none of these branches, including the 0 default when no such type
            // is 0, keeps the page chosen above.
            when (navType) {
                SearchResultNavEnum.LOADING.type -> {
                    // 加载页面
                    navGraph.setStartDestination(R.id.fragment_search_loading)
                }
                SearchResultNavEnum.LIST.type -> {
                    // 设备列表页面
                    navGraph.setStartDestination(R.id.fragment_search_device_list)
                }
                SearchResultNavEnum.FAILURE.type -> {
                    // Matter failures use their own failure destination.
                    if (mSearchViewModel.linkmode == ConfigModeEnum.MATTER.type) {
                        navGraph.setStartDestination(R.id.fragment_activator_failure)
                    }else{
                        navGraph.setStartDestination(R.id.fragment_search_failure)
                    }
                }
            }
        }
        // The extras become the start destination's arguments; when the intent has none, the graph
        // is set without arguments.
        navController.setGraph(navGraph, intent.extras)
    }

    private fun initObserver() {
        // Each emission shows a confirmation dialog rather than closing directly.
        mSearchViewModel.closePageLiveData.observe(this) {
            closePage()
        }
    }

    /**
     * 启动BLE搜索
     */
    private fun startScanBleWifi() {
        val bundle = intent.extras
        // Only called inside the bundle != null branch, so the !! holds there.
        val timeOutSecond = bundle?.getLong("active_timeout", 0L)!!
        // A zero or negative timeout skips the scan. For example, 60 seconds becomes 60000 ms.
        if (timeOutSecond > 0L) {
            val builder = ThingActivatorScanBuilder().apply {
                context = this@SearchResultActivity
                scanTypeList = arrayListOf(ThingActivatorScanType.BLUETOOTH)
                blueScanDeviceTypeList = arrayListOf(ScanType.SINGLE)
                millisTimeOut = timeOutSecond * 1000
            }
            // Devices found by the scan are matched against these active modes.
            mSearchViewModel.startScan(
                builder, arrayListOf(
                    ThingDeviceActiveModeEnum.BLE_WIFI,
                    ThingDeviceActiveModeEnum.MULT_MODE,
                    ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
                    ThingDeviceActiveModeEnum.BLE_CAT1
                )
            )
        }
    }

    private fun closePage() {
        ThingCommonDialog.Builder(this)
            .setTitle(getGlobalString(R.string.thing_activator_progress_exit_alert_title))
            .setMessage(getGlobalString(R.string.thing_activator_progress_exit_alert_message))
            .setPositiveButton(getGlobalString(R.string.thing_activator_progress_exit_alert_cancel))
            .setNegativeButton(
                getGlobalString(R.string.thing_activator_progress_exit_alert_confirm),
                IThingCommonDialog.OnClickListener { dialog, _ ->
                    finishActivity()
                    // Runs after finishActivity, so the dialog is still dismissed once finishing
                    // starts.
                    dialog.dismiss()
                }
            )
            .setDismissOnTouchOutside(false).setDoubleButtonsOrientation(LinearLayout.VERTICAL)
            .setDialogType(1)
            .setShowCloseButton(false)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On rotation the ViewModel survives, so the scan and any pairing must keep running.
        if (isChangingConfigurations) return
        // The scan is stopped before pairing is cancelled.
        mSearchViewModel.stopScan()
        // 取消所有的配网
        mSearchViewModel.cancelAllActive()
    }
}
