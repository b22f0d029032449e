/*
 * Binds a switch bean to a row with a title, a subtitle and a SwitchButton. update moves the
 * switch to match the bean, and the listener set by updateSwitchListener writes each toggle back
 * into the bean stored in the tag before forwarding it. This keeps the bean and the switch in step
 * across rebinds.
 */
package com.calverex.smart.family.main.view.adapter.role.cell.switch_

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.AbsBaseViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.SwitchTextBean
import com.calverex.smart.uispecs.component.SwitchButton

/**
 * 文本 + 切换按钮
 */
class SwitchTextViewHolder(itemView: View) : AbsBaseViewHolder<SwitchTextBean>(itemView) {
    private var tvTitle: TextView
    private var tvSubTitle: TextView
    private var sbtn: SwitchButton

    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvSubTitle = itemView.findViewById(R.id.tv_subtitle)
        sbtn = itemView.findViewById(R.id.sbtn)
    }

    fun updateSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        sbtn.setOnCheckedChangeListener { buttonView, isChecked ->
            val item = itemView.tag
            if (item is SwitchTextBean) {
                item.isOpen = isChecked
            }

            // The caller's listener is called after the bean is updated, so it sees the new isOpen
            // value.
            listener.onCheckedChanged(buttonView, isChecked)
        }
    }

    override fun update(dataBean: SwitchTextBean) {
        super.update(dataBean)
        tvTitle.text = dataBean.text
        tvSubTitle.text = dataBean.subtitle

        // The switch is only touched when its state differs from the bean's, so a switch that
        // already matches is left alone.
        if (dataBean.isOpen && !sbtn.isChecked) {
            sbtn.setCheckedImmediatelyNoEvent(dataBean.isOpen)
        } else if (!dataBean.isOpen && sbtn.isChecked) {
            sbtn.setCheckedImmediatelyNoEvent(dataBean.isOpen)
        }
    }
}
