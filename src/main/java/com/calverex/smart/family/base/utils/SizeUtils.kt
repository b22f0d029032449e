package com.calverex.smart.family.base.utils

import android.content.res.Resources

/** Sizes in the screen's pixels. */
object SizeUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
