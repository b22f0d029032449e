/*
 * Applies the edit-device dialog when confirmed. It validates the typed name, records whether the
 * device should be added to the home set, renames the device if the name changed, updates its room
 * relation and closes the dialog. An empty name only shows a toast and leaves the dialog open.
 */
package com.calverex.smart.activator.search.result.ui.control

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorEditDeviceInfoDialogViewBinding
import com.calverex.smart.activator.search.result.util.RelationBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import kotlin.jvm.internal.Ref

class EditDeviceInfoOnClickListener(
    private val rootView: ActivatorEditDeviceInfoDialogViewBinding,
    private val presenter: SearchDeviceListPresenter,
    private val deviceBean: DeviceBean,
    private val relationInfo: Ref.ObjectRef<RelationBean>,
    private val thingDisplayActiveBean: ThingDisplayActiveBean
) : IThingCommonDialog.OnClickListener {

    override fun onClick(dialog: IThingCommonDialog, which: Int) {
        // Leading and trailing spaces are dropped, so a name made only of spaces counts as empty.
        val trimDeviceName = rootView.devieNameEt.getEditTextContent().trim()
        if (TextUtils.isEmpty(trimDeviceName)) {
            ThingToast.show(
                presenter.mContext,
                presenter.mContext.getString(R.string.thing_activator_pair_edit_device_name_empty)
            )
        } else {
            // The tag holds a Boolean, and any other value, including null, leaves
            // mDeviceIsAddHomeSet unchanged.
            if (rootView.tvHomecardAdd.tag == false) {
                presenter.mDeviceIsAddHomeSet.remove(deviceBean.devId)
            } else if (rootView.tvHomecardAdd.tag == true) {
                presenter.mDeviceIsAddHomeSet.add(deviceBean.devId)
            }
            // The rename request goes out only when the trimmed name differs, and
            // EditDeviceInfoRenameCallback handles its result. The dialog closes without waiting
            // for it.
            if (!TextUtils.equals(trimDeviceName, deviceBean.name)) {
                ThingActivatorDeviceCoreKit.newDeviceInstance(deviceBean.devId)
                    .renameDevice(
                        trimDeviceName,
                        EditDeviceInfoRenameCallback(presenter, thingDisplayActiveBean, trimDeviceName)
                    )
            }
            if (relationInfo.element != null) {
                presenter.editRoomRelation(relationInfo.element, deviceBean.devId, thingDisplayActiveBean)
            }
            dialog.dismiss()
        }
    }
}
