/*
 * Flattens a list of RoomGroupBean into one list of text rows, each carrying its own click action,
 * and shows them as padded TextViews built in code. setData rebuilds the whole list and then
 * refreshes every row. A bound row calls back into the RoomManagementItemClickListener, and a tag
 * row passes its own TextView along so the tag options can anchor to it. There is a single view
 * type.
 */
package com.calverex.smart.family.roomwithtag.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R

/**
 * The rooms of the home under their tags: a bold row per tag (the rooms without a tag under a
 * row of their own), a row per room, then the rows that add a room and a tag.
 */
class RoomListManagementAdapter(
    private val context: Context,
    private val listener: RoomManagementItemClickListener
) : RecyclerView.Adapter<RoomListManagementAdapter.RowHolder>() {

    /**
     * isTag only chooses the bold face. onClick receives the bound TextView so that a tag row can
     * hand it on as an anchor.
     */
    private class Row(val text: String, val isTag: Boolean, val onClick: (TextView) -> Unit)

    private val rows = mutableListOf<Row>()

    fun setData(data: List<RoomGroupBean>) {
        rows.clear()
        for (group in data) {
            // A roomGroupId of 0 or below is the group of untagged rooms: its header gets a fixed
            // title and a click that does nothing. For example, groups [id 0 with 2 rooms, id 7
            // with 1 room] give 7 rows: header, 2 rooms, header, 1 room, add room, add tag.
            if (group.roomGroupId > 0) {
                rows.add(Row(group.roomGroupName, true) {
                    listener.onRoomTagEdit(group.roomGroupId, group.roomGroupName, it)
                })
            } else {
                rows.add(Row(context.getString(R.string.room_no_tag_room_name), true) {})
            }
            for (room in group.rooms) {
                rows.add(Row(room.roomName, false) { listener.onRoomClick(room.roomId) })
            }
        }
        /**
         * The two action rows always close the list, so even empty data shows 2 rows.
         */
        rows.add(Row(context.getString(R.string.mine_room_add), false) { listener.onAddRoom() })
        rows.add(Row(context.getString(R.string.room_create_room_tag), false) { listener.onAddRoomTag() })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Converts 14dp to whole pixels for this screen's density, dropping the fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics
        ).toInt()
        view.setPadding(padding, padding, padding, padding)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.text.text = row.text
        holder.text.setTypeface(null, if (row.isTag) Typeface.BOLD else Typeface.NORMAL)
        // A new listener is set on every bind, because a holder is reused for rows with other
        // actions.
        holder.text.setOnClickListener { row.onClick(holder.text) }
    }

    override fun getItemCount(): Int = rows.size

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
