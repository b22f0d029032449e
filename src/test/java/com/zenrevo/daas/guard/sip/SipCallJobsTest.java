package com.zenrevo.daas.guard.sip;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.sip.utils.SipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Jobs 71-73: the SIP account kept registered, a door call answered, a missed call called back. */
@RunWith(RobolectricTestRunner.class)
public class SipCallJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> service;
    private ActivityController<SipCallActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (service != null) service.destroy();
    }

    /**
     * Job 73, from the push on: the missed-call push leaves the door's call id and a deadline, the
     * app registers again, and the call screen in call-back mode dials the door with that id.
     */
    @Test
    public void missedCallIsCalledBackFromTheCallScreen() throws Exception {
        SipCalls.signInSip(app);
        service = Robolectric.buildService(ZmtService.class).create();
        try (DoorStation gate = new DoorStation("8001")) {
            // What the push's handler leaves for the call-back (no code in the tree writes it yet).
            app.getSharedPreferences("abb_sp_util", Context.MODE_PRIVATE).edit().putBoolean("jpush_sip_toCall", true)
                    .putString("jpush_sip_idtion", "7001").putLong("jpush_sip_timeout", System.currentTimeMillis() / 1000 + 60).commit();
            SipUtils.addSip(app);
            waitFor("the call-back to be armed", () -> ZmtService.getCallState() == ZmtService.STATE_CALLING);

            Intent callBack = new Intent(app, SipCallActivity.class).putExtra("toCall", true).putExtra("num_door", "8001")
                    .putExtra("group_num", "8001").putExtra("idtion", "7001").putExtra("confname", "{\"isOpenVieo\":0}");
            screen = Robolectric.buildActivity(SipCallActivity.class, callBack).setup();
            assertTrue(gate.hear("MESSAGE").contains("\"msgType\":3"));
            screen.get().findViewById(R.id.layoutAnswer).performClick();
            String invite = gate.hear("INVITE");
            assertTrue(invite, invite.startsWith("INVITE " + SipCalls.ACCOUNT + " 8001 ") && invite.contains("\"idtion\":7001"));

            gate.say("ANSWER 8001 " + SipCalls.ACCOUNT);
            waitFor("the door to answer", () -> ZmtService.getCallState() == 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, screen.get().findViewById(R.id.textTime).getVisibility());
        }
    }
}
