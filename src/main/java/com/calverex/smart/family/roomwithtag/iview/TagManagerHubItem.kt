package com.calverex.smart.family.roomwithtag.iview

import android.view.View

/** One option of a tag's options: its text, colour, text size in pixels and what it does. */
class TagManagerHubItem(
    val text: String,
    val textColor: Int,
    val textSize: Float,
    val onClick: View.OnClickListener
)
