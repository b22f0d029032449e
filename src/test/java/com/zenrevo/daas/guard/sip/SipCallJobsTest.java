package com.zenrevo.daas.guard.sip;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.access.AccessFlows;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.security.utils.AESUtil;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** Jobs 71-73: the SIP account kept registered, a door call answered, a missed call called back. */
@RunWith(RobolectricTestRunner.class)
public class SipCallJobsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> service;
    private ActivityController<SipCallActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (service != null) service.destroy();
    }

    private SipCallActivity callScreen() {
        Intent[] started = new Intent[1];
        waitFor("the call screen", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(SipCallActivity.class.getName()));
        screen = Robolectric.buildActivity(SipCallActivity.class, started[0]).setup();
        return screen.get();
    }

    /**
     * Job 72: the door rings the signed-in account, the call screen names the door, the user
     * answers, asks for a picture and opens the door; the door reports it open, the call ends and
     * lands in the call records.
     */
    @Test
    public void doorCallIsAnsweredPicturedOpenedAndRecorded() throws Exception {
        AccessFlows.logIn(AccessFlows.PHONE);
        DbHelper.getInstance().init(app, AESUtil.encrypt("default"), "");
        AccessFlows.start(MainActivity.class);
        waitFor("the door cards", () -> !MainDb.getCardList(app).isEmpty() && MainDb.getAccessList(app) != null);
        SipCalls.signInSip(app);
        String account = AESUtil.decrypt(UserDb.getUserSip(app));
        service = Robolectric.buildService(ZmtService.class).create();
        waitFor("registration", ZmtService::isAddAccountState);
        try (DoorStation gate = new DoorStation("8001")) {
            gate.call(account, "{\"isOpenVieo\":0}");
            SipCallActivity call = callScreen();
            gate.hear("RINGING");
            waitFor("the door's name", () -> "南门".contentEquals(((TextView) call.findViewById(R.id.textDoor)).getText()));
            assertEquals("阳光花园", ((TextView) call.findViewById(R.id.textCommunity)).getText().toString());

            call.findViewById(R.id.layoutAnswer).performClick();
            gate.hear("ANSWER");
            waitFor("the call to connect", () -> ZmtService.getCallState() == 1);
            call.findViewById(R.id.layoutPic).performClick();
            assertTrue(gate.hear("MESSAGE").contains("\"msgType\":3"));
            ImageView picture = call.findViewById(R.id.imgPic);
            Drawable placeholder = picture.getDrawable();
            gate.say("MESSAGE 8001 " + account + " {\"msgType\":6,\"content\":\"https://static.example/door/8001.jpg\"}");
            waitFor("the door's picture to load", () -> picture.getDrawable() != placeholder || picture.getVisibility() != View.VISIBLE);

            ShadowToast.reset();
            call.findViewById(R.id.layoutOpen).performClick();
            waitFor("the door to open", () -> "门开了".equals(ShadowToast.getTextOfLatestToast()));
            gate.say("MESSAGE 8001 " + account + " {\"msgType\":4,\"content\":\"\"}");
            waitFor("the call screen to close", call::isFinishing);
            assertEquals("BYE " + account + " 8001", gate.hear("BYE"));
        }
        screen.pause().stop().destroy();
        screen = null;
        VideoCallRecord record = DbHelper.getInstance().getVideoCallRecord(AccessFlows.PHONE, 0).get(0);
        assertEquals("阳光花园 南门 已接通 开门成功 https://static.example/door/8001.jpg", record.getCommunityName() + " " + record.getPoint()
                + " " + record.getIsConnect() + " " + record.getIsOpenSuccess() + " " + record.getPicUrl());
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
            TextView talkTime = screen.get().findViewById(R.id.textTime);
            waitFor("the talk timer", () -> "00:01".contentEquals(talkTime.getText()));
            assertEquals(1, ZmtService.getCallState());
        }
    }
}
