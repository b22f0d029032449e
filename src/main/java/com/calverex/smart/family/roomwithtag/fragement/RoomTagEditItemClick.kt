package com.calverex.smart.family.roomwithtag.fragement

import android.view.View

/** The tag option that adds a room to the tag. */
class RoomTagEditItemClick(private val fragment: RoomsListManagementFragment, private val tagId: Long) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showAddRoomDialog(tagId)
    }
}
