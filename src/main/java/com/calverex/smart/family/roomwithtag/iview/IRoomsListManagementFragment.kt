package com.calverex.smart.family.roomwithtag.iview

import com.calverex.smart.family.bean.RoomGroupBean

/** The room list page, as its presenter drives it. */
interface IRoomsListManagementFragment {
    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun updateData(data: List<RoomGroupBean>)

    fun deleteRoomUpdate(roomId: Long)

    fun showErrorMsg(err: String)

    fun closePage()

    fun getPageName(): String
}
