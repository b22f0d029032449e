package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * Confirms the "bound to another home" notice: pairing is left (the devices still pending stop)
 * so the device can be unbound from the other home first.
 */
class ShowDevAlreadyBindTipListener(
    private val bean: ThingDisplayActiveBean,
    private val presenter: SearchDeviceListPresenter
) : IThingCommonDialog.OnClickListener {

    override fun onClick(dialog: IThingCommonDialog, which: Int) {
        dialog.dismiss()
        presenter.closePage(needOpenPanel = false)
    }
}
