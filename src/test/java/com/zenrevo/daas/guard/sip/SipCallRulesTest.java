package com.zenrevo.daas.guard.sip;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.push.MsgHandle;
import com.zenrevo.daas.guard.sip.service.BootService;
import com.zenrevo.daas.guard.sip.utils.SipUtils;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * What the door calls rest on: one call at a time, a ring that ends unanswered, the keep-alive of
 * the SIP service, and the deadline of a call-back.
 */
@RunWith(AppTestRunner.class)
public class SipCallRulesTest {
    private static final String ACCOUNT = SipCalls.ACCOUNT;
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> service;
    private ActivityController<SipCallActivity> screen;

    @Before
    public void registerAccount() {
        SipCalls.signInSip(app);
        service = Robolectric.buildService(ZmtService.class).create();
        waitFor("registration", ZmtService::isAddAccountState);
    }

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        service.destroy();
    }

    private SipCallActivity ring(DoorStation door) throws Exception {
        door.call(ACCOUNT, "{\"isOpenVieo\":0}");
        Intent[] started = new Intent[1];
        waitFor("the call screen", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        screen = Robolectric.buildActivity(SipCallActivity.class, started[0]).setup();
        door.hear("RINGING");
        return screen.get();
    }

    @Test
    public void aSecondDoorIsTurnedAwayWhileACallRings() throws Exception {
        try (DoorStation gate = new DoorStation("8001"); DoorStation lobby = new DoorStation("8002")) {
            ring(gate);
            lobby.call(ACCOUNT, "{\"isOpenVieo\":0}");
            assertEquals("BYE " + ACCOUNT + " 8002", lobby.hear("BYE"));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void anUnansweredCallHangsUpAfterThirtySeconds() throws Exception {
        try (DoorStation gate = new DoorStation("8001")) {
            SipCallActivity call = ring(gate);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertEquals(ZmtService.STATE_CALLING, ZmtService.getCallState());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("BYE " + ACCOUNT + " 8001", gate.hear("BYE"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(call.isFinishing());
        }
    }

    /**
     * A door the kept door list does not name rings (one set up after the list was kept): a tap on
     * open finds no card for it and sends nothing, and the button still answers the next tap.
     */
    @Test
    public void theOpenButtonAnswersAgainAfterATapThatFoundNoCard() throws Exception {
        AllAccessResponse lobby = new AllAccessResponse();
        lobby.setSipNum("8002");
        MainDb.setAccessList(app, Collections.singletonList(lobby));
        try (DoorStation gate = new DoorStation("8001")) {
            View open = ring(gate).findViewById(R.id.layoutOpen);
            open.performClick();
            assertTrue(open.isEnabled());
        }
    }

    /**
     * The keep-alive asks the system for the SIP service again on every fifth minute tick and on
     * each unlock (here the system reports it gone, as after it was killed).
     */
    @Test
    public void theKeepAliveAsksForTheSipServiceEveryFifthTickAndOnUnlock() {
        ServiceController<BootService> boot = Robolectric.buildService(BootService.class).create();
        try {
            for (int tick = 1; tick <= 4; tick++) app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedService());
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ZmtService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ZmtService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            boot.destroy();
        }
    }

    /** A missed call whose push has passed its deadline is not armed for a call-back. */
    @Test
    public void aMissedCallPastItsDeadlineIsNotCalledBack() {
        // a registration with nothing to call back: once it is handled, so are the ones before
        SipUtils.addSip(app);
        waitFor("the registration handled", () -> !SPUtil.getBoolean(app, "main_to_sip", true));
        new MsgHandle().deal(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"code\":\"20004\",\"idtion\":\"7002\",\"timeout\":"
                + (System.currentTimeMillis() / 1000 - 1) + ",\"sipNum\":\"8001\",\"groupNum\":\"8001\"}");
        SipUtils.addSip(app);
        waitFor("the missed call looked at", () -> !SPUtil.getBoolean(app, "jpush_sip_toCall", true));
        SipUtils.addSip(app);
        waitFor("the next registration handled", () -> !SPUtil.getBoolean(app, "main_to_sip", true));
        assertEquals(ZmtService.STATE_HANGUP, ZmtService.getCallState());
    }
}

