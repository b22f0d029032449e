package com.calverex.smart.activator.device.guide.ui.contract

import android.os.Bundle
import com.calverex.smart.activator.device.guide.ui.presenter.WifiAccessoryPresenter

/** The Wi-Fi accessory page and what its presenter drives on it. */
interface WifiAccessoryContract {
    interface View {
        fun getLayoutResId(): Int
        fun initToolbar()
        fun initBundle(bundle: Bundle?)
        fun providePresenter(): WifiAccessoryPresenter
        fun initWidget()

        /** Shows or hides the "cannot connect" help. */
        fun showHelpVisibility(visibility: Int)
    }
}
