/*
 * Shows rooms grouped under tag headers, with each group's rooms laid out as a three-column grid
 * by a nested RoomItemSelectAdapter. This outer adapter owns the single selected room. When a
 * group is bound, the selection is handed down only if that group contains it, so every other grid
 * shows nothing checked. A tap in any inner grid calls back here, stores the room and rebinds all
 * groups, which moves the highlight between groups. The hosting screen reads the final choice
 * through getRoomBean.
 */
package com.calverex.smart.activator.search.result.room

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.databinding.ConfigItemSubSelectRoomGroupBinding
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean

class RoomGroupSelectAdapter(val context: Context) :
    RecyclerView.Adapter<RoomGroupSelectAdapter.RoomGroupViewHolder>() {

    private var roomGroups: List<RoomGroupBean> = arrayListOf()
    /**
     * Single selection shared across all groups, matched by roomId rather than by instance.
     */
    private var roomBean: RoomBean? = null

    fun getRoomBean(): RoomBean? {
        return roomBean
    }

    fun setRoomBean(room: RoomBean?){
        roomBean = room
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomGroupViewHolder {
        val itemView = ConfigItemSubSelectRoomGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RoomGroupViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return roomGroups.size
    }

    override fun onBindViewHolder(holder: RoomGroupViewHolder, position: Int) {
        val roomGroup = roomGroups[position]
        holder.tvTagTitle.visibility = View.VISIBLE
        // An unnamed group gets a generic label when other groups exist. When it is the only
        // group, its header is hidden, so one unnamed group shows just its grid.
        if (roomGroup.roomGroupName.isEmpty()) {
            if (roomGroups.size > 1) {
                holder.tvTagTitle.text = context.getString(R.string.room_no_tag_room_name)
            } else {
                holder.tvTagTitle.visibility = View.GONE
            }
        } else {
            holder.tvTagTitle.text = roomGroup.roomGroupName
        }

        // With nothing selected yet, binding the first group picks its first room, so a choice
        // exists before any tap.
        if (roomBean == null && position == 0) {
            //默认选中第一个
            roomBean = roomGroup.rooms[0]
        }
        // The selection is forwarded only if this group holds a room with the same roomId.
        // Otherwise null is passed, which clears any highlight left in the recycled inner adapter.
        var isContainsRoom = false
        for (room in roomGroup.rooms) {
            if (room.roomId == roomBean?.roomId) {
                isContainsRoom = true
            }
        }
        holder.adapter.updateData(roomGroup.rooms, if (isContainsRoom) roomBean else null)
        // The listener is replaced on every bind so a recycled holder reports to this adapter. The
        // full refresh rebinds every group, so only the group holding the new room highlights it.
        holder.adapter.setRoomItemClickListener(object :
            RoomItemSelectAdapter.OnRoomItemClickListener {
            override fun onItemClick(room: RoomBean) {
                setRoomBean(room)
                notifyDataSetChanged()
            }

        })
    }

    /**
     * Replaces the groups but keeps the current selection.
     */
    fun updateData(it: List<RoomGroupBean>) {
        roomGroups = it
        notifyDataSetChanged()
    }

    class RoomGroupViewHolder(itemView: ConfigItemSubSelectRoomGroupBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val tvTagTitle: TextView = itemView.tvTagTitle
        val recyclerView: RecyclerView = itemView.rcvRooms
        val adapter = RoomItemSelectAdapter(itemView.root.context)

        /**
         * Layout manager, inner adapter and spacing are set once per holder, so rebinding never
         * stacks extra decorations.
         */
        init {
            //设置GridLayoutManager，每行显示为3列
            recyclerView.layoutManager = GridLayoutManager(itemView.root.context, 3)
            recyclerView.adapter = adapter

            val itemSpace: Int = itemView.root.context.resources.getDimension(R.dimen.thing_dp_10).toInt()
            recyclerView.addItemDecoration(RoomItemDecoration(itemSpace))
        }
    }

    // 自定义ItemDecoration
    class RoomItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Half the space goes on each side, so adjacent cells end up a full space apart; for
            // example, a space of 10 gives 5 per side and 10 between neighbours.
            outRect.left = space / 2
            outRect.top = space / 2
            outRect.bottom = space / 2
            outRect.right = space / 2
        }
    }

}
