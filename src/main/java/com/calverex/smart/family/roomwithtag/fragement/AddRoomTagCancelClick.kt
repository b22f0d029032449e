package com.calverex.smart.family.roomwithtag.fragement

import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/** Cancel of the add-tag dialog: closes it. */
class AddRoomTagCancelClick : IThingCommonDialog.OnClickListener {
    override fun onClick(dialog: IThingCommonDialog, which: Int) {
        dialog.dismiss()
    }
}
