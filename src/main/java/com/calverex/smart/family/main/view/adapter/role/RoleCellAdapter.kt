/*
 * Maps each bean in the list to a view type by its class and builds the row for it. Three kinds
 * use their own ViewHolder classes with inflated layouts, titles and tips share a plain TextView,
 * selectable items use a CheckedTextView, and anything else becomes an empty spacer. Click
 * handlers are wired while binding, and each reaches the page through onCellClick; the switch is
 * the exception, wired once at creation, and it reports its new state through onSwitch. setData
 * swaps the whole list and redraws every row.
 */
package com.calverex.smart.family.main.view.adapter.role

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.AbsBaseViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.BastTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.ClickTxtBean
import com.calverex.smart.family.main.view.adapter.role.cell.SelectTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.SubTitleTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.SwitchTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.TipTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.TitleTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.clicktxt.ClickTxtViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.subtitle.SubtitleViewHolder
import com.calverex.smart.family.main.view.adapter.role.cell.switch_.SwitchTextViewHolder
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.operate.OnItemClickListener
import com.calverex.smart.uispec.list.plug.empty.EmptyBean

/**
 * The cells of the role pages, each kind in its own holder. A tap on a text cell goes to
 * [onCellClick]; the permission switch goes to [onSwitch].
 */
class RoleCellAdapter(
    private val onCellClick: (BastTextBean) -> Unit,
    private val onSwitch: (Boolean) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These are the row view types; EMPTY also covers any item that is none of the six bean kinds.
    private companion object {
        const val EMPTY = 0
        const val SUBTITLE = 1
        const val SWITCH = 2
        const val CLICK_TXT = 3
        const val TITLE = 4
        const val TIP = 5
        const val SELECT = 6
    }

    private var items: List<IUIItemBean> = emptyList()

    fun setData(data: List<IUIItemBean>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SubTitleTextBean -> SUBTITLE
        is SwitchTextBean -> SWITCH
        is ClickTxtBean -> CLICK_TXT
        is TitleTextBean -> TITLE
        is TipTextBean -> TIP
        is SelectTextBean -> SELECT
        else -> EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SUBTITLE -> SubtitleViewHolder(inflater.inflate(R.layout.family_item_role_subtitle, parent, false))
            // The switch listener is set once, when the holder is made, and only forwards the new
            // checked state, so it needs no item and stays valid across rebinding.
            SWITCH -> SwitchTextViewHolder(inflater.inflate(R.layout.family_item_role_switch, parent, false)).also {
                it.updateSwitchListener { _, isChecked -> onSwitch(isChecked) }
            }
            CLICK_TXT -> ClickTxtViewHolder(inflater.inflate(R.layout.family_item_role_click_txt, parent, false))
            // Titles and tips share one holder, whose bind tells them apart by the bean's class.
            TITLE, TIP -> TextHolder(TextView(parent.context).also { row(it) })
            SELECT -> SelectHolder(CheckedTextView(parent.context).also {
                row(it)
                // The row starts with the empty checkbox, and bind swaps in the checked one when
                // the bean is selected.
                it.setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
            })
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The three inflated holders share AbsBaseViewHolder, and each bind sets the click
        // listener again so that it reports the bean now shown. Any item that reaches the spacer
        // holder must be an EmptyBean, as the cast there requires.
        when (holder) {
            is AbsBaseViewHolder<*> -> {
                (holder as AbsBaseViewHolder<BastTextBean>).update(item as BastTextBean)
                holder.setItemClickListener(OnItemClickListener { onCellClick(it) })
            }
            is TextHolder -> holder.bind(item as BastTextBean)
            is SelectHolder -> holder.bind(item as SelectTextBean)
            else -> bindEmpty(holder.itemView, item as EmptyBean)
        }
    }

    private fun row(view: TextView) {
        val padding = dp(view, 16)
        view.setPadding(padding, padding, padding, padding)
        view.setBackgroundColor(Color.WHITE)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindEmpty(view: View, bean: EmptyBean) {
        // The spacer takes its height from the bean in dp. A color of 0 leaves the background
        // unset, and any other value is read as a color resource.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(view, bean.heightDp))
        if (bean.color != 0) view.setBackgroundColor(ContextCompat.getColor(view.context, bean.color))
    }

    // Converts dp to pixels with the display density and drops the fraction: 16 dp at density 1.5
    // gives 24 px, and at 2.75 it gives 44 px.
    private fun dp(view: View, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), view.resources.displayMetrics).toInt()

    /** A title line (centred and coloured as its bean says) or a tip. */
    private inner class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        fun bind(bean: BastTextBean) {
            text.text = bean.text
            if (bean is TitleTextBean) {
                text.gravity = if (bean.isCenterInParent) Gravity.CENTER else Gravity.START
                text.setTextColor(bean.textColor)
                text.setOnClickListener { onCellClick(bean) }
            } else {
                // Tips clear the listener because a recycled TextView may still hold the one that
                // a title set.
                text.setOnClickListener(null)
            }
        }
    }

    /** A device or scene that can be chosen for the role. */
    private inner class SelectHolder(val check: CheckedTextView) : RecyclerView.ViewHolder(check) {
        fun bind(bean: SelectTextBean) {
            check.text = bean.text
            check.isChecked = bean.isSelect
            // The check mark drawable is replaced on every bind together with isChecked, so a
            // recycled row shows its own bean's state.
            check.setCheckMarkDrawable(
                if (bean.isSelect) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
            )
            check.setOnClickListener { onCellClick(bean) }
        }
    }
}
