// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use it as a top-level function.
package com.calverex.smart.homepage

import com.calverex.smart.api.MicroContext

/** A dimension of the app, in pixels. */
fun getAppDimen(resId: Int): Float = MicroContext.getApplication().resources.getDimension(resId)
