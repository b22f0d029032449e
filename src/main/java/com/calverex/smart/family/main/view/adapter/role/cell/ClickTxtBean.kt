package com.calverex.smart.family.main.view.adapter.role.cell

/** A title with its value; only a clickable one shows the arrow and opens something. */
class ClickTxtBean(type: String) : BastTextBean(type) {
    var clickable: Boolean = false
}
