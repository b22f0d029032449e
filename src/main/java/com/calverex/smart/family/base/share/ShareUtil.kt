/*
 * Builds the bottom invite-member dialog: a horizontal list of share ways, plus a role name label
 * that opens role selection. Picking a share way dismisses the dialog and hands the share type to
 * the caller's listener. Tapping the label opens the role dialog at once when reInvite is true.
 * Otherwise it first loads the family role list through a flow that shows a loading view, and
 * HomeRoleInfoCollector stores the result and calls showRoleSelectDialog.
 */
package com.calverex.smart.family.base.share

import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.familymember.activity.BaseRightSettingActivity
import com.calverex.smart.family.main.view.R
import com.calverex.smart.sharemanager.ui.ShareItemClickListener
import com.calverex.smart.sharemanager.ui.ShareToolHelper
import com.calverex.smart.sharemanager.ui.adapter.ShareWayDelegate
import com.calverex.smart.sharemanager.ui.widget.DividerListItemDecoration
import com.calverex.smart.uispec.list.manager.RecyclerViewManager
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * @des share utils.
 */
object ShareUtil {
    /**
     * Show Invite Member Dialog
     */
    fun showShareInviteMemberDialog(
        activity: BaseRightSettingActivity,
        inviteMemberRoleViewModel: InviteMemberRoleViewModel,
        reInvite: Boolean = false,
        listener: ShareItemClickListener
    ) {
        // Declared before the item callback and the cancel callback so both lambdas can dismiss
        // the dialog; it is assigned only once showBottomCustomDialog returns.
        var shareWayChooseDialog: Dialog? = null
        val contentView = activity.layoutInflater.inflate(
            R.layout.family_layout_share_invite_member,
            null
        )
        val rcvShareWay = contentView.findViewById<RecyclerView>(R.id.rcvShareWay)
        rcvShareWay.addItemDecoration(DividerListItemDecoration(activity, 10))
        val recyclerViewManager = RecyclerViewManager()
        recyclerViewManager.init(
            rcvShareWay,
            listOf(
                ShareWayDelegate(activity) { shareType ->
                    shareWayChooseDialog?.dismiss()
                    listener.onShareItemClick(shareType)
                }
            ),
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        )
        // reInvite is passed on so ShareToolHelper chooses which share types are listed.
        recyclerViewManager.updateDataNotify(
            ShareToolHelper.getShareTypeItems(reInvite).toList()
        )

        //role name
        val tvRoleName = contentView.findViewById<TextView>(R.id.tvRoleName)
        tvRoleName.text = inviteMemberRoleViewModel.getCurrRoleName()
        // Observing with the activity as lifecycle owner keeps the label in step with later role
        // picks while the activity is alive.
        inviteMemberRoleViewModel.selectRoleData.observe(activity) {
            tvRoleName.text = inviteMemberRoleViewModel.getCurrRoleName()
        }
        tvRoleName.setOnClickListener {
            if (reInvite) {
                showRoleSelectDialog(activity, inviteMemberRoleViewModel)
            } else {
                // Launched in the activity's lifecycleScope, so the load is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    inviteMemberRoleViewModel.getFamilyRoleListFlow()
                        .onStart { ProgressUtils.showLoadingViewFullPage(activity) }
                        .collect(
                            HomeRoleInfoCollector(inviteMemberRoleViewModel, activity)
                        )
                }
            }
        }

        shareWayChooseDialog = FamilyDialogUtils.showBottomCustomDialog(
            activity,
            activity.resources.getString(R.string.family_share_invite_title),
            activity.resources.getString(R.string.cancel), true, false, contentView
        ) {
            shareWayChooseDialog?.dismiss()
        }
    }

    /**
     * Passes the view model's editor role, selected role, custom role id and home role list to the
     * activity's dialog; the id is null when getCustomRole returns null.
     */
    fun showRoleSelectDialog(
        activity: BaseRightSettingActivity,
        inviteMemberRoleViewModel: InviteMemberRoleViewModel,
    ) {
        activity.showRightSettingDialog(
            activity,
            inviteMemberRoleViewModel.editorRole,
            inviteMemberRoleViewModel.getSelectRole(),
            inviteMemberRoleViewModel.getCustomRole()?.roleId,
            inviteMemberRoleViewModel.getHomeRoleList()
        )
    }

}
