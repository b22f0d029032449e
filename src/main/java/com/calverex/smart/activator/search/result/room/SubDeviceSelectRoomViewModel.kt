/*
 * Supplies the grouped room list for one home to the UI through a StateFlow. getRoomList first
 * publishes local data at once, then replaces it with the remote result. The local data is either
 * the cached groups or, when there are none, a single group built from the current home's rooms.
 * Groups with no rooms are dropped at every step. homeId is read once at construction and is 0
 * when the family service is absent.
 */
package com.calverex.smart.activator.search.result.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.family.FamilyManagerCoreKit
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubDeviceSelectRoomViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * May be null. homeId then falls back to 0, and getCommonRooms returns an empty list.
     */
    private val mAbsFamilyService = MicroContext.getServiceManager().findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)

    /**
     * Stays null until getRoomList first runs, so collectors can tell "not loaded yet" apart from
     * "loaded but empty".
     */
    private val _allRoomLsit = MutableStateFlow<List<RoomGroupBean>?>(null)
    // 房间分组列表
    var allRoomLsit = _allRoomLsit.asStateFlow()

    /**
     * 当前的homeid
     */
    var homeId = mAbsFamilyService?.currentHomeId ?: 0L

    private fun getRoomListLocal() =
        FamilyManagerCoreKit.getRoomTagUseCase().getAllRoomsListFromLocal(homeId)

    /**
     * 获取房间列表，并修改数据
     */
    fun getRoomList() {
        // Published before the remote request so the UI has data immediately.
        val roomListLocal = getRoomListLocal()

        if (roomListLocal.isNotEmpty()) {
            _allRoomLsit.value = roomGroupFilter(roomListLocal)
        } else {
            _allRoomLsit.value = getCommonRooms()
        }
        // Whatever arrives here overwrites the value published above.
        FamilyManagerCoreKit.getRoomTagUseCase()
            .getAllRoomLists(homeId, object : IResponse<ArrayList<RoomGroupBean>> {
                override fun onSuccess(result: ArrayList<RoomGroupBean>) {
                    _allRoomLsit.value = roomGroupFilter(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // 请求失败，本地请求
                    val list = getRoomListLocal()
                    // If the local cache is still empty, the value published earlier is kept, for
                    // example the rooms built by getCommonRooms.
                    if (!list.isNullOrEmpty()) {
                        _allRoomLsit.value = roomGroupFilter(list)
                    }
                }
            })
    }

    /**
     * 将无房间的数据过滤
     */
    fun roomGroupFilter(groups: List<RoomGroupBean>): List<RoomGroupBean> {
        // Keeps the input order. For groups holding 2, 0 and 3 rooms, it returns the first and
        // third.
        val list: MutableList<RoomGroupBean> = ArrayList()
        for (item in groups) {
            val rooms: List<RoomBean> = item.rooms
            if (rooms.isNotEmpty()) {
                list.add(item)
            }
        }
        return list
    }

    private fun getCommonRooms(): java.util.ArrayList<RoomGroupBean> {
        val list = java.util.ArrayList<RoomGroupBean>()
        val homeBean = mAbsFamilyService?.getCurrentHomeBean()
        if (homeBean == null || homeBean.rooms.isNullOrEmpty()) {
            return list
        }
        // All rooms of the current home go into one group, each copying its id, name and display
        // order.
        val defaultGroup = RoomGroupBean()
        defaultGroup.rooms = java.util.ArrayList()
        for (bean in homeBean.rooms) {
            defaultGroup.rooms.add(RoomBean(bean.roomId, bean.name, 0, bean.displayOrder))
        }
        list.add(defaultGroup)
        return list
    }
}
