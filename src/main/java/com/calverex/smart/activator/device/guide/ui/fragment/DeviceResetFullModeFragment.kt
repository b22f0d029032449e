/*
 * Reuses the step page's layout, Next and switch-way handling. It replaces the tip with the
 * product's full description for the current way, and adds a link to the step view when the
 * product has reset steps for that way.
 */
package com.calverex.smart.activator.device.guide.ui.fragment

import android.os.Bundle
import android.view.View
import com.calverex.smart.activator.device.guide.R

/** The reset instructions in one piece (the product's description for the way), with the steps a tap away. */
class DeviceResetFullModeFragment : DeviceResetStepModeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step link stays hidden unless the data provider reports steps for this way. Tapping
        // it sets the parent view model's step-mode flag.
        if (activityViewModel.dataProvider.isHasStepReset(activityViewModel.linkmode)) {
            view.findViewById<View>(R.id.tv_reset_steps).apply {
                visibility = View.VISIBLE
                setOnClickListener { resetViewModel.showStepMode() }
            }
        }
    }

    /**
     * A null description falls back to the general reset text.
     */
    override fun tip(): String =
        activityViewModel.dataProvider.getFullDesc(activityViewModel.linkmode) ?: getString(R.string.activator_reset_tip)

    companion object {
        fun getFragment(): DeviceResetFullModeFragment = DeviceResetFullModeFragment()
    }
}
