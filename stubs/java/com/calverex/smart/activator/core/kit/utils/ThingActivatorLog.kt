// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use these as top-level functions.
package com.calverex.smart.activator.core.kit.utils

import android.util.Log

private const val TAG = "ThingActivator"

/** Logging of the activator kit. */
@JvmOverloads
fun logd(msg: String, tag: String = TAG) {
    Log.d(tag, msg)
}

@JvmOverloads
fun logi(msg: String, tag: String = TAG) {
    Log.i(tag, msg)
}

fun logw(msg: String) {
    Log.w(TAG, msg)
}

fun loge(msg: String) {
    Log.e(TAG, msg)
}

@JvmName("logeSelf")
fun String.loge() {
    Log.e(TAG, this)
}
