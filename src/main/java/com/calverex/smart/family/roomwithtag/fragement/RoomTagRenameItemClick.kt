/*
 * Hands the tapped tag's id and current name to the fragment's rename dialog; the clicked view is
 * not used.
 */
package com.calverex.smart.family.roomwithtag.fragement

import android.view.View

/** The tag option that renames the tag. */
class RoomTagRenameItemClick(
    private val fragment: RoomsListManagementFragment,
    private val tagId: Long,
    private val tagName: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showUpdateRoomTagNameDialog(tagId, tagName)
    }
}
