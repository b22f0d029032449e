/*
 * Handles the result of a rename. On success it updates the name cell, ends loading, stores the
 * name on customRoleBean and sets hasUpdateRoleName. On failure it shows a toast. The name is
 * captured when the collector is created, so what gets stored is the name that was sent.
 */
package com.calverex.smart.family.main.vm

import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import kotlinx.coroutines.flow.FlowCollector

class SaveRoleNameCollector(private val viewModel: FamilyPmsSetViewModel,private var roleName:String):FlowCollector<ThingResult<Boolean>> {
    override suspend fun emit(value: ThingResult<Boolean>) {
        val result = value
        if (result is ThingResult.Success) {
            viewModel.updateRoleNameCell(roleName)
            viewModel.updateEndState(NetRequestState.Success())
            viewModel.customRoleBean?.roleName = roleName
            viewModel.hasUpdateRoleName = true
        }
        if (result is ThingResult.Failure) {
            viewModel.updateEndState(
                NetRequestState.ErrorToast(
                    result.errorCode,
                    result.errorMsg
                )
            )
        }
    }

}
