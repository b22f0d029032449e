/*
 * Shows the instructions for a Wi-Fi accessory pairing mode and drives pairing through
 * `WifiAccessoryPresenter`. The mode arrives in the launch bundle. It picks the description and
 * icon from `NetworkResetDataProvider` and is also passed to the failure page. Pairing starts in
 * every `onResume` and stops in every `onPause`. The presenter can show or hide the help line
 * through the `showHelpVisibility` contract method.
 */
package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.base.HBaseActivity
import com.calverex.smart.activator.device.guide.ui.contract.WifiAccessoryContract
import com.calverex.smart.activator.device.guide.ui.presenter.WifiAccessoryPresenter
import com.calverex.smart.activator.ui.kit.route.RouterOperator
import com.calverex.smart.activator.ui.kit.theme.getActivatorColor
import com.calverex.smart.activator.ui.kit.theme.isDarkActivatorColor
import com.calverex.smart.activator.ui.kit.utils.fileprovider.NetworkResetDataProvider
import com.calverex.smart.activator.ui.kit.utils.fileprovider.ResetDataRepo
import com.calverex.smart.utils.CommonUtil
import com.calverex.stencil.utils.BaseActivityUtils
import com.calverex.stencil.utils.PadUtil

internal class WifiAccessoryActivity : HBaseActivity<WifiAccessoryPresenter>(),
    WifiAccessoryContract.View {
    /**
     * Stays at -1 when the launch bundle is null.
     */
    private var linkMode = -1

    private var img_icon: SimpleDraweeView? = null
    private var tv_content: TextView? = null
    private var tv_help: TextView? = null
    private var view_pad: View? = null
    private var view_phone: View? = null

    /**
     * This provider supplies the text and icon for the current mode in `initWidget`.
     */
    private val mDataProvider: NetworkResetDataProvider = ResetDataRepo.dataProvider()
    override fun getLayoutResId(): Int {
        return R.layout.activator_activity_wifi_accessory
    }

    override fun initToolbar() {
        super.initToolbar()
        if (PadUtil.isPad()) {
            view_phone?.visibility = View.GONE
            view_pad?.visibility = View.VISIBLE
        }
        hideTitleBarLine()
        CommonUtil.initSystemBarColor(
            this,
            getActivatorColor(this),
            true,
            isDarkActivatorColor(this)
        )
        // The toolbar's cancel action simply finishes the page.
        setDisplayHomeAsCancel {
            finish()
        }
    }

    override fun initBundle(bundle: Bundle?) {
        // A null bundle gives -1. A bundle without the key gives `getInt`'s default of 0.
        linkMode = bundle?.getInt(LINK_MODE) ?: -1
    }

    override fun providePresenter(): WifiAccessoryPresenter {
        return WifiAccessoryPresenter(this, this)
    }

    override fun initWidget() {
        super.initWidget()
        view_phone = findViewById(R.id.view_phone)
        view_pad = findViewById(R.id.view_pad)
        img_icon = findViewById(R.id.img_icon)
        tv_content = findViewById(R.id.tv_content)
        tv_help = findViewById(R.id.tv_help)
        // Both the description and the icon URL are looked up by `linkMode`, so `initBundle` must
        // already have set it.
        val desc = mDataProvider.getFullDesc(linkMode)
        tv_content?.text = desc
        val iconUrl = mDataProvider.getFullIconUrl(linkMode)
        img_icon?.setImageURI(iconUrl)
        setHelpText()
    }

    /**
     * Builds the help text; the help part is clickable
     */
    private fun setHelpText() {
        val hint = this.getString(R.string.thing_activator_accessory_not_connect)
        val helpText = this.getString(R.string.thing_activator_accessory_help)
        // The two strings are joined, and the span covers only the help part. For example, a
        // 10-character hint and a 4-character help text give a clickable range from 10 to 14.
        val totalHelpText = hint + helpText

        val spannableString = SpannableString(totalHelpText)
        spannableString.setSpan(
            helpClickableSpan, hint.length, totalHelpText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        tv_help?.run {
            // `LinkMovementMethod` is needed for the `ClickableSpan` to receive taps. The
            // transparent highlight color stops the tapped range from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = spannableString
        }
    }

    /**
     * Created lazily on first use inside `setHelpText`. A tap opens the failure page.
     */
    private val helpClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                dealFailureLogic()
            }
        }
    }

    /**
     * Configuration failed processing logic
     */
    fun dealFailureLogic() {
        // Opens the shared failure page for the current `linkMode`, passing null as the third
        // argument.
        RouterOperator.goToFailurePage(this, linkMode, null)
    }

    /**
     * Called by the presenter through `WifiAccessoryContract.View`.
     */
    override fun showHelpVisibility(visibility: Int) {
        tv_help?.visibility = visibility
    }

    override fun onResume() {
        super.onResume()
        // Pairing is restarted each time the page comes to the foreground, and it is stopped again
        // in `onPause`.
        mPresenter?.startConfig()
    }

    override fun onPause() {
        super.onPause()
        mPresenter?.stopConfig()
    }

    companion object {
        private const val LINK_MODE = "config_mode"

        /**
         * Start Wi-Fi Accessory Activity page
         */
        fun actionStart(activity: Context, mode: Int) {
            val intent = Intent(activity, WifiAccessoryActivity::class.java)
            intent.putExtra(LINK_MODE, mode)
            // The page opens with direction 0 and does not finish the caller. A non-Activity
            // context is passed on as null.
            BaseActivityUtils.startActivity(
                activity as? Activity,
                intent,
                0,
                false
            )
        }
    }
}
