/*
 * Builds a QR code from the SSID, password and token in its arguments and shows it for the camera
 * to scan. Tapping the heard button starts QR-code pairing with the same three values and no uuid,
 * under a full-page loading view. Success opens the search result and closes the activity; failure
 * opens the failure page with the error code. Create the fragment through newInstance, because
 * requireArguments throws when there are no arguments. Pairing is stopped when the view is
 * destroyed.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.base.GuideActivator
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.stencil.base.fragment.BaseFragment
import com.king.zxing.util.CodeUtils

/**
 * Shows the camera its Wi-Fi and the pairing token as a QR code ({"s": ssid, "p": password,
 * "t": token}); once the camera beeps, the camera that read it is paired.
 */
internal class CameraQRCodeFragment : BaseFragment() {
    /**
     * There is one activator per fragment instance, in QC mode. It is started by the tap and
     * stopped in onDestroyView.
     */
    private val activator = GuideActivator(ThingDeviceActiveModeEnum.QC)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activator_fragment_camera_qrcode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Short keys keep the encoded text, and so the QR code, small. A missing argument is put
        // in as null.
        val content = JSONObject().apply {
            put("s", args.getString(ARG_SSID))
            put("p", args.getString(ARG_PASS))
            put("t", args.getString(ARG_TOKEN))
        }.toJSONString()
        // QR_SIZE is the size handed to CodeUtils.createQRCode.
        view.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(CodeUtils.createQRCode(content, QR_SIZE))
        view.findViewById<View>(R.id.btn_heard).setOnClickListener {
            ProgressUtils.showLoadingViewFullPage(requireActivity())
            // Each tap starts pairing again with the values read from the arguments. Both
            // callbacks hide the loading view before they move on.
            activator.start(requireContext(), args.getString(ARG_TOKEN), args.getString(ARG_SSID), args.getString(ARG_PASS), null, { device ->
                ProgressUtils.hideLoadingViewFullPage()
                GuideActivator.openSearchResult(requireActivity(), ConfigModeEnum.QC.type, device)
                finishActivity()
            }, { code, _ ->
                ProgressUtils.hideLoadingViewFullPage()
                RouterOperator.goToFailurePage(requireActivity(), ConfigModeEnum.QC.type, code)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pairing started by the tap when the view goes away.
        activator.stop()
    }

    override fun getPageName(): String = javaClass.simpleName

    companion object {
        private const val ARG_SSID = "ssid"
        private const val ARG_PASS = "pass"
        private const val ARG_TOKEN = "token"
        private const val QR_SIZE = 600

        /**
         * Null values are stored as given and read back as null.
         */
        fun newInstance(ssid: String?, pass: String?, token: String?): CameraQRCodeFragment =
            CameraQRCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SSID, ssid)
                    putString(ARG_PASS, pass)
                    putString(ARG_TOKEN, token)
                }
            }
    }
}
