package com.calverex.smart.family.utils

import com.calverex.smart.android.common.utils.L

/**
 * Usage events of the family pages. No statistics service is part of this app, so an event is only
 * written to the log.
 */
object StatUtil {
    @JvmStatic
    fun setFamilyStatEvent(eventId: String, homeId: Long, memberId: Long?) {
        L.i("StatUtil", "event $eventId home $homeId member $memberId")
    }
}
