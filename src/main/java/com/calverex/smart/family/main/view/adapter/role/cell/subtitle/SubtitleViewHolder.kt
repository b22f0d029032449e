/*
 * Binds a subtitle bean to a row with a title, an optional subtitle and a trailing control. The
 * trailing control is either an arrow or an edit label, chosen by the bean's isCustomBtn flag.
 */
package com.calverex.smart.family.main.view.adapter.role.cell.subtitle

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.AbsBaseViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.SubTitleTextBean

class SubtitleViewHolder(itemView: View) : AbsBaseViewHolder<SubTitleTextBean>(itemView) {
    private var tvTitle: TextView
    private var tvSubTitle: TextView
    private var ivArrow: ImageView
    private var tvEdit: TextView

    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvSubTitle = itemView.findViewById(R.id.tv_subtitle)
        ivArrow = itemView.findViewById(R.id.iv_arrow)
        tvEdit = itemView.findViewById(R.id.tv_edit)
    }

    override fun update(dataBean: SubTitleTextBean) {
        super.update(dataBean)
        tvTitle.text = dataBean.text
        tvSubTitle.text = dataBean.subtitle
        // TextUtils.isEmpty treats null as empty, so a missing subtitle is hidden with GONE and
        // takes no space.
        tvSubTitle.visibility =
            if (TextUtils.isEmpty(dataBean.subtitle)) View.GONE else View.VISIBLE
        // Exactly one of the arrow and the edit label is visible, and both are set on every bind
        // so a recycled row never keeps the other state.
        if (dataBean.isCustomBtn) {
            ivArrow.visibility = View.GONE
            tvEdit.visibility = View.VISIBLE
        } else {
            ivArrow.visibility = View.VISIBLE
            tvEdit.visibility = View.GONE
        }
    }
}
