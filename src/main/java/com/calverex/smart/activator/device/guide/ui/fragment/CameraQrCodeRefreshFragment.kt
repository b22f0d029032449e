/*
 * Shows an expired QR code page whose only button asks the activity-scoped CameraQrCodeViewModel
 * for a new token. This fragment does not observe the result itself. Whatever observes that shared
 * view model in the activity reacts to the new token.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.viewmodel.CameraQrCodeViewModel
import com.calverex.stencil.base.fragment.BaseFragment

/** The camera's QR code expired: Refresh asks for a new token, and the page shows the new code. */
internal class CameraQrCodeRefreshFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the request reaches the one instance the activity and its
     * fragments share.
     */
    private val viewModel: CameraQrCodeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activator_fragment_camera_qrcode_refresh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap sends another token request; nothing here blocks repeated taps.
        view.findViewById<View>(R.id.btn_refresh).setOnClickListener { viewModel.createToken() }
    }

    override fun getPageName(): String = javaClass.simpleName
}
