package com.zenrevo.daas.guard.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.security.utils.AESUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** What a ringing door call rests on: one call at a time, and a ring that ends unanswered. */
@RunWith(RobolectricTestRunner.class)
public class SipCallRulesTest {
    private static final String ACCOUNT = "10001";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> service;
    private ActivityController<SipCallActivity> screen;

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void registerAccount() {
        SipEntity sip = new SipEntity();
        sip.setSip(AESUtil.encrypt(ACCOUNT));
        sip.setSip_pwd(AESUtil.encrypt("12345678"));
        sip.setSip_ip(AESUtil.encrypt("sip.portal.example"));
        sip.setSip_port(AESUtil.encrypt("5060"));
        sip.setSip_ports(AESUtil.encrypt("5060,5061"));
        sip.setReg_type(1);
        sip.setReg_cycle(120);
        UserDb.setSipEntity(app, sip);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
}
