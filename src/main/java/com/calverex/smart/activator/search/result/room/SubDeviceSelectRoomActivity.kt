/*
 * Lets the user pick one room for a list of devices found during activation, then opens the search
 * result screen with that choice. onCreate sets up the toolbar, reads the device list from the
 * launch intent and asks the view model for rooms. It then builds the grouped adapter and starts
 * collecting the room flow; initView runs before initViewModel so the adapter is in place when
 * lists arrive. Pressing done copies the selected room name onto every device and starts
 * SearchResultActivity in list mode.
 */
package com.calverex.smart.activator.search.result.room

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivitySubDevicesSelectRoomBinding
import com.calverex.smart.activator.search.result.plug.api.enums.SearchResultNavEnum
import com.calverex.smart.activator.search.result.ui.SearchResultActivity
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.utils.BaseActivityUtils

import kotlinx.coroutines.flow.collect

import java.io.Serializable

class SubDeviceSelectRoomActivity : BaseActivity() {
    private lateinit var binding: ActivitySubDevicesSelectRoomBinding
    /**
     * Holds the user's selection, which is read when done is pressed.
     */
    var adapter: RoomGroupSelectAdapter? = null

    private val viewModel: SubDeviceSelectRoomViewModel by lazy {
        ViewModelProvider(this)[SubDeviceSelectRoomViewModel::class.java]
    }
    /**
     * Devices received from the caller; their deviceRoomName is overwritten on done.
     */
    private var deviceList: List<ThingDisplayActiveBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubDevicesSelectRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSystemBar()
        initData()
        initView()
        initViewModel()
    }

    private fun initView() {
        binding.rcvRoomGroups.layoutManager = LinearLayoutManager(this)
        adapter = RoomGroupSelectAdapter(this)
        binding.rcvRoomGroups.adapter = adapter
        binding.btnDone.setOnClickListener {
            // The activity's intent is replaced by a new Intent for SearchResultActivity, so the
            // extras read next come from that new Intent.
            intent = Intent(this, SearchResultActivity::class.java)
            val bundle = intent.extras ?: Bundle()
            val bean = adapter?.getRoomBean()
            // With a room chosen, the current room id is set and each device is labelled with the
            // room name before the list is attached. With no room chosen, only nav_type is sent.
            bean?.let { room ->
                ActivatorContext.mCurrentRoomId = room.roomId
                deviceList.forEach {
                    it.deviceRoomName = room.roomName
                }
                bundle.putSerializable("display_device_list", deviceList as Serializable)

            }
            bundle.putInt("nav_type", SearchResultNavEnum.LIST.type)
            logi("nav_type ==== ${SearchResultNavEnum.LIST.type}")
            intent.putExtras(bundle)
            BaseActivityUtils.startActivity(this, intent, 0, true)
        }
    }

    private fun initData() {
        // Precondition: the launch intent carries a List of ThingDisplayActiveBean under
        // display_device_list.
        deviceList = intent.getSerializableExtra("display_device_list") as List<ThingDisplayActiveBean>
        // Starts loading rooms; results arrive through allRoomLsit, which initViewModel collects.
        viewModel.getRoomList()
    }

    private fun initViewModel() {
        //房间列表
        lifecycleScope.launchWhenStarted {
            viewModel.allRoomLsit.collect {
                it?.let { list ->
                    adapter?.updateData(list)
                }
            }
        }
    }

    private fun initSystemBar() {
        CommonUtil.initSystemBarColor(this, ThingTheme.b1, true, ThingTheme.isLightColor(ThingTheme.b1))
        // The close icon finishes the screen without passing a selection on.
        binding.toolbar.addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) { finish() })
            .hideTitleBarLine()
            .setTitle(R.string.sub_devices_select_room)
        window.navigationBarColor = resources.getColor(R.color.app_bg_color)
    }

    override fun getPageName(): String {
        return "SubDeviceSelectRoomActivity"
    }

}
