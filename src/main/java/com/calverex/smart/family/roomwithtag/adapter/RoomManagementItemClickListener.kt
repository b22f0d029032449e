package com.calverex.smart.family.roomwithtag.adapter

import android.view.View

/** What the rows of the room list lead to. */
interface RoomManagementItemClickListener {
    fun onRoomClick(roomId: Long)

    fun onAddRoomTag()

    fun onAddRoom()

    /** A tag's row was tapped; the view is where its options show. */
    fun onRoomTagEdit(tagId: Long, tagName: String, view: View)
}
