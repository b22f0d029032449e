package com.calverex.smart.family.utils

import android.app.Activity
import androidx.navigation.NavController
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.family.main.model.impl.FamilyPermissionUseCase
import com.calverex.smart.family.main.view.R
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

/**
 * With the family permission switch on, an administrator who is not the owner of the current home
 * manages only what a role gives.
 */
fun isAdminPermissionRestricted(): Boolean {
    val home = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
        ?.currentHomeBean ?: return false
    return home.role == 1 && FamilyPermissionUseCase.isPermissionOpen(home.homeId)
}

/** Navigates by the action unless the current page has no such action (a second quick tap). */
fun safelyNavigate(navController: NavController, actionId: Int) {
    if (navController.currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId)
    }
}

fun showNoAdminMemberTipDialog(activity: Activity) {
    showTip(activity, R.string.family_no_admin_tip)
}

fun showNoManagerPermissionTip(activity: Activity) {
    showTip(activity, R.string.family_no_manager_permission_tip)
}

private fun showTip(activity: Activity, message: Int) {
    FamilyDialogUtils.showConfirmDialog(activity, "", activity.getString(message), activity.getString(R.string.done),
        object : FamilyDialogUtils.ConfirmAndCancelListener {
            override fun onConfirmClick() {
            }

            override fun onCancelClick() {
            }
        })
}
