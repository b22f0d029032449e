/*
 * Lists the home's devices, scenes or automations as SelectTextBean rows from
 * FamilyPmsSetDeviceOrSceneViewModel, with a select-all box and a done button whose state the view
 * model drives. Taps change the beans in place and report them to the view model, and done hands
 * the activity to handleCompleteClick.
 */
package com.calverex.smart.family.main.view.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.base.BaseStateActivity
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.RoleCellAdapter
import com.calverex.smart.family.main.view.adapter.role.cell.BastTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.SelectTextBean
import com.calverex.smart.family.main.vm.FamilyPmsSetDeviceOrSceneViewModel

/**
 * Chooses the devices, scenes or automations of the home that a role may use; done saves the
 * choice (or hands it back, for a role not saved yet).
 */
class FamilyPmsSetDeviceOrSceneActivity : BaseStateActivity() {

    private val viewModel: FamilyPmsSetDeviceOrSceneViewModel by viewModels()
    private val adapter = RoleCellAdapter(::onCellClick)
    private lateinit var selectAll: CheckBox
    private lateinit var doneButton: Button

    override fun initView() {
        setContentView(R.layout.family_activity_role_list)
        val list = findViewById<RecyclerView>(R.id.rv_role_cells)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        selectAll = findViewById(R.id.cb_select_all)
        selectAll.visibility = View.VISIBLE
        selectAll.setOnClickListener {
            // isChecked already holds the box's new state when the click arrives, so it is passed
            // on as the wanted state; selectAllData then keeps the box in step with single taps.
            viewModel.toggleSelectAll(selectAll.isChecked)
        }
        doneButton = findViewById(R.id.btn_done)
        doneButton.visibility = View.VISIBLE
        doneButton.setOnClickListener { viewModel.handleCompleteClick(this) }
    }

    override fun initData() {
        viewModel.parseIntent(intent)
        // resourceType is read from the intent by parseIntent, so the title is chosen after it: 0
        // gives devices, 1 scenes, and any other value automations.
        setTitle(
            when (viewModel.resourceType) {
                0 -> R.string.device_title
                1 -> R.string.thing_scene
                else -> R.string.thing_automatic
            }
        )
        initStateObserver(viewModel)
        viewModel.cellData.observe(this) { adapter.setData(it) }
        viewModel.selectAllData.observe(this) { selectAll.isChecked = it }
        viewModel.saveBtnEnableData.observe(this) { doneButton.isEnabled = it }
    }

    private fun onCellClick(bean: BastTextBean) {
        if (bean !is SelectTextBean) return
        // The bean flipped here is the same object the adapter holds, so a full refresh is enough
        // to redraw its checkbox.
        bean.isSelect = !bean.isSelect
        viewModel.updateSelectRes(bean)
        adapter.notifyDataSetChanged()
    }
}
