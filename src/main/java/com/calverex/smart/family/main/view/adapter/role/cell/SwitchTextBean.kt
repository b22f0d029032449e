package com.calverex.smart.family.main.view.adapter.role.cell

/** A title and description with a switch. */
class SwitchTextBean : BastTextBean() {
    var isOpen: Boolean = false
}
