package com.calverex.smart.familylist.ui.util;

import com.calverex.smart.android.common.utils.L;

/**
 * Usage events of the family switcher. No statistics service is part of this app, so an event is
 * only written to the log.
 */
public final class StatUtil {
    private StatUtil() {
    }

    public static void setStatEvent(String eventId) {
        L.i("StatUtil", "event " + eventId);
    }
}
