/*
 * Reuses the hotspot pairing page and its flow, adding only an APN field and its own tip text. The
 * entered APN is stored in the shared view model just before the inherited pairing starts.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean
import com.calverex.smart.activator.device.guide.R

/** A 4G gateway: the APN of its SIM card is entered, then it joins through its hotspot. */
internal class APNInfoInputFragment : HotspotConnectFragment() {

    override val tipRes: Int = R.string.activator_apn_tip

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is part of the shared hotspot layout; only this subclass makes it visible.
        view.findViewById<View>(R.id.et_apn).visibility = View.VISIBLE
    }

    override fun next() {
        // Set before super.next() so the APN is already in the activity-scoped view model when
        // pairing starts. Surrounding spaces are trimmed, and an empty field stores an empty
        // string.
        viewModel.apnInfoActiveBean = ApnInfoActiveBean().apply {
            apn = root.findViewById<EditText>(R.id.et_apn).text.toString().trim()
        }
        super.next()
    }

    companion object {
        fun newInstance(): APNInfoInputFragment = APNInfoInputFragment()
    }
}
