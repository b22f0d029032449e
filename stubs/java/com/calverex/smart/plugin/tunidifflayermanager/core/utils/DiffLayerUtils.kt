// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use these as top-level functions.
package com.calverex.smart.plugin.tunidifflayermanager.core.utils

import android.content.Context
import com.calverex.android.universal.base.TUNIContext
import com.calverex.android.universal.base.TUNIEventBus

/** Size ratio of a mini-app view to the screen (the mini-app is laid out 375 wide). */
fun calcSizeRatio(context: Context): Double = context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density / 375.0

fun getMiniAppId(context: TUNIContext): String = context.activity?.javaClass?.name ?: ""

fun getExtraId(context: TUNIContext): String = ""

/** Sends a view event to the mini-app. */
fun onEvent(view: Any, context: TUNIContext, event: String, data: Map<String, Any?>?) {
    TUNIEventBus.sendEvent(context, event, view.hashCode().toString(), data)
}
