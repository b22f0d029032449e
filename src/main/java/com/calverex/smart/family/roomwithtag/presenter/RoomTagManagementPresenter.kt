/*
 * Drives the page for a single room group (tag). getRoomTag picks the group by id from the view
 * model's cached list, and each later allRoomLsit emission re-resolves it by roomGroupId, so the
 * view shows the current copy and the page closes once the group is gone. Saving room order,
 * renaming or removing the tag, and adding or deleting rooms each show the loading dialog and
 * delegate to RoomManagerViewModel; shared observers dismiss the dialog and report errors.
 */
package com.calverex.smart.family.roomwithtag.presenter

import androidx.fragment.app.Fragment
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.roomwithtag.iview.IRoomTagFragment
import com.calverex.smart.family.roomwithtag.viewmodel.RoomManagerViewModel

class RoomTagManagementPresenter(
    val context: Fragment,
    val view: IRoomTagFragment,
    val viewModel: RoomManagerViewModel
):BasePresenter() {

    private var mRoomGroupBean: RoomGroupBean? = null
    init {
        // Refresh the current tag from the new list; close the page when it no longer exists
        viewModel?.allRoomLsit?.observe(context){
            // Emissions that arrive before getRoomTag has selected a group are ignored, since
            // mRoomGroupBean is still null.
            mRoomGroupBean?.let { roomTag ->
                val mRoomGroupId = roomTag.roomGroupId
                val roomGroupBeanList = it.filter { mRoomGroupId == it.roomGroupId }
                if (roomGroupBeanList.isNotEmpty()){
                    mRoomGroupBean = roomGroupBeanList[0]
                    mRoomGroupBean?.let {
                        view.updateData(it)
                    }?: view.closePage()
                }else{
                    view.closePage()
                }
            }
        }
        viewModel?.requestActionFail?.observe(context){
            view.hideLoadingDialog()
            if (it != null) view.showErrorMsg(it)
        }
        viewModel?.requestActionSuccess?.observe(context){
            view.hideLoadingDialog()
            if (it == RoomManagerViewModel.ACTION_SORT_ROOM_WITH_TAG){
                view.closePage()
            }
        }
        viewModel?.deleteRoomSuccess?.observe(context){
            view.hideLoadingDialog()
        }
    }

    /**
     * If several groups share the id, the last match wins; with no match any earlier selection is
     * kept, and if none exists the page closes.
     */
    fun getRoomTag(id:Long){
        viewModel.allRoomLsit.value?.forEach {
            if(it.roomGroupId == id){
                mRoomGroupBean = it
            }
        }
        mRoomGroupBean?.let { view.updateData(it) }
        mRoomGroupBean ?: view.closePage()
    }

    /**
     * Builds a one-entry map from the current group id to the ordered room id strings and sends it
     * with an empty tag list. For example, group 7 with rooms 3 and 5 gives {"7": ["3","5"]}. A
     * null room list maps to an empty list, and with no current group the map stays empty.
     */
    fun saveRoomList(mRoomList: ArrayList<RoomBean>?) {
        view.showLoadingDialog()
        var roomIds = mRoomList?.map { it.roomId.toString() }
        val data = LinkedHashMap<String, List<String>>()
        mRoomGroupBean?.let {
            data[it.roomGroupId.toString()]=roomIds?: arrayListOf<String>()
        }
        viewModel.updateSortRoomListWithTag(arrayListOf(),data)
    }

    fun updateRoomTagName(roomTagId: Long, name:String){
        view.showLoadingDialog()
        viewModel.updateRoomTagName(roomTagId,name)
    }

    fun removeRoomTag(roomTagId: Long){
        view.showLoadingDialog()
        viewModel.removeRoomTag(roomTagId)
    }

    fun addRoom(id: Long, name: String) {
        view.showLoadingDialog()
        viewModel?.addRoom(id,name)
    }

    fun deleteRoom(roomId: Long) {
        view.showLoadingDialog()
        viewModel.deleteRoom(roomId)
    }
}
