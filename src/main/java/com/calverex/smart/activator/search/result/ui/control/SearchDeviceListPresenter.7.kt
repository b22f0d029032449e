package com.calverex.smart.activator.search.result.ui.control

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorEditDeviceInfoDialogViewBinding
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.ui.adapter.BindRoomItemAdapter
import com.calverex.smart.activator.search.result.ui.inter.ISearchDeviceListView
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.getRoomList
import com.calverex.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.activator.ui.kit.utils.getPackageName
import com.calverex.smart.activator.ui.kit.utils.getString
import com.calverex.smart.api.MicroContext
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

class SearchDeviceListPresenter(
    val mContext: Context,
    val mSearchActiveViewModel: SearchActiveViewModel,
    val mView: ISearchDeviceListView
) {

    private var mGatewayId: String? = null

    /**
     * 需要添加到相关联的（房间、联动空间）设备集合
     */
    private var mDeviceRelationMap = mutableMapOf<String, RelationBean>()

    /**
     * 预先关联了网关空间的设备集合
     */
    private var mPreDefaultDeviceRelationMap = mutableMapOf<String, RelationBean>()

    /** 需要添加到home卡片集合的设备集合 **/
    var mDeviceIsAddHomeSet = mutableSetOf<String>()

    /**
     * 修改设备的名字
     * false:不能修改设备名字
     * true: 能修改设备信息
     */
    private var supportDevNameEditable = false

    /**
     * 是否支持房间、联动空间绑定/取消
     */
    private var supportSubRelationEditable = false

    /** 网关device bean **/
    private var mGatewayBean: DeviceBean? = null

    /**
     * 标记是否开启类目卡片
     */
    private var isOpenDiyHome = false

    var isStartAllDevice = false

    /**
     *过滤出可进行配网展示的设备
     *然后检测一批设备的共用配网方式有没有wifi信息 若没有则打开wifi信息输入
     */
    fun startAllDevice() {
        // Set before filtering, so the flag stays on even when no device turns out to be addible.
        isStartAllDevice = true

        // Only addible devices take part. Every list below is derived from this one.
        val deviceList = mView.getAllAvailableData().filter {
            it.isAddible
        }

        logd("startAllDevice deviceList: ${deviceList.map { it.deviceName }}")

        val wifiList = deviceList.filter {
            it.isNeedWifiDevice
        }

        // bleList holds the devices that need Wi-Fi and are not multi-mode.
        val bleList = wifiList.filter {
            !it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
        }

        // Multi-mode devices are taken from all addible devices, not only from the Wi-Fi ones.
        val multList = deviceList.filter {
            it.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
        }

        // Wi-Fi input opens when no Wi-Fi info is stored and either a bleList device exists or a
        // multi-mode device exists while the user has not clicked skip. Otherwise the batch starts
        // at once.
        if ((bleList.isNotEmpty() || (multList.isNotEmpty() && !mView.isClickSkip)) && !hasWifiInfo()) {
            // The 5G flag comes from the first Wi-Fi-needing device only.
            openWifiInput(multList.isNotEmpty(), wifiList[0].scanDeviceBean.isSupport5G)
        } else {
            mView.itemStartEffect(deviceList)
            goNextDeviceActivate()
        }

    }

    fun editDeviceInfo(thingDisplayActiveBean: ThingDisplayActiveBean) {
        //获取到相应的设备信息,把设备名称放置到EditText上
        val device = ThingActivatorDeviceCoreKit.getDataInstance().getDev(thingDisplayActiveBean.successDevId)
        // A device missing from the core kit's data instance cannot be edited, so a save-fail
        // toast is shown instead.
        if (device == null) {
            ThingToast.show(mContext, mContext.getString(R.string.group_save_fail))
            return
        }
        val mBinding =
            ActivatorEditDeviceInfoDialogViewBinding.inflate(LayoutInflater.from(mContext))
        var havingRoomRelation: RelationBean? = null
        val list = getRoomList()
        //开启类目卡片
        if (isOpenDiyHome) {

            mBinding.tvHomecard.visibility = View.VISIBLE
            mBinding.tvHomecardAdd.visibility = View.VISIBLE
            if (mDeviceIsAddHomeSet.contains(device.devId)) {
                mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_choose)
                mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2().N1)
            } else {
                mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_unchoose)
                mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2)
            }
            // The view tag holds the pending home-card choice. It stays null until the first
            // click, and a click flips it between true and false.
            mBinding.tvHomecardAdd.setOnClickListener {
                //取反
                if (it.tag == true) {
                    //不选中
                    it.setTag(false)
                    mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_unchoose)
                    mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2)
                } else {
                    //选中
                    it.setTag(true)
                    mBinding.tvHomecardAdd.setBackgroundResource(R.drawable.activator_room_choose)
                    mBinding.tvHomecardAdd.setTextColor(ThingTheme.B4().N2().N1)
                }
            }
        } else {
            mBinding.tvHomecard.visibility = View.GONE
            mBinding.tvHomecardAdd.visibility = View.GONE
        }

        // Room binding is offered only when rooms exist and sub-relation editing is enabled.
        // Otherwise havingRoomRelation stays null.
        if (!list.isNullOrEmpty() && supportSubRelationEditable) {
            mBinding.tvRoomBind.visibility = View.VISIBLE
            mBinding.roomRv.visibility = View.VISIBLE
            // Preselection from the stored state. A click in the adapter replaces it with the
            // tapped relation.
            havingRoomRelation = roomListFilterChooseItem(device, list)
            val mAdapter = BindRoomItemAdapter(mContext, list)
            mAdapter.setOnItemClickListener {
                havingRoomRelation = it
            }
            val flexboxLayoutManager = FlexboxLayoutManager(mContext)
            mBinding.roomRv.layoutManager = flexboxLayoutManager
            mBinding.roomRv.adapter = mAdapter
        } else {
            mBinding.tvRoomBind.visibility = View.GONE
            mBinding.roomRv.visibility = View.GONE
        }

        mBinding.devieNameEt.isEnable = supportDevNameEditable
        mBinding.devieNameEt.setEditTextStr(device.name)

        // Dismiss on action is off, so each button must call dismiss itself.
        ThingCommonDialog.Builder(mContext).setTitle(getString(R.string.thing_activator_pairing_edit_alert_title))
            .setDismissOnTouchOutside(false)
            .setCustomView(mBinding.root)
            .setDismissOnAction(false)
            .setPositiveButton(
                getString(R.string.action_done),
                object : IThingCommonDialog.OnClickListener {
                    override fun onClick(dialog: IThingCommonDialog) {
                        //记录是否添加到home卡片
                        if (mBinding.tvHomecardAdd.tag == true) {
                            mDeviceIsAddHomeSet.add(device.devId)
                        } else if (mBinding.tvHomecardAdd.tag == false) {
                            mDeviceIsAddHomeSet.remove(device.devId)
                        }
                        //使用对话框关闭时用户最终选择的房间
                        havingRoomRelation?.let {
                            editRoomRelation(it, device.devId, thingDisplayActiveBean)
                        }
                        dialog.dismiss()
                    }
                }
            )
            .setNegativeButton(
                getString(R.string.action_cancel),
                object : IThingCommonDialog.OnClickListener {
                    override fun onClick(dialog: IThingCommonDialog) {
                        dialog.dismiss()
                    }
                }
            )
            .show()
    }

    /**
     *默认在通过列表选择好 关联设备房间之后就进行房间绑定设备
     */
    fun editRoomRelation(
        relationInfo: RelationBean,
        devId: String,
        thingDisplayActiveBean: ThingDisplayActiveBean
    ) {
        // isChoose decides between binding and unbinding the device.
        if (relationInfo.isChoose) {
            //绑定
            SDKOperateManager.addDevice2SubRelation(
                relationInfo.getBean().id,
                devId,
                object : IResultCallback {
                    override fun onError(errorCode: String, errorMsg: String) {
                        ThingToast.show(
                            mContext,
                            mContext.getString(R.string.fail) + " $errorMsg"
                        )
                    }

                    override fun onSuccess() {
                        // The map is updated only after the SDK call succeeds, so a failed bind
                        // leaves the previous state.
                        mDeviceRelationMap[devId] = relationInfo
                        ThingToast.show(mContext, mContext.getString(R.string.success))
                        thingDisplayActiveBean.deviceRoomName = relationInfo.getBean().name
                        mView.itemInfoEdit(thingDisplayActiveBean)
                    }

                })
        } else {
            //不选中
            if (mDeviceRelationMap[devId] == null) {
                // With no earlier record, nothing is unbound on the server. The unchosen relation
                // is stored so later dialogs find an entry with isChoose false and preselect
                // nothing, instead of applying the room defaults.
                mDeviceRelationMap[devId] = relationInfo
            } else {
                SDKOperateManager.deleteDeviceSubRelation(
                    relationInfo.getBean().id,
                    devId,
                    object : IResultCallback {
                        override fun onError(errorCode: String, errorMsg: String) {
                            ThingToast.show(
                                mContext,
                                mContext.getString(R.string.fail) + " $errorMsg"
                            )
                        }

                        override fun onSuccess() {
                            // The entry is kept but marked unchosen, for the same reason.
                            mDeviceRelationMap[devId]?.isChoose = false
                            ThingToast.show(mContext, mContext.getString(R.string.success))
                            thingDisplayActiveBean.deviceRoomName = ""
                            mView.itemInfoEdit(thingDisplayActiveBean)
                        }

                    })
            }
        }
    }

    /**
     * 根据设备信息以及房间集合过滤出对应关联的房间
     */
    private fun roomListFilterChooseItem(
        deviceBean: DeviceBean,
        list: List<RelationBean>
    ): RelationBean? {
        // Order of precedence: the stored relation for the device, then the current room id, then
        // the relation pre-bound from the gateway, then the optional resource flag. This mutates
        // isChoose on the shared list items.
        var havingRoomRelation: RelationBean? = null
        if (mDeviceRelationMap[deviceBean.devId] == null) {
            val mCurrentRoomId = ActivatorContext.getMCurrentRoomId()
            // Only a room id above 0 counts as a current room.
            if (mCurrentRoomId > 0) {
                logd("editDeviceInfo roomId:$mCurrentRoomId")
                //当前房间Id大于0时，id 与当前房间Id相等则选中，否则不选中
                list.forEach {
                    it.isChoose = it.getBean().id == mCurrentRoomId
                    //判断设备是否默认绑定到房间中
                    if (it.isChoose) havingRoomRelation = it
                }
            } else if (mPreDefaultDeviceRelationMap[deviceBean.devId] != null) {
                //配网流程中设备通过网关有了默认的空间关系
                val devRealtionRoomId =
                    mPreDefaultDeviceRelationMap[deviceBean.devId]?.getBean()?.id
                list.forEach {
                    it.isChoose = devRealtionRoomId != null && devRealtionRoomId == it.getBean()?.id
                    //判断设备是否默认绑定到房间中
                    if (it.isChoose) havingRoomRelation = it
                }
            } else {
                //默认选中第一个空间
                val isDefaultChooseFirstSubRelationResId = MicroContext.getApplication()
                    .resources
                    .getIdentifier(
                        "is_default_choose_first_sub_relation",
                        "bool",
                        getPackageName(mContext)
                    )
                // A missing bool resource gives id 0 and is read as false.
                val isDefaultChooseFirstSubRelation =
                    if (isDefaultChooseFirstSubRelationResId != 0) MicroContext.getApplication()
                        .resources
                        .getBoolean(isDefaultChooseFirstSubRelationResId) else false
                if (isDefaultChooseFirstSubRelation && list.isNotEmpty()) {
                    list[0].isChoose = true
                    havingRoomRelation = list[0]
                }
            }
        } else if (mDeviceRelationMap[deviceBean.devId]?.isChoose == true) {
            list.forEach {
                it.isChoose = mDeviceRelationMap[deviceBean.devId]?.getBean()?.id == it.getBean().id
                //判断设备是否默认绑定到房间中
                if (it.isChoose) havingRoomRelation = it
            }
        }
        return havingRoomRelation
    }

    /**
     * 判断网关设备能否进行入网码操作
     */
    fun isGatewaySupportInstallCode(): Boolean {
        // True only when the gateway bean, its biz prop bean and the Zigbee install-code flag are
        // all present.
        if (mGatewayBean != null && mGatewayBean?.deviceBizPropBean != null && mGatewayBean!!.deviceBizPropBean.isZigbeeInstallCode) {
            return true
        }
        return false
    }

    /**
     *网关配网时，把子设备预先关联到网关所在的关系空间
     */
    fun preBindSubDevIntoGwSpace(subDevId: String) {
        // Without a gateway id nothing is pre-bound.
        if (TextUtils.isEmpty(mGatewayId)) return
        SDKOperateManager.getDeviceSubRelationBean(mGatewayId!!)?.let {
            // The relation starts as chosen, so the edit dialog preselects the gateway's space. A
            // null relation bean records nothing.
            val realtionBean = RelationBean(it, true)
            mPreDefaultDeviceRelationMap[subDevId] = realtionBean
        }
    }

    fun itemTimeOut(thingDisplayActiveBean: ThingDisplayActiveBean) {

        d("presenter --- itemTimeOut ----," + thingDisplayActiveBean.getDeviceState())

        // The cancel uses the first activator type of the scan bean.
        if (thingDisplayActiveBean.isStartDoubleCheck) {
            mSearchActiveViewModel.cancelActive(
                thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList[0]
            )
        }

        // Only a device still in processing state is retried or failed. Other states just move on.
        if (thingDisplayActiveBean.getDeviceState() === ThingDeviceStateEnum.DEVICE_PROCESSING_STATE) {
            if (thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList.contains(
                    ThingDeviceActiveModeEnum.LIGHTNING
                )
            ) {
                // A plug-and-play lightning device gets a second attempt: its type list is
                // replaced by MULT_BLE alone and it is restarted. Other lightning devices fail.
                if (thingDisplayActiveBean.isPlugPlay) {
                    thingDisplayActiveBean.errorMsg =
                        getString(R.string.thing_activator_pairing_device_pending)
                    thingDisplayActiveBean.scanDeviceBean.supprotActivatorTypeList =
                        mutableListOf(ThingDeviceActiveModeEnum.MULT_BLE)
                    mView.itemStartEffect(listOf(thingDisplayActiveBean))
                    startActiveDevice(thingDisplayActiveBean)
                } else {
                    mView.itemFailureEffect(arrayListOf(thingDisplayActiveBean))
                }
            } else {
                mView.itemFailureEffect(listOf(thingDisplayActiveBean))
            }
        }

        // Runs for every timeout, so one stalled device never blocks the rest of the queue.
        goNextDeviceActivate()
    }

}
