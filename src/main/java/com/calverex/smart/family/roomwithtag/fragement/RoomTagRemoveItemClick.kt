package com.calverex.smart.family.roomwithtag.fragement

import android.view.View

/** The tag option that removes the tag, after asking. */
class RoomTagRemoveItemClick(
    private val fragment: RoomsListManagementFragment,
    private val tagId: Long,
    private val tagName: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showRemoveRoomTagDialog(tagId, tagName)
    }
}
