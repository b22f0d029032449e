/*
 * Lists the permission switch and the roles from FamilyPmsManagerViewModel and turns taps on them
 * into dialogs or into the role page. Each role opens FamilyPmsSetActivity for a result, and a
 * RESULT_OK coming back makes the view model reload the role list. Switching, adding a role and
 * transferring first ask the view model whether this user may manage the home; switching on also
 * asks for the password. A finished owner transfer returns RESULT_OK and closes the page.
 */
package com.calverex.smart.family.main.view.activity

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.base.BaseStateActivity
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.RoleCellAdapter
import com.calverex.smart.family.main.view.adapter.role.cell.BastTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.SubTitleTextBean
import com.calverex.smart.family.main.vm.FamilyPmsManagerViewModel
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.ToastUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The family permission page: the switch that makes role rights apply, the standard and custom
 * roles of the home, adding a role and handing the home to another member.
 */
class FamilyPmsManagerActivity : BaseStateActivity() {

    companion object {
        private const val REQUEST_ROLE = 1
    }

    private val viewModel: FamilyPmsManagerViewModel by viewModels()
    private val adapter = RoleCellAdapter(::onCellClick, ::onSwitch)

    override fun initView() {
        setContentView(R.layout.family_activity_role_list)
        setTitle(R.string.family_perms_manage)
        val list = findViewById<RecyclerView>(R.id.rv_role_cells)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /**
     * parseIntent runs first so the intent's extras are read before loadData, and the observers
     * are in place before any data arrives.
     */
    override fun initData() {
        viewModel.parseIntent(intent)
        initStateObserver(viewModel)
        viewModel.cellData.observe(this) { adapter.setData(it) }
        viewModel.loadData()
    }

    /**
     * isOpen is the switch's new state. Without management rights the switch is set back to
     * !isOpen, its state before the tap. Closing needs no password, opening waits for one from the
     * dialog, and cancelling that dialog sets the switch back to off.
     */
    private fun onSwitch(isOpen: Boolean) {
        if (!viewModel.checkIsFamilyManagerPower(this)) {
            viewModel.updateFamilyPermissionSwitchState(!isOpen)
            return
        }
        if (!isOpen) {
            viewModel.closeFamilyPermission()
            return
        }
        FamilyDialogUtils.showInputDialog(this, getString(R.string.family_perms_manage), "",
            getString(R.string.family_perms_password_hint), "", object : FamilyDialogUtils.SaveListener {
                override fun onConfirm(input: String): Boolean {
                    viewModel.openFamilyPermission(input)
                    return true
                }

                override fun onCancel() {
                    viewModel.updateFamilyPermissionSwitchState(false)
                }
            })
    }

    private fun onCellClick(bean: BastTextBean) {
        when (bean.type) {
            // The role type given to the role page is 1 for the administrator, 0 for a member and
            // -1 for a custom role; only an existing custom role also carries its JSON, read from
            // the cell's bundle.
            FamilyPmsManagerViewModel.CELL_TYPE_ROLE_ADMIN -> openRole(1, null)
            FamilyPmsManagerViewModel.CELL_TYPE_ROLE_MEMBER -> openRole(0, null)
            FamilyPmsManagerViewModel.CELL_TYPE_CUSTOM_ROLE ->
                openRole(-1, (bean as SubTitleTextBean).bundle?.getString(FamilyPmsManagerViewModel.KEY_ROLE_INFO_JSON))
            FamilyPmsManagerViewModel.CELL_TYPE_ADD_ROLE -> if (viewModel.checkIsFamilyManagerPower(this)) {
                // When checkAddRoleEnable returns true, the role-limit toast is shown and nothing
                // opens; otherwise the role page opens with no role JSON, for a new custom role.
                if (viewModel.checkAddRoleEnable()) {
                    ToastUtil.shortToast(this, R.string.family_perms_role_limit)
                } else {
                    openRole(-1, null)
                }
            }
            FamilyPmsManagerViewModel.CELL_TYPE_TRANSFER -> chooseNewOwner()
        }
    }

    private fun openRole(roleType: Int, roleJson: String?) {
        val intent = Intent(this, FamilyPmsSetActivity::class.java)
            .putExtra(FamilyPmsManagerViewModel.KEY_HOME_ID, viewModel.getHomeId())
            .putExtra(FamilyPmsManagerViewModel.KEY_ROLE_TYPE, roleType)
            .putExtra(FamilyPmsManagerViewModel.KEY_ROLE_INFO_JSON, roleJson)
        startActivityForResult(intent, REQUEST_ROLE)
    }

    /** The members who may take the home over; the chosen one becomes its owner. */
    private fun chooseNewOwner() {
        if (!viewModel.checkIsFamilyManagerPower(this)) return
        // Each name shown is memberName, or the account when the name is null, in the same order
        // as members, so which indexes straight into that list.
        val members = viewModel.filterCanTransferMember().orEmpty()
        AlertDialog.Builder(this)
            .setTitle(R.string.family_transfer_family_owner)
            .setItems(members.map { it.memberName ?: it.account }.toTypedArray()) { _, which ->
                lifecycleScope.launch {
                    // first() takes only the first result of the transfer, and the coroutine
                    // belongs to lifecycleScope, so it is cancelled if the page is destroyed.
                    when (val result = viewModel.transferOwner(members[which].memberId).first()) {
                        is ThingResult.Success -> {
                            ToastUtil.shortToast(this@FamilyPmsManagerActivity, R.string.family_transfer_done)
                            setResult(RESULT_OK)
                            finish()
                        }
                        is ThingResult.Failure -> ToastUtil.shortToast(this@FamilyPmsManagerActivity, result.errorMsg ?: "")
                    }
                }
            }
            .show()
    }

    @Deprecated("the role page answers through its activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A role page that changed something answers RESULT_OK, and only then is the role list
        // fetched again.
        if (requestCode == REQUEST_ROLE && resultCode == RESULT_OK) {
            viewModel.getFamilyRoleList()
        }
    }
}
