package com.calverex.smart.family.main.view.adapter.role.cell

import com.calverex.smart.uispec.list.bean.IUIItemBean
import java.io.Serializable

/**
 * Base of the role list's text cells: what kind of cell it is (or which item it stands for), and
 * its title and subtitle.
 */
open class BastTextBean(val type: String = "") : IUIItemBean, Serializable {
    var text: String? = null
    var subtitle: String? = null
}
