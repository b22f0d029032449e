/*
 * Handles the result of saving a role. Success ends the loading state, sets RESULT_OK and leaves
 * the page. Failure posts an ErrorDialog instead of a toast, and unlike RemoveRoleCollector, it
 * posts no Success state first.
 */
package com.calverex.smart.family.main.vm

import android.app.Activity
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import kotlinx.coroutines.flow.FlowCollector

class SaveRoleCollector(private val viewModel: FamilyPmsSetViewModel, private val activity: Activity):FlowCollector<ThingResult<Boolean>> {
    override suspend fun emit(value: ThingResult<Boolean>) {
        val result = value
        if (result is ThingResult.Success) {
            viewModel.updateEndState(NetRequestState.Success())
            activity.setResult(Activity.RESULT_OK)
            activity.onBackPressed()
        }
        if (result is ThingResult.Failure) {
            viewModel.updateEndState(
                NetRequestState.ErrorDialog(
                    result.errorCode,
                    result.errorMsg
                )
            )
        }

    }

}
