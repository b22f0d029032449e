/*
 * Opens the family manage page for the target family_manage, passing the route's params on as
 * extras, and ignores every other target.
 */
package com.calverex.smart.family.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.family.main.view.activity.FamilyManageActivity

/** The family bundle's routes: family_manage opens the page of the current home. */
class FamilyModuleApp : ModuleApp() {
    override fun route(context: Context, target: String, params: Bundle, requestCode: Int) {
        if (target == "family_manage") {
            val intent = Intent(context, FamilyManageActivity::class.java).putExtras(params)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
