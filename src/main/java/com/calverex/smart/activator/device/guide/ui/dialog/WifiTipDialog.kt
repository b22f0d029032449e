/*
 * Builds its content in code when the dialog is created. The content is one line of text, chosen
 * by whether the device supports 5 GHz, and one button that closes the dialog and opens the
 * phone's Wi-Fi settings.
 */
package com.calverex.smart.activator.device.guide.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.ui.kit.utils.wifiutil.Wifi

/** Asks the user to join the phone to a Wi-Fi the device can use (2.4 GHz unless it has 5 GHz). */
class WifiTipDialog(activity: Activity, private val isSupport5G: Boolean, private val iconUrl: String?) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is 48 on each side, in raw pixels as setPadding takes them.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                // If isSupport5G is true, the any-band text is shown; if false, the 2.4 GHz text.
                setText(if (isSupport5G) R.string.activator_wifi_tip_any else R.string.activator_wifi_tip_24g)
            })
            addView(Button(context).apply {
                setText(R.string.thing_ap_connect_go)
                setOnClickListener {
                    // The dialog is dismissed before the settings open, so it is not still showing
                    // when the user comes back.
                    dismiss()
                    Wifi.openWifiSetting()
                }
            })
        }
        setContentView(content)
    }
}
