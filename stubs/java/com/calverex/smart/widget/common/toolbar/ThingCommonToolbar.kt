// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because its actions are the Kotlin ToolbarBean.
package com.calverex.smart.widget.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean

/** The toolbar of the vendor pages: actions are icons that run their action when tapped. */
class ThingCommonToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    fun addLeftAction(bean: ToolbarBean): ThingCommonToolbar {
        addView(button(bean), 0)
        return this
    }

    @JvmOverloads
    fun addRightAction(bean: ToolbarBean, index: Int = -1): ThingCommonToolbar {
        addView(button(bean))
        return this
    }

    private fun button(bean: ToolbarBean) = ImageButton(context).apply {
        setImageResource(bean.resValue)
        setOnClickListener { bean.onClick(it) }
    }

    fun hideTitleBarLine(): ThingCommonToolbar = this

    fun setToolbarBackgroundColor(color: Int) = setBackgroundColor(color)
}
