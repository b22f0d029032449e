/*
 * Shows a list of devices found for pairing and lets the user activate them one by one or all at
 * once, with activation itself run by SearchDeviceListPresenter. The fragment builds the adapter
 * first, then the presenter, then fills the list from the fragment arguments and may start
 * activation or a 20 second Bluetooth scan straight away. The presenter reports progress back
 * through the ISearchDeviceListView callbacks, which this class turns into adapter state changes,
 * and it reads Wi-Fi name, password, token and skip flag back from here. The shared
 * SearchActiveViewModel carries scan state, link mode and source, which this fragment observes or
 * reads.
 */
package com.calverex.smart.activator.search.result.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.activator.input.wifi.ActivatorInputWifiManager
import com.calverex.smart.activator.input.wifi.bean.InputWifiParams
import com.calverex.smart.activator.input.wifi.inter.InputWifiCallback
import com.calverex.smart.activator.input.wifi.inter.InputWifiClickTypeEnum
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorFragmentSearchDeviceListBinding
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.ui.adapter.SearchDeviceListAdapter
import com.calverex.smart.activator.search.result.ui.control.SearchDeviceListPresenter
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.e
import com.calverex.smart.activator.search.result.util.i
import com.calverex.smart.activator.search.result.util.ScanState
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.analysis.ThingActivatorEventPointsUploadKit
import com.calverex.smart.activator.ui.kit.constant.getBlueScanDefaultTypeList
import com.calverex.smart.activator.ui.kit.utils.getString as getGlobalString
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.PreferencesUtil

class SearchDeviceListFragment : BaseFragment(), ISearchDeviceListView {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so reading binding outside that window throws a NullPointerException.
     */
    private var _binding: ActivatorFragmentSearchDeviceListBinding? = null
    private val binding: ActivatorFragmentSearchDeviceListBinding
        get() = _binding!!

    private lateinit var mSearchPresenter: SearchDeviceListPresenter
    private lateinit var mDeviceListAdapter: SearchDeviceListAdapter

    private val mSearchViewModel: SearchActiveViewModel by activityViewModels()
    /**
     * Wi-Fi name and password start from the arguments and are later replaced by the input-Wi-Fi
     * callbacks or emptied by resetWifiInfo; the presenter reads them through wifiName() and
     * wifiPassword().
     */
    private var mWifiName: String? = null
    private var mWifiPwd: String? = null
    /**
     * Set to true when the user picks SKIP on the Wi-Fi input page; nothing in this class sets it
     * back to false.
     */
    private var mClickSkip: Boolean = false

    /**
     * When true, the presenter starts every device at once and the all-activate button is never
     * shown.
     */
    private var isAutoStartActiveAll = false
    private var mAutoActiveSelectedId: String = ""
    private var mInstallCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ActivatorFragmentSearchDeviceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that initData fills, and initData creates
        // the presenter that the back-press callback and click handlers call.
        initSystemBar()
        initView()
        initData()
        initBackPressed()
    }

    private fun initSystemBar() {
        CommonUtil.initSystemBarColor(
            activity, ThingTheme.b1,
            true, ThingTheme.isLightColor(ThingTheme.b1)
        )
        binding.toolbar.addLeftAction(ToolbarBean(
            toolbarActionType = ToolbarActionType.Icon,
            resValue = ToolbarIcon.CLOSE.resId,
            onClick = {
                mSearchPresenter.onClickClosePage()
            }
        )).hideTitleBarLine().setTitle(R.string.thing_activator_home_title)
    }

    private fun initData() {
        // The preference defaults to true, so unless it has been stored as false every device is
        // activated without a tap.
        isAutoStartActiveAll = PreferencesUtil.getBoolean(
            "default_active_device", true
        )
        mWifiName = arguments?.getString("config_ssid")
        mWifiPwd = arguments?.getString("config_pass")
        mAutoActiveSelectedId =
            arguments?.getString("ble_template_auto_config_id").orEmpty()
        mInstallCode = arguments?.getString("config_install_code")

        d("isAutoStartActiveAll = $isAutoStartActiveAll")
        mSearchPresenter =
            SearchDeviceListPresenter(
                requireActivity(),
                mSearchViewModel,
                this, arguments?.getString("config_gwid")
            )
        // The presenter starts observing before the list is filled, because findDevice and the
        // auto-start calls below go through it.
        mSearchPresenter.startObserver()
        initAdapterData()

        if (isAutoStartActiveAll) {
            mSearchPresenter.startAllDevice()
        } else if (!TextUtils.isEmpty(mAutoActiveSelectedId)) {
            val autoActiveBean = mDeviceListAdapter.mDataList.find {
                TextUtils.equals(it.uniqueId, mAutoActiveSelectedId)
            }
            i("Auto activate dev: $autoActiveBean")
            if (autoActiveBean != null) {
                mSearchPresenter.startActiveByDevice(autoActiveBean)
            }
        }

        mSearchViewModel.scanState.observe(viewLifecycleOwner) {
            d("scanState changed -------- $it")
            when (it) {
                // Finish and failure both stop the adapter's scanning indicator; any other state
                // leaves it as it is.
                ScanState.FINISH_SCAN,ScanState.FAILURE_SCAN -> {
                    mDeviceListAdapter.scanStateChanged(false)
                }
                ScanState.START_SCAN -> {
                    mDeviceListAdapter.scanStateChanged(true)
                }
                else -> {}
            }
        }

        if (resources.getBoolean(R.bool.is_activator_ble_template_support)) {
            // A link mode of -1 gates the scan, and the scan also needs the resource flag to be
            // true.
            if (mSearchViewModel.linkmode == -1) {
                // 未传入设备 id 列表时才启动蓝牙扫描
                val deviceIdList = arguments?.getStringArrayList("device_id_list")?: arrayListOf()
                // The elvis fallback already gives an empty list, so a missing argument and an
                // empty list both lead to the scan.
                if (deviceIdList.isNullOrEmpty()) {
                    startBluetoothScan()
                }
            }
        }
    }

    private fun initAdapterData() {
        // The safe cast yields null if the argument is missing or not a MutableList, and that is
        // handled like an empty list.
        val displayDeviceList =
            arguments?.getSerializable("display_device_list") as?
                    MutableList<ThingDisplayActiveBean>

        if (displayDeviceList.isNullOrEmpty()) {
            // With no devices passed in, the list holds only the normal title row.
            mDeviceListAdapter.mDataList = mutableListOf(
                ThingDisplayActiveBean(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
            )
        } else {
            // 网关不支持即插即用时，Zigbee 子设备改回旧的子设备激活方式
            if (!mSearchPresenter.getGatewayIsSupportPlugPlay()) {
                // Only beans that support Zigbee sub activation are changed, and their supported
                // mode list is replaced by SUB alone; the presenter is then given the scan beans
                // so it can apply the same change.
                val filterDisplayDeviceList = displayDeviceList.filter {
                    it.isSupport(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
                }
                filterDisplayDeviceList.forEach {
                    it.scanDeviceBean.supprotActivatorTypeList = mutableListOf(
                        ThingDeviceActiveModeEnum.SUB
                    )
                }
                mSearchPresenter.resetZigbeeSub2OldActiveMode(filterDisplayDeviceList.map { it.scanDeviceBean })
            }
            // The install-code pre-bind runs only for a single device, when the gateway supports
            // install codes, the source is "zigbeeInstallCode" and an install code was passed;
            // without a successDevId only the event is uploaded.
            if (displayDeviceList.size == 1) {
                //支持使用InstallCode
                if (mSearchPresenter.isGatewaySupportInstallCode() && TextUtils.equals(
                        mSearchViewModel.sourceFrom,
                        "zigbeeInstallCode"
                    )
                    && !TextUtils.isEmpty(mInstallCode)
                ) {
                    val mCurrentDevId = displayDeviceList.first().successDevId
                    if (mCurrentDevId != null) {
                        mSearchPresenter.preBindSubDevIntoGwSpace(mCurrentDevId)
                    }
                    ThingActivatorEventPointsUploadKit.getInstance()
                        .eventUpload("thing_di1ibpfuj3egnjtapqgv7h2hbrjdykmx")
                }
            }
            // Two or more devices with auto-start off show the all-activate button; one device or
            // auto-start on leaves it hidden.
            if (displayDeviceList.size >= 2 && isAutoStartActiveAll.not()) {
                mDeviceListAdapter.isShowAllActiveBtn(true)
            }
            val successList = displayDeviceList.filter {
                it.isActiveSuccess
            }
            // Devices already activated go straight into the success section, and Done is enabled
            // because there is something to finish with.
            if (successList.isNotEmpty()) {
                mDeviceListAdapter.successItemDirect(successList)

                binding.btnDone.isEnabled = true
            }

            // Each device not yet activated goes through findDevice, so it gets the same
            // failure-message fallback and button check as devices the presenter reports later.
            displayDeviceList.filter {
                !it.isActiveSuccess
            }.forEach {
                findDevice(it)
            }
        }
    }

    private fun initView() {
        initRecyclerView()
        binding.btnDone.setOnClickListener {
            mSearchPresenter.onClickDoneLogic()
        }
    }

    private fun initRecyclerView() {
        // The adapter is created here and not in initData because initAdapterData and findDevice
        // write into it.
        mDeviceListAdapter = SearchDeviceListAdapter(this)
        binding.rvDeviceList.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        binding.rvDeviceList.adapter = mDeviceListAdapter
        mDeviceListAdapter.setOnDeviceItemListener(object :
            SearchDeviceListAdapter.OnDeviceItemListener {

            override fun onEditInfoClick(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.editDeviceInfo(itemBean)
            }

            override fun cancelClick(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.cancelActiveDevice(itemBean)
            }

            // Activate and retry both go through startActiveByDevice; the presenter is left to
            // tell the two cases apart from the bean.
            override fun activeClick(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.startActiveByDevice(itemBean)
            }

            override fun retryClick(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.startActiveByDevice(itemBean)
            }

            override fun failureClick(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.failureJump(itemBean)
            }

            override fun itemTimeOut(itemBean: ThingDisplayActiveBean) {
                mSearchPresenter.itemTimeOut(itemBean)
            }

            override fun addAllClick() {
                // The toast call comes before the actual start.
                mSearchPresenter.startAllDeviceToast()
                mSearchPresenter.startAllDevice()
            }
        })
    }

    override fun findDevice(bean: ThingDisplayActiveBean) {
        // The presenter may report devices before the adapter exists; such calls are logged and
        // the device is dropped.
        if (::mDeviceListAdapter.isInitialized) {
            // Example: a bean with isFailure true, errorCode "DEVICE_ALREADY_BIND" and an empty
            // errorMsg gets the already-bound text before it is added.
            if (bean.isFailure && TextUtils.isEmpty(bean.errorMsg)) {
                // 为了容错处理，但发现状态是 激活失败，但是没有错误 msg的情况
                bean.errorMsg = failureDefaultDisplayTitle(bean.errorCode)
            }
            mDeviceListAdapter.addData(bean)
            // getAllData skips title rows and completed devices, so a title row plus two pending
            // devices counts as 2 and shows the button.
            if (getAllData().size >= 2 && isAutoStartActiveAll.not()) {
                mDeviceListAdapter.isShowAllActiveBtn(true)
            }
        } else {
            e("mDeviceListAdapter -------- is not Initialized ")
        }
    }

    private fun failureDefaultDisplayTitle(errorCode: String?) : String{
        // Maps known error codes to text; any other code, null included, falls back to the
        // add-device timeout message.
        return when (errorCode) {
            ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode -> getGlobalString(R.string.thing_activator_wifi_password_error)
            ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode -> getGlobalString(R.string.thing_activator_not_find_wifi)
            ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode -> getGlobalString(R.string.config_ble_wifi_connot_connect_router)
            "GUEST_NOT_SUPPORT_STRONG_BIND" -> getGlobalString(R.string.thing_activator_pair_not_complete_account)
            "DEVICE_ALREADY_BIND" -> getGlobalString(R.string.thing_activator_pair_bind_other)
            "device_double_scan_check_failure" -> getGlobalString(R.string.thing_activator_pair_weak_signal)
            else -> getGlobalString(R.string.thing_activator_add_device_timeout)
        }
    }

    override fun getAllData(): List<ThingDisplayActiveBean> {
        // Returns devices still in play: completed ones and both kinds of title row are left out.
        return mDeviceListAdapter.mDataList.filter {
            it.deviceState != ThingDeviceStateEnum.DEVICE_COMPLETE_STATE &&
                    it.deviceItemType != ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE &&
                    it.deviceItemType != ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE
        }
    }

    override fun getAllAvailableData(): List<ThingDisplayActiveBean> {
        return mDeviceListAdapter.mDataList.filter {
            // A row counts as available if it can be added or activated; either flag is enough.
            it.isAddible || it.isActivatable
        }
    }

    override fun getSuccessData(): List<ThingDisplayActiveBean> {
        return mDeviceListAdapter.mDataList.filter {
            it.isActiveSuccess
        }
    }

    override fun retryWiFiInput(
        dev: ThingDisplayActiveBean,
        list: List<ThingActiveWifiInfoBean>?,
        isRetryPwd: Boolean?,
    ) {
        // The device is paused first so it does not keep running while the user is on the Wi-Fi
        // input page.
        itemPauseEffect(listOf(dev))

        // The stored Wi-Fi name is filled in only when isRetryPwd is true; false or null opens the
        // page with an empty name.
        val wifiName = if (isRetryPwd == true) {
            wifiName()
        } else {
            ""
        }
        logd("InputWifiActivity retryWiFiInput:$wifiName , ${dev.isPlugPlay}")
        ActivatorInputWifiManager.launchInputWifi(
            requireContext(),
            InputWifiParams(
                isPlugPlay = dev.isPlugPlay,
                mIsSupport5G = dev.isPlugPlay,
                mIsEz = true,
                wifiInfoBeanList = list,
                mWifiName = wifiName
            ),
            inputWifiCallback = object : InputWifiCallback {
                override fun wifiInfo(
                    ssid: String?,
                    password: String?,
                    mClickType: InputWifiClickTypeEnum
                ) {
                    // Unlike requestWifiInfo, an empty or null answer keeps the stored name and
                    // password, while the presenter still receives the raw values.
                    if (!ssid.isNullOrEmpty()) {
                        mWifiName = ssid
                    }
                    if (!password.isNullOrEmpty()) {
                        mWifiPwd = password
                    }
                    if (mClickType == InputWifiClickTypeEnum.SKIP) {
                        mClickSkip = true
                    }
                    mSearchPresenter.restartActiveNeedWifiDevice(ssid, password)
                }

            })
    }

    override fun requestWifiInfo(isPnp: Boolean, is5G: Boolean) {
        ActivatorInputWifiManager.launchInputWifi(
            requireContext(),
            InputWifiParams(isPlugPlay = isPnp, mIsSupport5G = isPnp, is5G = is5G),
            inputWifiCallback = object : InputWifiCallback {
                override fun wifiInfo(
                    ssid: String?,
                    password: String?,
                    mClickType: InputWifiClickTypeEnum
                ) {
                    // Here the stored values are always overwritten, even with null, before the
                    // presenter restarts the devices waiting on Wi-Fi.
                    mWifiName = ssid
                    mWifiPwd = password
                    if (mClickType == InputWifiClickTypeEnum.SKIP) {
                        mClickSkip = true
                    }
                    mSearchPresenter.restartActiveNeedWifiDevice(ssid, password)
                }

            })
    }

    private fun startBluetoothScan() {
        val builder = ThingActivatorScanBuilder()
        builder.setContext(requireActivity())
        // Only values that are present are set on the builder; the name and password come from
        // initData, which runs before this scan starts.
        mWifiName?.let{
            builder.setSSid(it)
        }
        mWifiPwd?.let { builder.setPwd(it) }
        arguments?.getString("config_token")?.let {
            builder.setToken(it)
        }
        arguments?.getString("config_gwid")?.let {
            builder.setGwId(it)
        }
        builder.setScanTypeList(arrayListOf(ThingActivatorScanType.BLUETOOTH))
        builder.setBlueScanDeviceTypeList(getBlueScanDefaultTypeList())
        // 20 * 1000 gives a timeout of 20000 ms, that is 20 seconds.
        builder.setMillisTimeOut(20 * 1000)
        // The scan is started through the shared view model, whose scanState observer above
        // updates the adapter indicator.
        mSearchViewModel.startScan(builder)
    }

    override fun itemStartEffect(beanList: List<ThingDisplayActiveBean>) {
        mDeviceListAdapter.changeItemToState(
            beanList,
            ThingDeviceStateEnum.DEVICE_PROCESS_STATE
        )
    }

    override fun itemPauseEffect(beanList: List<ThingDisplayActiveBean>) {
        mDeviceListAdapter.changeItemToState(
            beanList,
            ThingDeviceStateEnum.DEVICE_PAUSE_STATE
        )
    }

    override fun itemProcessEffect(beanList: List<ThingDisplayActiveBean>, timeout: Int) {
        // Progress takes the timeout from the presenter and is handled by the adapter, not by a
        // plain state change.
        mDeviceListAdapter.startItemProgress(beanList, timeout)
    }

    override fun itemCancelEffect(beanList: List<ThingDisplayActiveBean>) {
        mDeviceListAdapter.changeItemToState(beanList, ThingDeviceStateEnum.DEVICE_ADD_STATE)
    }

    override fun itemFailureEffect(beanList: List<ThingDisplayActiveBean>) {
        // The update is posted to the next frame only while the fragment is not being removed, the
        // activity is alive and the RecyclerView is computing layout; in every other case the
        // state is set at once.
        if (!isRemoving && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false && binding.rvDeviceList.isComputingLayout) {
            // IllegalStateException: Cannot call this method in a scroll callback.
            // Scroll callbacks might be run during a measure & layout pass where you cannot change the RecyclerView data.
            // Any method call that might change the structure of the RecyclerView or the adapter contents should be postponed to the next frame.
            binding.rvDeviceList.post {
                logw("--- itemFailureEffect recyclerview post ---")
                mDeviceListAdapter.changeItemToState(beanList, ThingDeviceStateEnum.DEVICE_FAIL_STATE)
            }
        } else {
            mDeviceListAdapter.changeItemToState(beanList, ThingDeviceStateEnum.DEVICE_FAIL_STATE)
        }
    }

    override fun itemSuccessEffect(bean: ThingDisplayActiveBean) {
        mDeviceListAdapter.successItem(bean)

        // Done is enabled on the first success and stays enabled afterwards.
        if (binding.btnDone.isEnabled.not()) {
            binding.btnDone.isEnabled = true
        }
    }

    override fun updateData(bean: ThingDisplayActiveBean) {
        mDeviceListAdapter.updateDeviceInfo(bean)
    }

    override fun itemInfoEdit(bean: ThingDisplayActiveBean) {
        mDeviceListAdapter.itemInfoChanged(bean)
    }

    override fun getToken(): String? {
        // Returns an empty string if arguments exist without a token and null if there are no
        // arguments.
        return arguments?.getString(
            "config_token", ""
        )
    }

    override fun itemRetryEffect(beanList: List<ThingDisplayActiveBean>) {
        mDeviceListAdapter.changeItemToState(beanList, ThingDeviceStateEnum.DEVICE_RETRY_STATE)
    }

    override fun resetWifiInfo() {
        // Cleared to empty strings rather than null, so wifiName() then returns "".
        mWifiName = ""
        mWifiPwd = ""
    }

    private fun initBackPressed() {
        // Created enabled and tied to the view lifecycle, so every back press while the view
        // exists goes to the presenter's close logic and the callback is removed with the view.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mSearchPresenter.onClickClosePage()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    override fun isClickSkip(): Boolean {
        return mClickSkip
    }

    override fun wifiName(): String? {
        return mWifiName
    }

    override fun wifiPassword(): String? {
        return mWifiPwd
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released before the binding is dropped; it was created in initData,
        // which runs in onViewCreated before this point.
        mSearchPresenter.onDestroy()
        _binding = null
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }
}
