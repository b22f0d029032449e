/*
 * Shows one role's cells from FamilyPmsSetViewModel and routes taps by the cell's type: the delete
 * line, the name, or one of the resource rows. A resource row opens
 * FamilyPmsSetDeviceOrSceneActivity with the home, the role as JSON and a resource type, and the
 * choice coming back is handed to the view model. The page answers RESULT_OK to the role list when
 * an existing role got new resources or a new name, so that list reloads. A new role is saved with
 * the save button, which is shown only in add mode.
 */
package com.calverex.smart.family.main.view.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.calverex.smart.family.base.BaseStateActivity
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.RoleCellAdapter
import com.calverex.smart.family.main.view.adapter.role.cell.BastTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.ClickTxtBean
import com.calverex.smart.family.main.view.adapter.role.cell.TitleTextBean
import com.calverex.smart.family.main.vm.FamilyPmsSetViewModel
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

/**
 * One role: its name, the devices, scenes and automations it may use, and what it may manage. A
 * custom role can be renamed, given resources and deleted; a new one is saved with its button.
 */
class FamilyPmsSetActivity : BaseStateActivity() {

    companion object {
        private const val REQUEST_RESOURCES = 1
    }

    private val viewModel: FamilyPmsSetViewModel by viewModels()
    private val adapter = RoleCellAdapter(::onCellClick)
    private lateinit var saveButton: Button

    override fun initView() {
        setContentView(R.layout.family_activity_role_list)
        setTitle(R.string.family_perms_role_name)
        val list = findViewById<RecyclerView>(R.id.rv_role_cells)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        saveButton = findViewById(R.id.btn_done)
        saveButton.setText(R.string.save)
        saveButton.setOnClickListener { viewModel.saveRole(this) }
    }

    override fun initData() {
        viewModel.parseIntent(intent)
        initStateObserver(viewModel)
        viewModel.cellData.observe(this) { adapter.setData(it) }
        // In add mode the save button appears disabled and stays so until saveBtnEnableData turns
        // it on.
        if (viewModel.isAddCustomRole) {
            saveButton.visibility = View.VISIBLE
            saveButton.isEnabled = false
            viewModel.saveBtnEnableData.observe(this) { saveButton.isEnabled = it }
        }
    }

    private fun onCellClick(bean: BastTextBean) {
        // A TitleTextBean of type "4" is the delete line; it asks for confirmation before the view
        // model removes the role.
        if (bean is TitleTextBean && bean.type == "4") {
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.family_perms_delete_role), "",
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        viewModel.removeRole(this@FamilyPmsSetActivity)
                    }

                    override fun onCancelClick() {
                    }
                })
            return
        }
        // Only clickable ClickTxtBean cells go on; type "0" is the role name, and every other type
        // is a resource row.
        if (bean !is ClickTxtBean || !bean.clickable) return
        if (bean.type == "0") {
            FamilyDialogUtils.showInputDialog(this, getString(R.string.family_perms_role_name), "", "",
                bean.subtitle, object : FamilyDialogUtils.SaveListener {
                    override fun onConfirm(input: String): Boolean {
                        // A blank name is refused by returning false and nothing is saved;
                        // otherwise the trimmed name goes to the view model.
                        if (input.isBlank()) return false
                        viewModel.saveRoleName(input.trim())
                        return true
                    }

                    override fun onCancel() {
                    }
                })
        } else {
            val intent = Intent(this, FamilyPmsSetDeviceOrSceneActivity::class.java)
                .putExtra("keyHomeId", viewModel.homeId)
                .putExtra("keyRoleInfo", JSON.toJSONString(viewModel.customRoleBean))
                .putExtra("keyResourceType", bean.type.toInt() - 1)
                .putExtra("keyIsAddRoleMode", viewModel.isAddCustomRole)
            startActivityForResult(intent, REQUEST_RESOURCES)
        }
    }

    @Deprecated("the resource page answers through its activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESOURCES && resultCode == RESULT_OK) {
            viewModel.updateSelectResourceType(data)
            // A new role keeps the choice in the view model until it is saved, while an existing
            // role answers RESULT_OK so the role list reloads.
            if (!viewModel.isAddCustomRole) setResult(RESULT_OK)
        }
    }

    @Deprecated("a renamed role tells the role list on the way back")
    override fun onBackPressed() {
        if (viewModel.hasUpdateRoleName) setResult(RESULT_OK)
        super.onBackPressed()
    }
}
