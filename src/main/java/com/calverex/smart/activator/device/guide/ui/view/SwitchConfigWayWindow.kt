/*
 * Builds its rows anew on each show, putting a check mark before the title at selectedIndex. A tap
 * records the new index, closes the pop-up and then calls the listener with that index. The next
 * show therefore marks the way last tapped. The pop-up is focusable and closes on touches outside
 * it.
 */
package com.calverex.smart.activator.device.guide.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A pop-up list of the ways a device can pair, the current one marked; tapping a way reports its
 * index and closes the list.
 */
class SwitchConfigWayWindow(
    private val context: Context,
    private val configModes: List<ConfigMode>,
    private var selectedIndex: Int
) {
    /**
     * The window itself shows only title; linkMode is carried along for callers.
     */
    class ConfigMode(val linkMode: Int, val title: String)

    private var listener: ((Int) -> Unit)? = null
    private val popup = PopupWindow(context).apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setOnClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun show(anchor: View) {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        configModes.forEachIndexed { index, mode ->
            list.addView(TextView(context).apply {
                // Example: with EZ and AP and selectedIndex 1, the rows read as the plain EZ title
                // and then "✓ " followed by the AP title.
                text = if (index == selectedIndex) "✓ ${mode.title}" else mode.title
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    selectedIndex = index
                    popup.dismiss()
                    // Called after dismiss. With no listener set, a tap only closes the list.
                    listener?.invoke(index)
                }
            })
        }
        popup.contentView = list
        popup.showAsDropDown(anchor)
    }
}
