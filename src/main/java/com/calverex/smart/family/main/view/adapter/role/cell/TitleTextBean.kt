package com.calverex.smart.family.main.view.adapter.role.cell

import android.graphics.Color

/** A single tappable line, centred for an action such as deleting the role. */
class TitleTextBean(type: String) : BastTextBean(type) {
    var isCenterInParent: Boolean = false
    var textColor: Int = Color.BLACK
}
