package com.calverex.smart.family.main.view.adapter.role.cell

/** A device or scene of the home that a role may be given; its type is the item's id. */
class SelectTextBean(type: String) : BastTextBean(type) {
    var iconUrl: String? = null
    var iconBgColor: String? = null
    var isSelect: Boolean = false
}
