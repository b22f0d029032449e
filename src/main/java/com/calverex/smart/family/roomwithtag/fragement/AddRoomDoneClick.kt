package com.calverex.smart.family.roomwithtag.fragement

import android.content.Context
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.databinding.RoomAddWithTagInfoDialogViewBinding
import com.calverex.smart.utils.ToastUtil
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * Done of the add-room dialog: adds the named room, under the chosen tag when one is chosen. An
 * empty name keeps the dialog open with a tip.
 */
class AddRoomDoneClick(
    private val binding: RoomAddWithTagInfoDialogViewBinding,
    private val fragment: RoomsListManagementFragment,
    private val context: Context
) : IThingCommonDialog.OnClickListener {
    override fun onClick(dialog: IThingCommonDialog, which: Int) {
        val name = binding.roomNameEt.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.shortToast(context, R.string.room_name_not_empty)
            return
        }
        val tag = binding.roomRv.selectedData.firstOrNull() as? RoomGroupBean
        if (tag != null && tag.roomGroupId > 0) {
            fragment.mPresenter?.addRoom(tag.roomGroupId, name)
        } else {
            fragment.mPresenter?.addRoom(name)
        }
        dialog.dismiss()
    }
}
