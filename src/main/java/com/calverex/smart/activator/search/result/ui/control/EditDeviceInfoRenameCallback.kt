package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.uispecs.component.toast.ThingToast

/** The answer to a rename from the edit dialog: the row takes the new name once the cloud has it. */
class EditDeviceInfoRenameCallback(
    private val presenter: SearchDeviceListPresenter,
    private val bean: ThingDisplayActiveBean,
    private val newName: String
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        ThingToast.show(presenter.mContext, "${presenter.mContext.getString(R.string.fail)} $error")
    }

    override fun onSuccess() {
        bean.deviceName = newName
        presenter.mView.itemInfoEdit(bean)
    }
}
