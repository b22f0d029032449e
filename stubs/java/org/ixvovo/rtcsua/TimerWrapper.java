package org.ixvovo.rtcsua;

import android.content.Context;

/**
 * Stand-in for the SIP engine's timer helper, which serves the native engine's timers. The engine's
 * stand-in (stubs/native/ixvovo.c) keeps no timers, so there is nothing to set up.
 */
public final class TimerWrapper {

	public static void create(Context context) {
	}
}
