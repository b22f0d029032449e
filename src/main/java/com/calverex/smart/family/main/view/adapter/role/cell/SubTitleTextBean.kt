package com.calverex.smart.family.main.view.adapter.role.cell

import android.os.Bundle

/**
 * A role: title and description. A custom role shows an edit button instead of the arrow and
 * carries the role in its bundle.
 */
class SubTitleTextBean(type: String) : BastTextBean(type) {
    @Transient
    var bundle: Bundle? = null

    private var customBtn: Boolean = false

    val isCustomBtn: Boolean
        get() = customBtn

    fun setCustomBtn(customBtn: Boolean) {
        this.customBtn = customBtn
    }
}
