package com.calverex.smart.activator.device.guide.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.activity.BaseActivity

/**
 * A configuration page of the guide: a toolbar with a close action over one fragment at a time.
 * onCreate runs initBundle (the intent's extras), initWidget and initData in that order.
 */
abstract class BaseDeviceConfigActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_activity_device_config)
        initBundle(intent.extras)
        initWidget()
        initData()
    }

    open fun initBundle(bundle: Bundle?) {}

    open fun initWidget() {
        findViewById<ThingCommonToolbar>(R.id.toolbar)
            .addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) { finishActivity() })
            .hideTitleBarLine()
    }

    open fun initData() {}

    /** Shows {@code fragment} in place of the one shown before. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
    }
}
