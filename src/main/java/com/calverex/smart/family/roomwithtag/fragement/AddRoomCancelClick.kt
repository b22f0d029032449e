package com.calverex.smart.family.roomwithtag.fragement

import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/** Cancel of the add-room dialog: closes it. */
class AddRoomCancelClick : IThingCommonDialog.OnClickListener {
    override fun onClick(dialog: IThingCommonDialog, which: Int) {
        dialog.dismiss()
    }
}
