/*
 * Shows the tagged room groups as one flat list, a bold tag row followed by its room rows, and
 * reorders a local copy on each tap. The presenter is built in onViewCreated over the
 * activity-scoped RoomManagerViewModel and asked for the list, which arrives through updateData.
 * save turns the copy into string ids and hands them to the presenter. Error toasts and closing
 * the page happen only while the fragment is resumed.
 */
package com.calverex.smart.family.roomwithtag.fragement

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.databinding.FragmentRoomlistManagentBinding
import com.calverex.smart.family.roomwithtag.iview.IRoomsListManagementFragment
import com.calverex.smart.family.roomwithtag.presenter.RoomListManagementPresenter
import com.calverex.smart.family.roomwithtag.viewmodel.RoomManagerViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.ToastUtil
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment

/**
 * Orders the room tags and the rooms of each tag: a tap moves a tag up among the tags, or a room up
 * within its tag; save sends the order and closes the page.
 */
class RoomsListSortFragment : BaseFragment(), IRoomsListManagementFragment {

    private var _binding: FragmentRoomlistManagentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mPresenter: RoomListManagementPresenter? = null
    private val roomManagerViewModel: RoomManagerViewModel by activityViewModels()
    /**
     * Holds new group beans with their own mutable room lists, so moves here do not reorder the
     * lists that came in through updateData.
     */
    private val tags = mutableListOf<RoomGroupBean>()
    private val adapter = SortAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRoomlistManagentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.BACK.resId) { closePage() })
            setTitle(getString(R.string.room_manage))
            addRightAction(ToolbarBean(ToolbarActionType.Icon, android.R.drawable.ic_menu_save) { save() })
        }
        binding.mRvcList.layoutManager = LinearLayoutManager(context)
        binding.mRvcList.adapter = adapter
        mPresenter = RoomListManagementPresenter(this, this, roomManagerViewModel)
        // Nothing is shown until the presenter answers through updateData.
        mPresenter?.getRoomlist()
    }

    private fun save() {
        // For example, tags 7 then 3, with tag 7 holding rooms 11 and 12, give order ["7", "3"]
        // and rooms {"7"=["11", "12"], "3"=[...]}. The LinkedHashMap keeps the tag order in the
        // map too.
        val order = tags.map { it.roomGroupId.toString() }
        val rooms = LinkedHashMap<String, List<String>>()
        tags.forEach { tag -> rooms[tag.roomGroupId.toString()] = tag.rooms.map { it.roomId.toString() } }
        mPresenter?.updateSortRoomListWithTag(order, rooms)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released along with the view and rebuilt in onViewCreated if the view
        // comes back.
        mPresenter?.onDestroy()
        mPresenter = null
        _binding = null
    }

    override fun showLoadingDialog() {
        ProgressUtils.showLoadingViewFullPage(requireActivity())
    }

    override fun hideLoadingDialog() {
        ProgressUtils.hideLoadingViewFullPage()
    }

    override fun updateData(data: List<RoomGroupBean>) {
        tags.clear()
        // Groups with an id of 0 or below, the untagged rooms, are left out, so they are neither
        // shown nor sent by save.
        data.filter { it.roomGroupId > 0 }.forEach { group ->
            tags.add(RoomGroupBean().also {
                it.roomGroupId = group.roomGroupId
                it.roomGroupName = group.roomGroupName
                it.rooms = group.rooms.toMutableList()
            })
        }
        adapter.notifyDataSetChanged()
    }

    override fun deleteRoomUpdate(roomId: Long) {
    }

    override fun showErrorMsg(err: String) {
        if (isResumed) ToastUtil.shortToast(context, err)
    }

    override fun closePage() {
        if (isResumed) findNavController().popBackStack()
    }

    override fun getPageName(): String = "RoomsListSortFragment"

    /** A tag row is followed by its rooms' rows. */
    private inner class SortAdapter : RecyclerView.Adapter<SortAdapter.Row>() {

        /** The tag index and, for a room row, the room's index in the tag. */
        private fun rowAt(position: Int): Pair<Int, Int?> {
            // Walks the tags, spending one row on the header and then one row per room. For
            // example, with room counts [2, 1], position 0 is (0, null), 2 is (0, 1), 3 is (1,
            // null) and 4 is (1, 0); position 5 throws.
            var rest = position
            tags.forEachIndexed { tagIndex, tag ->
                if (rest == 0) return tagIndex to null
                rest--
                if (rest < tag.rooms.size) return tagIndex to rest
                rest -= tag.rooms.size
            }
            throw IndexOutOfBoundsException("row $position")
        }

        /**
         * Counts one header row plus one row per room for each tag, which matches the walk in
         * rowAt.
         */
        override fun getItemCount(): Int = tags.sumOf { it.rooms.size + 1 }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, parent.resources.displayMetrics).toInt()
            text.setPadding(padding, padding, padding, padding)
            return Row(text)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val (tagIndex, roomIndex) = rowAt(position)
            val tag = tags[tagIndex]
            holder.text.text = if (roomIndex == null) tag.roomGroupName else tag.rooms[roomIndex].roomName
            holder.text.setTypeface(null, if (roomIndex == null) Typeface.BOLD else Typeface.NORMAL)
            // tagIndex and roomIndex are captured when the row is bound. notifyDataSetChanged
            // rebinds every row, so the captured indexes match the list again after each move.
            holder.text.setOnClickListener {
                if (roomIndex == null) {
                    // removeAt runs first and the item goes back one place earlier. A tap on the
                    // first tag, or on the first room of a tag, changes nothing. For example, tags
                    // [A, B, C] become [A, C, B] after a tap on C. Rooms never leave their tag.
                    if (tagIndex > 0) tags.add(tagIndex - 1, tags.removeAt(tagIndex))
                } else if (roomIndex > 0) {
                    tag.rooms.add(roomIndex - 1, tag.rooms.removeAt(roomIndex))
                }
                notifyDataSetChanged()
            }
        }

        inner class Row(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
