package com.calverex.smart.activator.search.result.util

import android.util.Log
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.stencil.utils.PreferencesUtil

private const val TAG = "SearchResult"

/** The preference that remembers a first multi-mode device paired with the Wi-Fi saved. */
private const val KEY_MULT_MODE_FIRST_SUCCESS = "mult_mode_first_activate_success"

fun d(msg: String) {
    Log.d(TAG, msg)
}

fun i(msg: String) {
    Log.i(TAG, msg)
}

fun w(msg: String) {
    Log.w(TAG, msg)
}

fun e(msg: String) {
    Log.e(TAG, msg)
}

/** Whether the home page shows category cards, so new devices may be put there. */
fun isOpenDiyHome(): Boolean = PackConfig.getBoolean("is_open_diy_home", false)

fun isMultModeFirstActivateSuccess(): Boolean = PreferencesUtil.getBoolean(KEY_MULT_MODE_FIRST_SUCCESS, false)

fun setMultModeFirstActivateSuccess(success: Boolean) {
    PreferencesUtil.set(KEY_MULT_MODE_FIRST_SUCCESS, success)
}

/** The rooms of the current home, none chosen, for the room row of the edit dialog. */
fun getRoomList(): List<RelationBean>? =
    SDKOperateManager.getRoomList()?.map { RelationBean(it, false) }

/** Puts the devices on the home page as cards (home favourites of type 1, device). */
fun addDevListCardToHomePage(devIds: List<String>, callback: IResultCallback) {
    val params = ApiParams("tuya.m.solution.user.resource.collect", "1.0")
    params.putPostData("homeId", SDKOperateManager.getSpaceId())
    params.putPostData("resIds", devIds.joinToString(","))
    params.putPostData("resType", 1)
    params.setSessionRequire(true)
    Business().asyncRequest(params, Boolean::class.javaObjectType, object : Business.ResultListener<Boolean> {
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
        }

        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            callback.onSuccess()
        }
    })
}
