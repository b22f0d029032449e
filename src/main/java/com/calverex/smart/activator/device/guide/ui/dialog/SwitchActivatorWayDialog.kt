/*
 * Builds a plain list dialog with two choices, quick (EZ) first and hotspot (AP) second, and
 * reports the tapped choice to the listener. It passes the dialog along with the choice, so the
 * caller decides what happens to it. Titles set on the builder replace the default strings.
 */
package com.calverex.smart.activator.device.guide.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.R

/** Asks how the device's light blinks, to choose quick (EZ) or hotspot (AP) pairing. */
class SwitchActivatorWayDialog {

    interface SelectClickListener {
        fun onSelectClickListener(dialog: Dialog, mode: ConfigModeEnum)
    }

    class Builder(private val activity: Activity) {
        private var listener: SelectClickListener? = null
        private var apTitle: String? = null
        private var apIcon: String? = null
        private var ezTitle: String? = null
        private var ezIcon: String? = null

        fun setSelectClickListener(listener: SelectClickListener) = apply { this.listener = listener }
        fun setApTitle(title: String?) = apply { apTitle = title }
        fun setApIcon(icon: String?) = apply { apIcon = icon }
        fun setEzTitle(title: String?) = apply { ezTitle = title }
        fun setEzIcon(icon: String?) = apply { ezIcon = icon }

        /**
         * The modes and titles arrays share indexes, so the list position "which" maps straight to
         * a mode: 0 is EZ and 1 is AP. A null title falls back to its string resource.
         */
        fun createDialog(): Dialog {
            val modes = arrayOf(ConfigModeEnum.EZ, ConfigModeEnum.AP)
            val titles = arrayOf(
                ezTitle ?: activity.getString(R.string.activator_mode_ez),
                apTitle ?: activity.getString(R.string.activator_mode_ap)
            )
            // Declared before the builder call so the click lambda can refer to the dialog. The
            // lambda reads it only on a tap, after create() has assigned it.
            lateinit var dialog: AlertDialog
            dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.config_switch_mode_title)
                .setItems(titles) { _, which -> listener?.onSelectClickListener(dialog, modes[which]) }
                .create()
            return dialog
        }
    }
}
