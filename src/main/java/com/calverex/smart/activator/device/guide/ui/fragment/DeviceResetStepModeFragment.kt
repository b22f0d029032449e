/*
 * Fills in the reset tip and shows a switch-way link only for EZ and AP. Next goes to the parent's
 * DeviceResetViewModel, together with the way held in the activity's ActivatorResetViewModel. The
 * page works both embedded and as a dialog, and subclasses change only the tip text. Because one
 * view model is scoped to the parent, the page must be added as a child fragment.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.viewmodel.ActivatorResetViewModel
import com.calverex.smart.activator.device.guide.viewmodel.DeviceResetViewModel

/**
 * The reset instructions of the guide, step by step (the product's guide steps, else the general
 * one); Next goes on with the way chosen. Shown in the reset page, or over it as a dialog.
 */
open class DeviceResetStepModeFragment : DialogFragment() {
    /**
     * Scoped to the parent fragment, so this page and its parent share one instance.
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    protected val resetViewModel: DeviceResetViewModel by viewModels({ requireParentFragment() })
    protected val activityViewModel: ActivatorResetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activator_fragment_reset_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tip() is open, so subclasses supply their own text here.
        view.findViewById<TextView>(R.id.tv_reset_tip).text = tip()
        val linkMode = activityViewModel.linkmode
        // Only the two Wi-Fi ways can switch into each other, so the link appears for EZ and AP
        // alone.
        if (linkMode == ConfigModeEnum.EZ.type || linkMode == ConfigModeEnum.AP.type) {
            view.findViewById<View>(R.id.tv_switch_way).apply {
                visibility = View.VISIBLE
                setOnClickListener { resetViewModel.showSwitchWay() }
            }
        }
        view.findViewById<View>(R.id.btn_next).setOnClickListener {
            // The page dismisses itself only when shown as a dialog; embedded, there is nothing to
            // dismiss.
            if (showsDialog) dismiss()
            resetViewModel.jumpNext(activityViewModel.linkmode)
        }
    }

    protected open fun tip(): String {
        val steps = resetViewModel.guideInfoBean?.guideInfo
        // With no guide steps, the general text is used. Otherwise each step is numbered from 1,
        // so steps A and B become "1. A" and "2. B" on separate lines.
        return if (steps.isNullOrEmpty()) getString(R.string.activator_reset_tip)
        else steps.mapIndexed { i, step -> "${i + 1}. $step" }.joinToString("\n")
    }

    companion object {
        fun getFragment(): DeviceResetStepModeFragment = DeviceResetStepModeFragment()
    }
}
