package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.isOpenDiyHome
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.ActivatorExtraFeatureManager
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mContext must be a LifecycleOwner. startObserver casts it and throws otherwise.
 */
class SearchDeviceListPresenter(private val mContext: Context,
                                private val mSearchActiveViewModel: SearchActiveViewModel,
                                private val mView: ISearchDeviceListView,
                                private var mGatewayId: String?) {

    private var needWifiDevice: ThingDisplayActiveBean? = null
    private var isShowingMatterThreadGw: Boolean = false
    private var isShowedWifiInput: Boolean = false
    private var isStartAllDevice = false
    private var mMatterCancelDialogPair: Pair<String, ThingCommonDialog>? = null
    private var mMatterGwId: String? = null

    private var mDeviceIsAddHomeSet = mutableSetOf<String>()
    //新设备添加家庭数据
    private var mDeviceRelationMap: MutableMap<String, RelationBean> = mutableMapOf()
    private var mPreDefaultDeviceRelationMap: MutableMap<String, RelationBean> = mutableMapOf()
    private val autoBindLogicScope = CoroutineScope(Dispatchers.Main)
    //设备命名是否开放
    private var supportDevNameEditable = ActivatorExtraFeatureManager.enableDeviceNameEdit
    //支持子设备绑定网关 配置
    private var supportSubRelationEditable = ActivatorExtraFeatureManager.supportSubRelationEdit
    /**
     * The gateway is looked up once, when the presenter is built.
     */
    private var mGatewayBean = ThingActivatorDeviceCoreKit.dataInstance.getDev(mGatewayId)

    // 是否开启diy
    private var isOpenDiyHome: Boolean = isOpenDiyHome()

    //某个UUID的设备配网成功
    internal val successUuidList = mutableListOf<String>()
    private var firstSuccess = false

    private var dismissHandler: Handler? = null
    private var mIThingBlueMeshDevice: IThingBlueMeshDevice? = null


    /**
     * start Observe
     */
    fun startObserver() {
        (mContext as LifecycleOwner).apply {
            //设备信息修改更新
            mSearchActiveViewModel.updateDevice.observe(this
            ) { bean ->
                val data = mView.allData.filter {
                    TextUtils.equals(bean.uniqueId, it.uniqueId)
                }

                if (data.isEmpty()) {
                    d(
                        "updateDevice ---- , not has same device in list !!!!"
                    )
                    return@observe
                }
                // If several rows share the unique id, only the first one is updated.
                val item = data[0]

                d(
                    "updateDevice ---- ," + (item.isActiving() || item.isActivatable())
                )
                d("updateDevice ---- ," + bean.isAlreadyActiveSuccess)
                // The scan bean is copied before the checks below, so the cancel call works from
                // the updated bean.
                item.scanDeviceBean = bean.scanDeviceBean
                // The success effect needs both conditions: the row is still activating or
                // activatable, and the update reports success. Any other update only refreshes the
                // row.
                if ((item.isActiving() || item.isActivatable()) && bean.isAlreadyActiveSuccess) {
                    mView.itemSuccessEffect(item)
                    // Only an async device that is still activating is cancelled. It uses the
                    // first supported activator type of the just-copied scan bean.
                    if (item.isActiving() && item.isASyncDevice()) {
                        //cancel it
                        mSearchActiveViewModel.cancelActive(
                            item.scanDeviceBean.supprotActivatorTypeList[0]
                        )
                    }
                } else {
                    mView.updateData(item)
                }
                // This runs after either branch, but not when no row matches the update, because
                // of the early return.
                goNextDeviceActivate()
            }

            // These collectors live in the owner's lifecycleScope and stop when it is destroyed.
            // Each call to startObserver adds another set of observers and collectors.
            lifecycleScope.launch {
                mSearchActiveViewModel.mActiveByMqttDevice.collect(ActiveByMqttCollector(this@SearchDeviceListPresenter))
            }

            lifecycleScope.launch {
                mSearchActiveViewModel.activeSucceedDevice.collect(ActiveSucceedCollector(this@SearchDeviceListPresenter))
            }


            //扫描设备更新
            lifecycleScope.launch {
                mSearchActiveViewModel.scanDevice.collect(ScanDeviceCollector(this@SearchDeviceListPresenter))
            }

            //设备激活上限
            lifecycleScope.launchWhenResumed {
                mSearchActiveViewModel.activeLimitedDevice.collect(ActiveLimitedCollector(this@SearchDeviceListPresenter))
            }
            //设备激活失败
            lifecycleScope.launch {
                mSearchActiveViewModel.activeFailureDevice.collect(ActiveFailureCollector(this@SearchDeviceListPresenter))
            }

            // Only available rows that support a BLE mode and have the same unique id get their
            // find time refreshed. Others are left alone.
            mSearchActiveViewModel.doubleCheckDevice.observe(this
            ) { uniqueId ->
                mView.allAvailableData.filter {
                    (it.isSupport(ThingDeviceActiveModeEnum.BLE_WIFI)
                            || it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                            || it.isSupport(ThingDeviceActiveModeEnum.MULT_BLE)
                            || it.isSupport(ThingDeviceActiveModeEnum.SINGLE_BLE)
                            || it.isSupport(ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
                            || it.isSupport(ThingDeviceActiveModeEnum.BLE_CAT1))
                    //support ble
                }.filter {
                    //and the same unique id
                    TextUtils.equals(uniqueId, it.uniqueId)
                }.forEach {
                    it.updateFindTime()
                }
            }

            mSearchActiveViewModel.mActivePauseState.observe(this
            ) { bean ->
                onActivePauseState(bean)
            }

        }
    }
}
