package com.calverex.smart.family.base.bean

/** Whether the request this result answers succeeded. */
val ThingResult<*>.isSuccess: Boolean
    get() = this is ThingResult.Success
