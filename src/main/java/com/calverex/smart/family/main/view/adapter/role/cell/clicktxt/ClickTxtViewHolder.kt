/*
 * Binds a click-text bean to an AdaptiveItemView row. It sets the title and subtitle, then shows
 * or hides the arrow according to the bean's clickable flag. It also resets the short subtitle's
 * margins on each bind, widening the right margin when the arrow is shown.
 */
package com.calverex.smart.family.main.view.adapter.role.cell.clicktxt

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.calverex.smart.family.base.utils.SizeUtils
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.AbsBaseViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.ClickTxtBean
import com.calverex.smart.uispecs.component.AdaptiveItemView

class ClickTxtViewHolder(itemView: View) : AbsBaseViewHolder<ClickTxtBean>(itemView) {
    private val aiv: AdaptiveItemView

    init {
        aiv = itemView.findViewById(R.id.aiv)
    }

    override fun update(dataBean: ClickTxtBean) {
        super.update(dataBean)
        aiv.setTitle(dataBean.text)
        aiv.setSubtitle(dataBean.subtitle)
        // The short subtitle is looked up inside aiv on every bind rather than cached in a field.
        val shortSubtitle =
            aiv.findViewById<TextView>(R.id.tv_short_subtitle)
        // The short subtitle keeps the item's margins but leaves room on the right for the arrow
        if (dataBean.clickable) {
            aiv.showArrow()
            // With the arrow shown, the right margin is 31dp, against 16dp without it; the left,
            // top and bottom margins are copied from aiv's own layout params.
            val r = SizeUtils.dp2px(31f)
            // This cast throws unless the short subtitle sits in a RelativeLayout.
            val params = shortSubtitle.layoutParams as RelativeLayout.LayoutParams
            // If aiv's params are not margin params, each copied margin falls back to 0.
            val p = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val left =
                if (p == null) 0 else p.leftMargin
            val t = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val top = if (t == null) 0 else t.topMargin
            val b = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val bottom = if (b == null) 0 else b.bottomMargin
            params.setMargins(left, top, r, bottom)
            // Reassigning layoutParams makes the view apply the new margins.
            shortSubtitle.layoutParams = params
        } else {
            aiv.hideArrow()
            // Both branches set the right margin on every bind, so a row recycled from a clickable
            // item drops its 31dp margin.
            val r = SizeUtils.dp2px(16f)
            val params = shortSubtitle.layoutParams as RelativeLayout.LayoutParams
            val p = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val left =
                if (p == null) 0 else p.leftMargin
            val t = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val top = if (t == null) 0 else t.topMargin
            val b = aiv.getLayoutParams() as? ViewGroup.MarginLayoutParams
            val bottom = if (b == null) 0 else b.bottomMargin
            params.setMargins(left, top, r, bottom)
            shortSubtitle.layoutParams = params
        }
    }
}
