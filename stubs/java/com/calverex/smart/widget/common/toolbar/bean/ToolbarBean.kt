// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers name the constructor's arguments.
package com.calverex.smart.widget.common.toolbar.bean

import android.view.View

/** What a toolbar action shows. */
sealed class ToolbarActionType {
    object Icon : ToolbarActionType()
}

/** One toolbar action: its kind, its icon and what a tap on its view does. */
class ToolbarBean(val toolbarActionType: ToolbarActionType, val resValue: Int, val onClick: (View) -> Unit)
