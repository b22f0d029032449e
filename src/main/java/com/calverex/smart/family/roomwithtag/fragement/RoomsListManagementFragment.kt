/*
 * Shows a home's rooms grouped by tag and lets a permitted member add rooms, create, rename or
 * dissolve tags, and open the room sort page. On view creation the toolbar is set up first, then
 * the list adapter, and only then is the presenter created and asked for the room list, so the
 * adapter already exists when data comes back. The presenter is given this fragment as its view,
 * and the interface methods at the end (loading, updateData, showErrorMsg, closePage) are how
 * results reach the screen. Shared state such as homeId, familyBean, isHomeAdmin and isRoomUpdate
 * lives in an activity-scoped view model. Tearing down the view destroys the presenter and drops
 * the binding.
 */
package com.calverex.smart.family.roomwithtag.fragement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.MicroContext
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.databinding.FragmentRoomlistManagentBinding
import com.calverex.smart.family.main.view.databinding.RoomAddWithTagInfoDialogViewBinding
import com.calverex.smart.family.main.view.databinding.RoomTagAddInfoDialogViewBinding
import com.calverex.smart.family.roomwithtag.adapter.RoomListManagementAdapter
import com.calverex.smart.family.roomwithtag.adapter.RoomManagementItemClickListener
import com.calverex.smart.family.roomwithtag.iview.IRoomsListManagementFragment
import com.calverex.smart.family.roomwithtag.iview.TagManagerHubItem
import com.calverex.smart.family.roomwithtag.iview.TagManagerOptionsHub
import com.calverex.smart.family.roomwithtag.presenter.RoomListManagementPresenter
import com.calverex.smart.family.roomwithtag.viewmodel.RoomManagerViewModel
import com.calverex.smart.family.utils.isAdminPermissionRestricted
import com.calverex.smart.family.utils.safelyNavigate
import com.calverex.smart.family.utils.showNoAdminMemberTipDialog
import com.calverex.smart.family.utils.showNoManagerPermissionTip
import com.calverex.smart.family.widget.BindProperty
import com.calverex.smart.family.widget.OnTagItemChecked
import com.calverex.smart.homepage.getAppDimen
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.utils.ToastUtil
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.ActivityUtils

class RoomsListManagementFragment : BaseFragment(), IRoomsListManagementFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentRoomlistManagentBinding? = null
    private val binding get() = _binding!!

    private var mAdapter: RoomListManagementAdapter? = null
    /**
     * Created in setData and nulled in onDestroyView, so every call goes through ?. and is skipped
     * while no view exists.
     */
    internal var mPresenter: RoomListManagementPresenter? = null

    /**
     * Scoped to the activity, so other fragments in the same activity, such as the sort page
     * reached from the toolbar, see the same homeId and permission flags.
     */
    private val roomManagerViewModel: RoomManagerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRoomlistManagentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setView()
        setData()

    }

    private fun setData() {
        mPresenter = RoomListManagementPresenter(this, this, roomManagerViewModel)
        if (arguments != null) {
            val homeId = arguments?.getLong("homeId")
            // getLong returns 0 when the key is missing, so a missing or non-positive id leaves
            // the view model's existing homeId untouched; for example, homeId 0 keeps whatever was
            // set before.
            if (homeId!! > 0) {
                roomManagerViewModel.homeId = homeId
                L.d("TAG", "roomManagerViewModel:homeId$homeId")
            }
        }
        // The list is requested even when no arguments were passed, using the view model's current
        // homeId.
        mPresenter?.getRoomlist()
    }

    private fun setView() {
        // With no item animator, replacing the data through setData runs no change animations.
        binding.mRvcList.itemAnimator = null
        binding.mRvcList.layoutManager = LinearLayoutManager(context)
        // The adapter is only built while a context is attached; otherwise mAdapter stays null and
        // the list stays empty.
        mAdapter = context?.let {
            RoomListManagementAdapter(it, object : RoomManagementItemClickListener {
                override fun onRoomClick(roomId: Long) {
                    mPresenter?.goToRoomSetting(requireContext(), roomId)
                }

                override fun onAddRoomTag() {
                    if (checkFamilyPermission()) {
                        showAddRoomTagDialog()
                    }
                }

                override fun onAddRoom() {
                    if (checkFamilyPermission()) {
                        showAddRoomDialog(null)
                    }
                }

                // Builds a three-entry popup for one tag: add a room into this tag, rename it, and
                // remove it. The remove entry uses the m2 colour instead of n2. The popup is
                // anchored to the tapped view.
                override fun onRoomTagEdit(tagId: Long, tagName: String, view: View) {
                    val showTagList = mutableListOf<TagManagerHubItem>()
                    showTagList.add(
                        TagManagerHubItem(
                            getString(R.string.home_adv_add_room),
                            ContextCompat.getColor(
                                view.context ?: MicroContext.getApplication(),
                                com.calverex.smart.uispecs.R.color.thing_theme_color_b4_n2
                            ),
                            getAppDimen(R.dimen.thing_theme_dimen_t6),
                            RoomTagEditItemClick(this@RoomsListManagementFragment, tagId)
                        )
                    )
                    showTagList.add(
                        TagManagerHubItem(
                            getString(R.string.thing_update_name),
                            ContextCompat.getColor(
                                view.context ?: MicroContext.getApplication(),
                                com.calverex.smart.uispecs.R.color.thing_theme_color_b4_n2
                            ),
                            getAppDimen(R.dimen.thing_theme_dimen_t6),
                            RoomTagRenameItemClick(
                                this@RoomsListManagementFragment, tagId, tagName
                            )
                        )
                    )
                    showTagList.add(
                        TagManagerHubItem(
                            getString(R.string.homadv_roomtag_remove),
                            ContextCompat.getColor(
                                view.context ?: MicroContext.getApplication(),
                                com.calverex.smart.uispecs.R.color.thing_theme_color_m2
                            ),
                            getAppDimen(R.dimen.thing_theme_dimen_t6),
                            RoomTagRemoveItemClick(
                                this@RoomsListManagementFragment, tagId, tagName
                            )
                        )
                    )
                    TagManagerOptionsHub.showHub(
                        requireContext(),
                        view,
                        showTagList
                    )
                }
            })
        }
        binding.mRvcList.adapter = mAdapter
    }

    /**
     * Takes one of two permission paths. With a familyBean, only its isFamilyManagerPower flag
     * counts. Without one, the user must be home admin and admin permission must not be
     * restricted. Each failed check shows its own tip and returns false; passing returns true with
     * no UI.
     */
    private fun checkFamilyPermission(): Boolean {
        if (roomManagerViewModel.familyBean != null) {
            if ((roomManagerViewModel.familyBean != null) && !roomManagerViewModel.familyBean!!.isFamilyManagerPower) {
                activity?.let { showNoManagerPermissionTip(it) }
                return false
            }
        } else {
            if (!roomManagerViewModel.isHomeAdmin) {
                activity?.let { showNoAdminMemberTipDialog(it) }
                return false
            }

            if (isAdminPermissionRestricted()) {
                activity?.let { showNoManagerPermissionTip(it) }
                return false
            }
        }
        return true
    }

    internal fun showAddRoomDialog(tagId: Long?) {
        val customViewBinding =
            RoomAddWithTagInfoDialogViewBinding.inflate(LayoutInflater.from(context))
        val tagList = mPresenter?.roomTagList
        // The tag picker is hidden when there are no tags, or when the only entry has a
        // roomGroupId of 0 or less. For example, a list holding just one group with id 0 hides it,
        // while two entries show it.
        if (tagList.isNullOrEmpty()) {
            customViewBinding.tvRoomTagBind.visibility = View.GONE
            customViewBinding.roomRv.visibility = View.GONE
        } else if (tagList.size == 1 && tagList[0].roomGroupId <= 0) {
            customViewBinding.tvRoomTagBind.visibility = View.GONE
            customViewBinding.roomRv.visibility = View.GONE
        } else {
            customViewBinding.tvRoomTagBind.visibility = View.VISIBLE
            customViewBinding.roomRv.visibility = View.VISIBLE
            // Only one tag can be chosen for the new room.
            customViewBinding.roomRv.singleSelect = true
            val bindProperty = object : BindProperty {
                override fun onCreateBindProperty(view: TextView, data: Any?) {
                    if (data is RoomGroupBean) {
                        val roomGroupBean = data
                        // Tags with an empty name get no visible chip.
                        if (roomGroupBean.roomGroupName.isEmpty()) {
                            view.visibility = View.GONE
                        } else {
                            view.visibility = View.VISIBLE
                            view.text = roomGroupBean.roomGroupName
                            view.textSize = 12f
                        }
                    }
                }

                override fun onUpdateBindProperty(view: TextView, data: Any?, isSelect: Boolean) {
                    if (isSelect) {
                        view.setBackgroundResource(R.drawable.homeadv_add_room_choose_tag_item_bg)
                        view.setTextColor(ThingTheme.B4().N2().n1)
                    } else {
                        view.setBackgroundResource(R.drawable.homeadv_add_room_unchoose_tag_item_bg)
                        view.setTextColor(ThingTheme.B4().n2)
                    }
                }

            }
            // With no tagId, nothing starts selected. Otherwise the tags whose roomGroupId equals
            // tagId start selected. For example, tagId 7 preselects the group with id 7.
            if (tagId == null) {
                customViewBinding.roomRv.setTags(
                    tagList,
                    bindProperty
                )
            } else {
                customViewBinding.roomRv.setTags(
                    tagList,
                    tagList.filter { it.roomGroupId == tagId },
                    bindProperty
                )
            }
            // Applies the same selected and unselected styling as onUpdateBindProperty, so chips
            // look the same whether the adapter or a tap changed their state.
            customViewBinding.roomRv.setOnItemChecked(object : OnTagItemChecked {
                override fun onItemClick(view: TextView, position: Int, data: Any?, isSelect: Boolean) {
                    if (isSelect) {
                        view.setBackgroundResource(R.drawable.homeadv_add_room_choose_tag_item_bg)
                        view.setTextColor(ThingTheme.B4().N2().n1)
                    } else {
                        view.setBackgroundResource(R.drawable.homeadv_add_room_unchoose_tag_item_bg)
                        view.setTextColor(ThingTheme.B4().n2)
                    }
                }
            })
        }
        // Focus and the delayed keyboard request are set up before the dialog is shown.
        requestFocus(context, customViewBinding.roomNameEt)
        context?.let {
            // Touching outside does not close the dialog, and with dismiss-on-action off a button
            // press does not close it by itself, so the typed name is not lost.
            ThingCommonDialog.Builder(it)
                .setTitle(getString(R.string.home_adv_add_room))
                .setDismissOnTouchOutside(false)
                .setCustomView(customViewBinding.root)
                .setDismissOnAction(false)
                .setPositiveButton(
                    getString(R.string.done),
                    AddRoomDoneClick(customViewBinding, this, it)
                )
                .setNegativeButton(
                    getString(R.string.action_cancel),
                    AddRoomCancelClick()
                ).show()
        }
    }

    /**
     * The keyboard request waits 200 ms after focusing, so it runs once the field has had time to
     * become part of a shown window.
     */
    fun requestFocus(context: Context?, mEtContent: EditText?) {
        mEtContent?.requestFocus()
        mEtContent?.postDelayed({
            val inputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mEtContent, 0)
        }, 200)
    }

    /**
     * Same dialog setup as adding a room, but with only a name field and save handled by
     * AddRoomTagSaveClick.
     */
    private fun showAddRoomTagDialog() {
        val customViewBinding =
            RoomTagAddInfoDialogViewBinding.inflate(LayoutInflater.from(context))
        requestFocus(context, customViewBinding.roomNameEt)
        context?.let {

            ThingCommonDialog.Builder(it)
                .setTitle(getString(R.string.room_create_room_tag))
                .setDismissOnTouchOutside(false)
                .setCustomView(customViewBinding.root)
                .setDismissOnAction(false)
                .setPositiveButton(
                    getString(R.string.save),
                    AddRoomTagSaveClick(customViewBinding, this)
                )
                .setNegativeButton(
                    getString(R.string.action_cancel),
                    AddRoomTagCancelClick()
                ).show()
        }
    }

    /**
     * The title quotes the tag name; for a tag named Kitchen it reads the confirm_dissolve text
     * followed by "Kitchen"?. Only confirm calls the presenter, and cancel does nothing.
     */
    internal fun showRemoveRoomTagDialog(roomTagId: Long, name: String) {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            context,
            getString(R.string.confirm_dissolve) + "\"$name\"?",
            getString(R.string.thinf_homeadv_roomtag_remove_room_not_delete_tip),
            getString(R.string.confirm_dissolve),
            getString(R.string.action_cancel),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    mPresenter?.removeRoomTag(roomTagId)
                }

                override fun onCancelClick() {
                }

            })
    }

    /**
     * Only home admins get the dialog; for anyone else the call does nothing.
     */
    internal fun showUpdateRoomTagNameDialog(roomTagId: Long, name: String) {
        if (roomManagerViewModel.isHomeAdmin) {
            FamilyDialogUtils.showInputDialog(
                activity,
                getString(R.string.homadv_roomtag_name_title),
                "",
                getString(R.string.home_adv_add_roomtag_input),
                name,
                object : FamilyDialogUtils.SaveListener {
                    // Returning false keeps the input dialog open after the empty-name toast.
                    // TextUtils.isEmpty only rejects zero-length text, so a name of spaces is
                    // passed to the presenter.
                    override fun onConfirm(inputString: String): Boolean {
                        if (TextUtils.isEmpty(inputString)) {
                            ToastUtil.shortToast(
                                context,
                                R.string.home_adv_add_roomtag_name_not_empty
                            )
                            return false
                        } else {
                            mPresenter?.updateRoomTagName(
                                roomTagId,
                                inputString
                            )
                            return true
                        }
                    }

                    override fun onCancel() {
                    }

                }
            )
        }
    }

    /**
     * The back icon and the system back key both go through closePage. The sort icon navigates
     * only after checkFamilyPermission passes, and it resolves the nav controller from the tapped
     * view.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            addLeftAction(ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.BACK.resId) {
                closePage()
            })
            setTitle(getString(R.string.room_manage))
            addRightAction(
                ToolbarBean(
                    ToolbarActionType.Icon,
                    R.drawable.icon_sort_rooms_with_tags
                ) {
                    if (checkFamilyPermission()) {
                        safelyNavigate(
                            Navigation.findNavController(it),
                            R.id.action_roomlist_managent_to_sort
                        )
                    }
                },
            )
        }
        // Colours the system bar with theme colour b1, passing whether b1 counts as a light
        // colour.
        CommonUtil.initSystemBarColor(
            activity, ThingTheme.b1,
            true, ThingTheme.isLightColor(ThingTheme.b1)
        )
        initBackPressed()
    }

    private fun initBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closePage()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not outlive this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed before its reference is dropped, so work it started is
        // released rather than left running against a destroyed view.
        mPresenter?.onDestroy()
        mPresenter = null
        _binding = null
    }

    // IRoomsListManagementFragment
    override fun showLoadingDialog() {
        ProgressUtils.showLoadingViewFullPage(requireActivity())
    }

    override fun hideLoadingDialog() {
        ProgressUtils.hideLoadingViewFullPage()
    }

    /**
     * After loading, the activity result is set to 5 if the view model marks rooms as updated.
     * When a familyBean is present, it is then overwritten with 10005 plus an empty Intent. For
     * example, isRoomUpdate true with a familyBean gives 10005.
     */
    override fun updateData(data: List<RoomGroupBean>) {
        mAdapter?.setData(data)
        if (roomManagerViewModel.isRoomUpdate) {
            activity?.setResult(5)
            if (roomManagerViewModel.familyBean != null) {
                activity?.setResult(10005, Intent())
            }
        }
    }

    override fun deleteRoomUpdate(roomId: Long) {

    }

    /**
     * Errors that arrive while the fragment is not resumed are dropped without a toast.
     */
    override fun showErrorMsg(err: String) {
        if (isResumed) {
            ToastUtil.shortToast(context, err)
        }
    }

    /**
     * Does nothing unless resumed. It pops the navigation back stack, and if nothing could be
     * popped (this is the start destination), it falls back to ActivityUtils.back on the activity.
     */
    override fun closePage() {
        if (isResumed) {
            val navController = findNavController()
            val success = navController.popBackStack()
            if (!success) {
                ActivityUtils.back(activity, 1)
            }
        }
    }

    /**
     * Fixed name this fragment returns as its page name.
     */
    override fun getPageName(): String {
        return "RoomsListManagementFragment"
    }

}
