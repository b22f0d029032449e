// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use these as top-level functions.
package com.calverex.smart.activator.ui.kit.theme

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/** The colour of the pairing pages: the app theme's primary colour (darker by level). */
fun getActivatorColor(context: Context, level: Int = 1): Int {
    val value = TypedValue()
    val found = context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
    val base = if (found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT) value.data else Color.WHITE
    val factor = 1f - (level - 1).coerceIn(0, 9) * 0.05f
    return Color.rgb((Color.red(base) * factor).toInt(), (Color.green(base) * factor).toInt(), (Color.blue(base) * factor).toInt())
}

fun Context.getActivatorColor(): Int = getActivatorColor(this, 1)

fun isDarkActivatorColor(context: Context): Boolean {
    val color = getActivatorColor(context, 1)
    return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) < 128
}
