/*
 * Wraps the room tag use case and the home SDK for one homeId and reports back through LiveData.
 * allRoomLsit carries the list, requestActionSuccess an ACTION_ code, requestActionFail the error
 * message and deleteRoomSuccess the deleted room id. Each change that succeeds sets isRoomUpdate,
 * posts its result and then calls getRoomList, so observers see the action before the fresh list.
 * RoomsListSortFragment obtains it through activityViewModels, so the pages of one activity share
 * it. Values are set directly, which LiveData allows only on the main thread.
 */
package com.calverex.smart.family.roomwithtag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.family.FamilyManagerCoreKit
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.DeviceInRoomBean
import com.calverex.smart.family.bean.FamilyBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.bean.TRoomBean
import com.calverex.smart.family.utils.DeviceFilterUtil
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

/**
 * The rooms and room tags of one home for the room manager pages. Every change that succeeds
 * loads the list again and marks the rooms as changed.
 */
class RoomManagerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * These codes are posted to requestActionSuccess so an observer can tell which change
         * finished.
         */
        const val ACTION_ADD_ROOM = 1
        const val ACTION_ADD_ROOM_TAG = 2
        const val ACTION_UPDATE_ROOM_TAG_NAME = 3
        const val ACTION_REMOVE_ROOM_TAG = 4
        const val ACTION_SORT_ROOM_WITH_TAG = 5
    }

    private val roomTagUseCase = FamilyManagerCoreKit.getRoomTagUseCase()

    /** The current home until the page names another. */
    var homeId: Long = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
        ?.currentHomeId ?: 0L

    var familyBean: FamilyBean? = null

    /** Set once any room or tag was changed here. */
    var isRoomUpdate: Boolean = false

    /**
     * Read on each access from the SDK's home bean for homeId; an unknown home or a null flag
     * gives false.
     */
    val isHomeAdmin: Boolean
        get() = ThingHomeSdk.getDataInstance().getHomeBean(homeId)?.isAdmin == true

    val allRoomLsit = MutableLiveData<ArrayList<RoomGroupBean>>()
    val requestActionSuccess = MutableLiveData<Int>()
    val requestActionFail = MutableLiveData<String?>()
    val deleteRoomSuccess = MutableLiveData<Long>()

    /**
     * A failed load posts to the same requestActionFail as the changes, so an observer cannot tell
     * a failed load from a failed action.
     */
    fun getRoomList() {
        roomTagUseCase.getAllRoomLists(homeId, object : IResponse<ArrayList<RoomGroupBean>> {
            override fun onSuccess(result: ArrayList<RoomGroupBean>) {
                allRoomLsit.value = result
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                requestActionFail.value = errorMessage
            }
        })
    }

    fun addRoom(name: String) {
        // 0 is passed as the tag id for a room without a tag, the same value the adapters treat as
        // the untagged group.
        roomTagUseCase.addRoom(homeId, name, 0, actionResponse(ACTION_ADD_ROOM))
    }

    fun addRoom(roomTagId: Long, name: String) {
        roomTagUseCase.addRoom(homeId, name, roomTagId, actionResponse(ACTION_ADD_ROOM))
    }

    fun addRoomTag(name: String) {
        roomTagUseCase.addRoomTag(homeId, name, actionResponse(ACTION_ADD_ROOM_TAG))
    }

    fun updateRoomTagName(roomTagId: Long, name: String) {
        roomTagUseCase.updateRoomTagName(homeId, roomTagId, name, actionResponse(ACTION_UPDATE_ROOM_TAG_NAME))
    }

    fun removeRoomTag(roomTagId: Long) {
        roomTagUseCase.removeRoomTag(homeId, roomTagId, actionResponse(ACTION_REMOVE_ROOM_TAG))
    }

    fun updateSortRoomListWithTag(tags: List<String>, data: Map<String, List<String>>) {
        roomTagUseCase.sortRoomListWithTag(homeId, tags, data, actionResponse(ACTION_SORT_ROOM_WITH_TAG))
    }

    fun deleteRoom(roomId: Long) {
        // Unlike the other changes, this goes straight to the home SDK, and success posts
        // deleteRoomSuccess rather than an ACTION_ code.
        ThingHomeSdk.newHomeInstance(homeId).removeRoom(roomId, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                requestActionFail.value = error
            }

            override fun onSuccess() {
                isRoomUpdate = true
                deleteRoomSuccess.value = roomId
                getRoomList()
            }
        })
    }

    /** The room with the devices and groups in it, for its settings page. */
    fun getTRoomBean(roomId: Long, response: IResponse<TRoomBean>) {
        // Only the SDK's cached room is read; a miss reports an error with a null code and does
        // not throw.
        val room = ThingHomeSdk.getDataInstance().getRoomBean(roomId)
        if (room == null) {
            response.onError(null, "no room $roomId")
            return
        }
        val bean = TRoomBean()
        bean.roomId = roomId
        bean.name = room.name
        // The bean starts with only the id and name. filterTRoomBean receives a one-item list, and
        // its first result is returned.
        response.onSuccess(DeviceFilterUtil.filterTRoomBean(listOf(bean))[0])
    }

    fun getAllDeviceList(homeId: Long): List<DeviceInRoomBean> =
        DeviceFilterUtil.transferRoomDeviceList(homeId, null)

    private fun actionResponse(action: Int) = object : IResponse<Boolean> {
        override fun onSuccess(result: Boolean) {
            // isRoomUpdate is set before posting, so an observer of requestActionSuccess already
            // sees it as true. Any onSuccess counts, whatever result holds.
            isRoomUpdate = true
            requestActionSuccess.value = action
            getRoomList()
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            requestActionFail.value = errorMessage
        }
    }
}
