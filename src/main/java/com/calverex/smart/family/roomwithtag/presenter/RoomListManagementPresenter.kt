/*
 * Connects a fragment-backed room list view to RoomManagerViewModel. Each user action shows the
 * loading dialog and hands the request to the view model. LiveData observers registered in init
 * hide the dialog and push results or errors back to the view. roomTagList is the presenter's own
 * copy of the room group list, refilled whenever allRoomLsit emits or getRoomlist runs. The
 * observers are tied to the fragment's lifecycle and removed again in onDestroy.
 */
package com.calverex.smart.family.roomwithtag.presenter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.bean.TRoomBean
import com.calverex.smart.family.roomwithtag.iview.IRoomsListManagementFragment
import com.calverex.smart.family.roomwithtag.viewmodel.RoomManagerViewModel
import java.io.Serializable

class RoomListManagementPresenter(
    val context: Fragment,
    val view: IRoomsListManagementFragment,
    val viewModel: RoomManagerViewModel
):BasePresenter() {
    /**
     * Cleared and refilled in place rather than reassigned, so the same list instance reaches
     * view.updateData each time.
     */
    var roomTagList = ArrayList<RoomGroupBean>()
    init {
        viewModel?.allRoomLsit?.observe(context){
            roomTagList.clear()
            roomTagList.addAll(it)
            view.updateData(roomTagList)
        }
        viewModel?.requestActionFail?.observe(context){
            view.hideLoadingDialog()
            if (it != null) view.showErrorMsg(it)
        }
        viewModel?.requestActionSuccess?.observe(context){
            view.hideLoadingDialog()
            // Only a sort-with-tag success closes the page; any other successful action just
            // dismisses the dialog.
            if (it == RoomManagerViewModel.ACTION_SORT_ROOM_WITH_TAG){
                view.closePage()
            }
        }
        viewModel?.deleteRoomSuccess?.observe(context){
            L.d("TAG","deleteRoomSuccess"+it)
            view.hideLoadingDialog()
            view.deleteRoomUpdate(it)

        }
    }

    /**
     * If the view model already holds a list, it is copied synchronously; otherwise a fetch starts
     * and the view is first updated with an empty list, with the data arriving later through the
     * allRoomLsit observer.
     */
    fun getRoomlist(){
        roomTagList.clear()
        if (viewModel.allRoomLsit.value != null){
            viewModel.allRoomLsit.value?.forEach {
                roomTagList.add(it)
            }

        }else{
            viewModel.getRoomList()
        }
        view.updateData(roomTagList)
    }

    fun addRoom(name:String){
        view.showLoadingDialog()
        viewModel?.addRoom(name)
    }

    fun addRoom(roomTagId:Long,name:String){
        view.showLoadingDialog()
        viewModel?.addRoom(roomTagId,name)
    }

    fun addRoomTag(name: String){
        view.showLoadingDialog()
        viewModel.addRoomTag(name)
    }

    fun updateSortRoomListWithTag(tags: List<String>, data:Map<String,List<String>>){
        view.showLoadingDialog()
        viewModel.updateSortRoomListWithTag(tags,data)
    }

    fun deleteRoom(roomId: Long){
        view.showLoadingDialog()
        viewModel.deleteRoom(roomId)
    }

    /**
     * Fetches the room bean asynchronously, then routes to "room_setting" with a bundle holding
     * the room, the view model's homeId and that home's device list.
     */
    fun goToRoomSetting(context: Context, roomId: Long) {
        view.showLoadingDialog()
        viewModel.getTRoomBean(roomId,object : IResponse<TRoomBean>{
            override fun onSuccess(bean: TRoomBean) {
                view.hideLoadingDialog()
                val mUrlBulder = UrlBuilder(context, "room_setting")
                val bundle = Bundle()
                bundle.putSerializable("roomBean", bean)
                bundle.putLong("homeId", viewModel.homeId)
                bundle.putSerializable("allDevices", viewModel.getAllDeviceList(viewModel.homeId) as Serializable)
                mUrlBulder.params = bundle
                UrlRouter.execute(mUrlBulder)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                view.hideLoadingDialog()
                // A null error message is shown as an empty string.
                view.showErrorMsg(errorMessage?:"")
            }
        })
    }

    fun updateRoomTagName(roomTagId: Long, name:String){
        view.showLoadingDialog()
        viewModel.updateRoomTagName(roomTagId,name)
    }

    fun removeRoomTag(roomTagId: Long){
        view.showLoadingDialog()
        viewModel.removeRoomTag(roomTagId)
    }

    /**
     * Removes each observer registered in init before the base teardown, so later emissions no
     * longer reach the view.
     */
    override fun onDestroy() {
        viewModel?.allRoomLsit?.removeObservers(context)
        viewModel?.deleteRoomSuccess?.removeObservers(context)
        viewModel?.requestActionFail?.removeObservers(context)
        viewModel?.requestActionSuccess?.removeObservers(context)
        super.onDestroy()
    }
}
