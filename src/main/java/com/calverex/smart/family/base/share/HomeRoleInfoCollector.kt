/*
 * Receives the result of the family role-list flow and always hides the full-page loading view
 * first. On success it stores the role info in the view model, then opens the role selection
 * dialog.
 */
package com.calverex.smart.family.base.share

import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.familymember.activity.BaseRightSettingActivity
import com.calverex.smart.uispecs.component.ProgressUtils
import kotlinx.coroutines.flow.FlowCollector

class HomeRoleInfoCollector(
    private val inviteMemberRoleViewModel: InviteMemberRoleViewModel,
    val context: BaseRightSettingActivity
) :
    FlowCollector<ThingResult<HomeRoleInfoBean>> {
    override suspend fun emit(value: ThingResult<HomeRoleInfoBean>) {
        ProgressUtils.hideLoadingViewFullPage()
        // Non-success results only hide the loading view; nothing is stored or shown.
        if (value is ThingResult.Success) {
            inviteMemberRoleViewModel.homeRoleInfo = value.data
            ShareUtil.showRoleSelectDialog(context, inviteMemberRoleViewModel)
        }
    }

}
