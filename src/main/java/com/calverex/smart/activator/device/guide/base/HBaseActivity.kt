package com.calverex.smart.activator.device.guide.base

import android.os.Bundle
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.activity.BaseActivity

/**
 * A guide page with a presenter: the page names its layout and presenter; onCreate shows the
 * layout, then runs initBundle (the intent's extras), initToolbar and initWidget.
 */
abstract class HBaseActivity<P> : BaseActivity() {
    protected var mPresenter: P? = null
    private var toolbar: ThingCommonToolbar? = null

    abstract fun getLayoutResId(): Int

    abstract fun providePresenter(): P

    open fun initBundle(bundle: Bundle?) {}

    open fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
    }

    open fun initWidget() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        initBundle(intent.extras)
        mPresenter = providePresenter()
        initToolbar()
        initWidget()
    }

    fun hideTitleBarLine() {
        toolbar?.hideTitleBarLine()
    }

    /** The toolbar's left action is a close icon running {@code onCancel}. */
    fun setDisplayHomeAsCancel(onCancel: () -> Unit) {
        toolbar?.addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) { onCancel() })
    }
}
