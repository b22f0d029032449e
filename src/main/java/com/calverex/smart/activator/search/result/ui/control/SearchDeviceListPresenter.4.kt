package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.activator.search.result.util.addDevListCardToHomePage
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the exit path of the search result page: room binding, home-page cards, resetting devices
 * activated here but not added, and optional auto-binding of sub-devices to a gateway.
 */
class SearchDeviceListPresenter(
    context: Context,
    activeViewModel: SearchActiveViewModel,
    mDeviceRelationMap: Map<String, RelationBean>,
    scope: CoroutineScope,
    searchDeviceListView: ISearchDeviceListView,
) {
    internal val mContext: Context = context
    internal val mView: ISearchDeviceListView = searchDeviceListView
    internal val mSearchActiveViewModel: SearchActiveViewModel = activeViewModel

    private var isOpenDiyHome = false
    private var mDeviceRelationMap: Map<String, RelationBean> = mDeviceRelationMap
    private val autoBindLogicScope: CoroutineScope = scope

    /**
     * Must be assigned before bindHomeDevInfo runs while isOpenDiyHome is true, or reading it
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mDeviceIsAddHomeSet: Set<String>

    private fun bindSuccessDevList2SubSpace(
        succeedDevListNoRoomList: List<String>,
        callback: (() -> Unit)?
    ) {
        SDKOperateManager.addDeviceListToSubRelation(
            ActivatorContext.mCurrentRoomId,
            succeedDevListNoRoomList,
            object : IResultCallback {
                // A failure only shows a toast; callback still runs so the exit flow is not
                // blocked.
                override fun onError(code: String?, error: String?) {
                    ThingToast.show(
                        mContext,
                        "${mContext.getString(R.string.fail)} $error"
                    )
                    callback?.invoke()
                }

                override fun onSuccess() {
                    callback?.invoke()
                }
            }
        )
    }

    private fun addDevCardToHomePage(callback: () -> Unit) {
        val homeParams = mDeviceIsAddHomeSet.toList()
        val homeCallBack = object : IResultCallback {
            // As with room binding, an error is shown but callback still fires so the page can
            // close.
            override fun onError(code: String?, error: String?) {
                ThingToast.show(
                    mContext,
                    "${mContext.getString(R.string.fail)} $error"
                )
                callback()
            }

            override fun onSuccess() {
                callback()
            }
        }
        addDevListCardToHomePage(homeParams, homeCallBack)
    }

    private fun bindHomeDevInfo(callback: () -> Unit) {
        // Both flags start true so a step that is never started counts as done. Whichever started
        // step finishes last hides the loading view and calls callback.
        var isRoomDevOperationFinish = true
        var isAddCardHomeOperationFinish = true
        if (TextUtils.equals(
                mSearchActiveViewModel.sourceFrom,
                "zigbeeInstallCode"
            )
        ) {
            val successData = mView.getSuccessData()
            if (successData.isNotEmpty()) {
                ProgressUtils.showLoadingViewFullPage(mContext)
                isRoomDevOperationFinish = false
                // Only the first success entry is bound on this path; a null successDevId throws
                // here.
                val devId = successData.first().successDevId!!
                bindDevIntoSubSpace(devId) {
                    isRoomDevOperationFinish = true
                    if (isAddCardHomeOperationFinish) {
                        ProgressUtils.hideLoadingViewFullPage()
                        callback()
                    }
                }
            }
        } else {
            if (ActivatorContext.mCurrentRoomId > 0) {
                // Keeps only devices with an id and no entry in mDeviceRelationMap. The null
                // filter means the "" fallback below is never used.
                val len = mView.getSuccessData().filter {
                    mDeviceRelationMap[it.successDevId] == null && it.successDevId != null
                }.map {
                    it.successDevId ?: ""
                }
                if (len.isNotEmpty()) {
                    isRoomDevOperationFinish = false
                    ProgressUtils.showLoadingViewFullPage(mContext)
                    bindSuccessDevList2SubSpace(len) {
                        isRoomDevOperationFinish = true
                        if (isAddCardHomeOperationFinish) {
                            ProgressUtils.hideLoadingViewFullPage()
                            callback()
                        }
                    }
                }
            }
        }

        if (isOpenDiyHome) {
            if (mDeviceIsAddHomeSet.isNotEmpty()) {
                isAddCardHomeOperationFinish = false
                ProgressUtils.showLoadingViewFullPage(mContext)
                addDevCardToHomePage {
                    isAddCardHomeOperationFinish = true
                    if (isRoomDevOperationFinish) {
                        ProgressUtils.hideLoadingViewFullPage()
                        callback()
                    }
                }
            }
        }
        // Nothing was started asynchronously, so continue right away
        if (isRoomDevOperationFinish && isAddCardHomeOperationFinish) {
            callback()
        }
    }

    /**
     * Sub-devices are removed one by one first, then the remaining non-sub devices are reset in
     * one batch.
     */
    private fun handleExitLogic(isOpenPanel: Boolean) {
        val alreadyActiveList = mView.getAllAvailableData()
            .filter { it.isAddible }
            .filter { it.isAlreadyActiveSuccess }

        alreadyActiveList
            .filter { it.isSupport(ThingDeviceActiveModeEnum.SUB) }
            .forEach {
                d("sub device reset ： ${it.scanDeviceBean.name}")
                ThingActivatorCoreKit.getActiveManager()
                    .removeSubDevice(it.scanDeviceBean)
            }

        // 最后再重置非子设备
        alreadyActiveList
            .filter { !it.isSupport(ThingDeviceActiveModeEnum.SUB) }
            .map { it.scanDeviceBean.uniqueId }.toList().apply {
                // The batch reset needs the pairing token; with an empty or null token the non-sub
                // devices are left as they are.
                if (!TextUtils.isEmpty(mView.getToken())) {
                    ThingActivatorCoreKit.getActiveManager()
                        .resetDeviceList(listOf(mView.getToken()!!), this)
                }
            }

        // A guest whose devices failed with these codes is sent to complete account information,
        // and the panel is never opened.
        if (SDKOperateManager.isTourist()) {
            if (mView.getAllData().filter {
                it.errorCode == "GUEST_NOT_SUPPORT_STRONG_BIND" ||
                it.errorCode == "DEVICE_ALREADY_BIND"
            }.isNotEmpty()) {
                UrlRouter.execute(
                    UrlRouter.makeBuilder(
                        mContext,
                        "complete_user_information"
                    )
                )
                finishActivity(false)
                return
            }
        }

        //自动绑定子设备
        if (isAutoBindSubDevice2Gateway()) {
            // The loading view stays up until finishActivity runs from one of the branches below.
            ProgressUtils.showLoadingViewFullPage(mContext)
            val deviceList = SDKOperateManager.getDeviceList()
            //全部子设备
            val allSubDeviceList = deviceList.filter {
                (it.isSigMesh || it.isBeacon) && TextUtils.isEmpty(it.parentDevId) && it.protocolAttribute <= 0
            }.map { it.devId }.toList()
            logi("all sub device list = $allSubDeviceList")

            //仅单蓝牙子设备
            val singleBleSubDeviceList = deviceList.filter { isSubBleDevice(it) }.map { it.devId }.toList()
            logi("single ble sub device list = $singleBleSubDeviceList")

            if (allSubDeviceList.isEmpty() && singleBleSubDeviceList.isEmpty()) {
                //本地没有子设备直接退出即可
                finishActivity(isOpenPanel)
                return
            }

            // Any exception in the coroutine still closes the page, so the user is never stuck on
            // the loading view.
            autoBindLogicScope.launch(CoroutineExceptionHandler { _, _ ->
                finishActivity(isOpenPanel)
            }) {
                val supportAutoBindGatewayList = getSupportAutoBindGatewayList()
                if (supportAutoBindGatewayList.isNullOrEmpty()) {
                    // 无可绑定的网关，结束本页面
                    finishActivity(isOpenPanel)
                    return@launch
                }
                if (singleBleSubDeviceList.isNotEmpty() || supportAutoBindGatewayList.size > 1) {
                    //仅单蓝牙子设备，或者网关有多个，打开小程序，结束本页面
                    val path = getMiniProgramPath()
                    UrlRouter.execute(mContext, path)
                    // Handing off to the mini program closes the page without opening the panel.
                    finishActivity(false)
                    return@launch
                }
                // The list was already checked as non-empty, so the first gateway is always used
                // here.
                supportAutoBindGatewayList.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                    // The gateway takes all sub-devices only if its blu limit covers them. For
                    // example, blu = 10 with 12 candidates hands off to the mini program.
                    if (subMaximum.blu >= allSubDeviceList.size) {
                        autoBind(
                            gwId = gwId,
                            subDevIds = allSubDeviceList,
                            isOpenPanel = isOpenPanel
                        )
                    } else {
                        //子设备数量超过网关上限，则小程序配网自动绑定，结束本页面
                        val miniProgramPath = getMiniProgramPath()
                        UrlRouter.execute(mContext, miniProgramPath)
                        finishActivity(false)
                    }
                }
            }
        } else {
            finishActivity(isOpenPanel)
        }
    }

    /**
     * The page is closed on both success and failure. The result is only logged, and a false
     * bizResult is treated like success.
     */
    private fun autoBind(gwId: String, subDevIds: List<String>, isOpenPanel: Boolean) {
        logi("autoBind : gwId = $gwId,subDevIds = $subDevIds")
        ThingActivatorCoreKit.getCommonBizOpt().apply {
            autoBindSubDevice2Gateway(
                gwId,
                subDevIds,
                object : Business.ResultListener<Boolean> {
                    override fun onFailure(
                        bizResponse: BusinessResponse?,
                        bizResult: Boolean?,
                        apiName: String?
                    ) {
                        "autoBindSubDevice2Gateway fail !!".loge()
                        finishActivity(isOpenPanel)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        bizResult: Boolean?,
                        apiName: String?
                    ) {
                        ("autoBindSubDevice2Gateway onSuccess !!" + bizResult).loge()
                        finishActivity(isOpenPanel)
                    }
                },
            )
        }
    }
}
