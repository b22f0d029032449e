/*
 * Builds a vertical white list of TextViews in code, one per TagManagerHubItem, inside a focusable
 * PopupWindow shown below the anchor. The popup is returned so the caller can also dismiss it.
 */
package com.calverex.smart.family.roomwithtag.iview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** Shows a tag's options in a small window under the tapped view; an option closes it. */
object TagManagerOptionsHub {

    fun showHub(context: Context, anchor: View, items: List<TagManagerHubItem>): PopupWindow {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        for (item in items) {
            val option = TextView(context)
            option.text = item.text
            option.setTextColor(item.textColor)
            // textSize is applied as raw pixels, so the caller must convert any sp or dp value
            // first.
            option.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize)
            option.setPadding(padding, padding, padding, padding)
            option.setOnClickListener {
                // The popup closes before the option runs, so an option that opens a dialog does
                // so with the popup already gone.
                popup.dismiss()
                item.onClick.onClick(it)
            }
            content.addView(option)
        }
        // Because the popup is focusable and outside touches are allowed, a tap outside it closes
        // it. The transparent background leaves the white content as what shows.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        return popup
    }
}
