package com.calverex.smart.activator.search.result.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.util.RelationBean

/**
 * The rooms of the edit dialog, one chosen at most: a tap chooses a room (and no other), a tap on
 * the chosen room unchooses it. The listener hears the tapped room with its new choice.
 */
class BindRoomItemAdapter(private val context: Context, private val list: List<RelationBean>) :
    RecyclerView.Adapter<BindRoomItemAdapter.RoomHolder>() {

    private var onItemClick: ((RelationBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (RelationBean) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder =
        RoomHolder(LayoutInflater.from(context).inflate(R.layout.config_item_sub_select_room_item, parent, false))

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        val relation = list[position]
        holder.name.text = relation.bean.name
        holder.name.setBackgroundResource(
            if (relation.isChoose) R.drawable.activator_room_choose else R.drawable.activator_room_unchoose
        )
        holder.name.setOnClickListener {
            val choose = !relation.isChoose
            list.forEach { it.isChoose = false }
            relation.isChoose = choose
            notifyDataSetChanged()
            onItemClick?.invoke(relation)
        }
    }

    class RoomHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_room_name)
    }
}
