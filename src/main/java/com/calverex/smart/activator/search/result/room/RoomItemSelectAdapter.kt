/*
 * Binds one group's rooms as tappable labels and highlights at most the room whose roomId matches
 * the checked room the caller supplies. It keeps no selection logic of its own. Taps go to the
 * registered listener, and the caller decides the new checked room and pushes it back through
 * updateData together with the list.
 */
package com.calverex.smart.activator.search.result.room

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.databinding.ConfigItemSubSelectRoomItemBinding
import com.calverex.smart.family.bean.RoomBean

class RoomItemSelectAdapter(val context: Context) :
    RecyclerView.Adapter<RoomItemSelectAdapter.RoomItemViewHolder>() {
    private var rooms: List<RoomBean> = arrayListOf()
    /**
     * Null means no room in this list is highlighted.
     */
    private var checkedRoom: RoomBean? = null

    private var listener: OnRoomItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomItemViewHolder {
        val itemView = ConfigItemSubSelectRoomItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RoomItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: RoomItemViewHolder, position: Int) {
        val room = rooms[position]
        holder.tvRoomName.text = rooms[position].roomName
        // Matching is by roomId, so a different RoomBean object for the same room still shows as
        // selected.
        if (checkedRoom != null && room.roomId == checkedRoom?.roomId) {
            // The selected background is the layered drawable tinted with the theme colour.
            // SRC_ATOP recolours the drawable's pixels but keeps their alpha. The text uses the
            // same colour.
            val shape =
                context.resources.getDrawable(R.drawable.config_room_text_selected_layer) as LayerDrawable
            shape.colorFilter = PorterDuffColorFilter(
                context.resources.getColor(R.color.thing_theme_color_m1),
                PorterDuff.Mode.SRC_ATOP
            )
            holder.tvRoomName.background = shape
            holder.tvRoomName.setTextColor(context.resources.getColor(R.color.thing_theme_color_m1))
        } else {
            holder.tvRoomName.setBackgroundResource(R.drawable.config_room_text_unselected_shape)
            holder.tvRoomName.setTextColor(context.resources.getColor(R.color.thing_theme_color_b1_n1))
        }

        // A click only notifies the listener; the highlight changes once the caller calls
        // updateData again.
        holder.tvRoomName.setOnClickListener {
            listener?.onItemClick(rooms[position])
        }
    }

    /**
     * List and checked room are replaced together, then every row rebinds.
     */
    fun updateData(rooms: List<RoomBean>, room: RoomBean?) {
        this.rooms = rooms
        this.checkedRoom = room
        notifyDataSetChanged()
    }

    /**
     * Refreshes only when something was checked, which avoids a needless full rebind.
     */
    fun clearSelectRoom() {
        if (checkedRoom != null) {
            checkedRoom = null
            notifyDataSetChanged()
        }
    }

    fun setRoomItemClickListener(listener: OnRoomItemClickListener) {
        this.listener = listener
    }

    /**
     * RoomGroupSelectAdapter registers one of these per group to lift the tapped room up to the
     * group level.
     */
    interface OnRoomItemClickListener {
        fun onItemClick(room: RoomBean)
    }

    class RoomItemViewHolder(itemView: ConfigItemSubSelectRoomItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val tvRoomName: TextView = itemView.tvRoomName
    }
}
