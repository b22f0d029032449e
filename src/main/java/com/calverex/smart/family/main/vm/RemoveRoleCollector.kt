/*
 * Handles the result of deleting a role. It ends the loading state for every result. On success it
 * returns RESULT_OK and leaves the page through onBackPressed. On failure it then posts an
 * ErrorToast with the error code and message.
 */
package com.calverex.smart.family.main.vm

import android.app.Activity
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveRoleCollector(private val viewModel: FamilyPmsSetViewModel,private val activity: Activity):FlowCollector<ThingResult<Boolean>> {
    override suspend fun emit(value: ThingResult<Boolean>) {
        val result = value
        viewModel.updateEndState(NetRequestState.Success())
        if (result is ThingResult.Success) {
            activity.setResult(Activity.RESULT_OK)
            activity.onBackPressed()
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
