/*
 * Base for the list-row holders: update stores the bound bean in the item view's tag, and the
 * click listener reads it back from there, so update must run before any click is reported.
 */
package com.calverex.smart.family.main.view.adapter.role.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate
import com.calverex.smart.uispec.list.operate.OnItemClickListener

abstract class AbsBaseViewHolder<T : BastTextBean>(itemView: View?) :
    RecyclerView.ViewHolder(itemView!!) {
    open fun update(dataBean: T) {
        itemView.tag = dataBean
    }

    private var holderViewListener: BaseUIDelegate.HolderViewListener<*, *>? = null

    fun setHoldViewInterface(listener: BaseUIDelegate.HolderViewListener<*, *>?) {
        this.holderViewListener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener<T>) {
        itemView.setOnClickListener {
            // The click reports the bean from the most recent update, so a recycled holder reports
            // the row it currently shows.
            listener.onItemClick(itemView.tag as T)
        }
    }
}
