// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers set its fields as properties and its listeners as lambdas.
package com.calverex.smart.activator.input.wifi.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The Wi-Fi name and password fields of the pairing pages, with a "change network" action and the
 * tips for a missing location permission or Wi-Fi.
 */
class WifiInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val ssidField = EditText(context).apply { setSingleLine(true); hint = "Wi-Fi" }
    private val passwordField = EditText(context).apply {
        setSingleLine(true)
        hint = "Password"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    private val changeWifi = Button(context).apply { text = "Change network" }
    private val permissionTip = TextView(context).apply { text = "Allow location access to read the Wi-Fi name"; visibility = GONE }
    private val noWifiTip = TextView(context).apply { text = "The phone is on no Wi-Fi"; visibility = GONE }

    init {
        orientation = VERTICAL
        addView(ssidField)
        addView(changeWifi)
        addView(passwordField)
        addView(permissionTip)
        addView(noWifiTip)
    }

    var ssid: String
        get() = ssidField.text.toString()
        set(value) = ssidField.setText(value)

    var password: String
        get() = passwordField.text.toString()
        set(value) = passwordField.setText(value)

    fun setOnChangeWifiListener(listener: () -> Unit) = changeWifi.setOnClickListener { listener() }

    fun setOnSsidChangeListener(listener: (String) -> Unit) = ssidField.addTextChangedListener(watcher(listener))

    fun setOnPasswordChangeListener(listener: (String) -> Unit) = passwordField.addTextChangedListener(watcher(listener))

    fun setOnClickPermissionListener(listener: () -> Unit) = permissionTip.setOnClickListener { listener() }

    fun showNoPermissionTip(show: Boolean) {
        permissionTip.visibility = if (show) VISIBLE else GONE
    }

    fun showNoWifiTip(show: Boolean) {
        noWifiTip.visibility = if (show) VISIBLE else GONE
    }

    fun disableInputSsid() {
        ssidField.isEnabled = false
        noWifiTip.visibility = GONE
    }

    fun enableInputSsid() {
        ssidField.isEnabled = true
    }

    private fun watcher(listener: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
    }

}
