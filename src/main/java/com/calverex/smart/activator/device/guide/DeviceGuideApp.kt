package com.calverex.smart.activator.device.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.device.guide.ui.activity.ActivatorResetActivity
import com.calverex.smart.activator.device.guide.ui.activity.WifiAccessoryActivity
import com.calverex.smart.api.module.ModuleApp

/**
 * The route of the pairing guide module (module_app.json names it): "device_guide" opens the guide
 * for the way in "config_mode"; a Wi-Fi accessory (WA) needs no reset and opens its own page.
 */
class DeviceGuideApp : ModuleApp() {

    override fun route(context: Context, target: String, params: Bundle, requestCode: Int) {
        if (target != "device_guide") return
        if (params.getInt("config_mode", -1) == ConfigModeEnum.WA.type) {
            WifiAccessoryActivity.actionStart(context, ConfigModeEnum.WA.type)
            return
        }
        val intent = Intent(context, ActivatorResetActivity::class.java).putExtras(params)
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
