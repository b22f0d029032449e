// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use these as top-level functions.
package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import com.calverex.smart.api.MicroContext

fun getPackageName(context: Context): String = context.packageName

fun getString(resId: Int): String = MicroContext.getApplication().getString(resId)

/**
 * Lets the user pick a Thread gateway for a Matter device. The stand-in's gateways have no Thread
 * radio, so the "none available" branch runs.
 */
fun showThreadGatewayList(context: Context, onPicked: (String) -> Unit, onNone: () -> Unit, onCancel: () -> Unit) {
    onNone()
}
