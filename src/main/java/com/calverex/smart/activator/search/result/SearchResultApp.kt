package com.calverex.smart.activator.search.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calverex.smart.activator.search.result.room.SubDeviceSelectRoomActivity
import com.calverex.smart.activator.search.result.ui.SearchResultActivity
import com.calverex.smart.api.module.ModuleApp

/**
 * The routes of the search result module (module_app.json names it): "scan" opens the search result
 * page, "sub_devices_select_room" the room choice for sub-devices; the route's parameters become the
 * page's extras.
 */
class SearchResultApp : ModuleApp() {

    override fun route(context: Context, target: String, params: Bundle, requestCode: Int) {
        val page = when (target) {
            "scan" -> SearchResultActivity::class.java
            "sub_devices_select_room" -> SubDeviceSelectRoomActivity::class.java
            else -> return
        }
        val intent = Intent(context, page).putExtras(params)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (requestCode >= 0) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }
}
