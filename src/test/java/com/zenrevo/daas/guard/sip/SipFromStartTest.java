package com.zenrevo.daas.guard.sip;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.push.JPushInitTask;
import com.zenrevo.daas.guard.sip.service.BootService;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import cn.jpush.android.api.JPushInterface;
import standin.backend.BackendServer;

/**
 * From the app's start: the SIP account kept registered, a door call answered, a
 * missed call called back.
 */
@RunWith(AppTestRunner.class)
public class SipFromStartTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    private static final String DOOR_IS_AUDIO = "{\"isOpenVieo\":0}";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> sip;
    private ServiceController<BootService> boot;
    private ActivityController<SipCallActivity> screen;
    private MainActivity main;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (boot != null) boot.destroy();
        if (sip != null) sip.destroy();
    }

    /** Runs the SIP service and its keep-alive once the app has asked the system to start them. */
    private void runSipServices() {
        Set<String> started = new HashSet<>();
        waitFor("the SIP services", () -> {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) started.add(next.getComponent().getClassName());
            return started.contains(ZmtService.class.getName()) && started.contains(BootService.class.getName());
        });
        sip = Robolectric.buildService(ZmtService.class).create().startCommand(0, 1);
        boot = Robolectric.buildService(BootService.class).create().startCommand(0, 1);
    }

    /** The app's shared pool (ThreadPools) has run every task given to it. */
    private static boolean backgroundWorkDone() {
        try {
            Field executor = ThreadPools.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
            return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void networkChanged() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void push(String action, String extras) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    /**
     * The account logged in, its SIP account kept from sync-info, with {@code startAgain} the app
     * started again (silent login), and its SIP service running with the account registered;
     * returns the SIP number.
     */
    private String registered(boolean startAgain) throws Exception {
        main = AppRun.loggedIn();
        String account = SipCalls.syncSip(app);
        if (startAgain) {
            AppRun.launch();
            main = AppRun.followTo(MainActivity.class);
        }
        runSipServices();
        networkChanged();
        waitFor("registration", ZmtService::isAddAccountState);
        // the app's own SIP work of the start and the network change (each adds the account anew)
        waitFor("the SIP work of the network change", SipFromStartTest::backgroundWorkDone);
        waitFor("registration", ZmtService::isAddAccountState);
        return account;
    }

    private SipCallActivity callScreen() {
        Intent[] started = new Intent[1];
        waitFor("the call screen", () -> (started[0] = AppRun.nextStarted()) != null
                && SipCallActivity.class.getName().equals(started[0].getComponent().getClassName()));
        screen = Robolectric.buildActivity(SipCallActivity.class, started[0]).setup();
        return screen.get();
    }

    /**
     * The first sign-in starts the SIP service and its keep-alive; the account
     * registers when the network comes, is removed while the app is in the background and added
     * again when it returns, so a door's call rings; it is removed when the network goes, so the
     * door is turned away.
     */
    @Test
    public void theAccountRegistersWithTheNetworkAndIsRemovedWithoutIt() throws Exception {
        String account = registered(false);
        AppRun.toBackground();
        waitFor("the account removed in the background", () -> !ZmtService.isAddAccountState());
        AppRun.toForeground(main);
        waitFor("the account added again in the foreground", ZmtService::isAddAccountState);
        try (DoorStation gate = new DoorStation("8001")) {
            gate.call(account, DOOR_IS_AUDIO);
            callScreen();
            gate.say("BYE 8001 " + account);
            waitFor("the call to end", () -> ZmtService.getCallState() == ZmtService.STATE_HANGUP);

            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            networkChanged();
            waitFor("the account removed", () -> !ZmtService.isAddAccountState());
            gate.call(account, DOOR_IS_AUDIO);
            assertEquals("BYE " + account + " 8001", gate.hear("BYE"));
            assertNull(AppRun.nextScreen(500));
        }
    }

    /**
     * The door rings the signed-in account, the call screen names the door, the user
     * answers, asks for a picture and opens the door; the door reports it open, the call ends and
     * lands in the call records.
     */
    @Test
    public void aDoorCallIsAnsweredPicturedOpenedAndRecorded() throws Exception {
        String account = registered(true);
        waitFor("the door cards", () -> !MainDb.getCardList(app).isEmpty() && MainDb.getAccessList(app) != null);
        try (DoorStation gate = new DoorStation("8001")) {
            gate.call(account, DOOR_IS_AUDIO);
            SipCallActivity call = callScreen();
            gate.hear("RINGING");
            waitFor("the door's name", () -> "南门".contentEquals(((TextView) call.findViewById(R.id.textDoor)).getText()));
            assertEquals("阳光花园", ((TextView) call.findViewById(R.id.textCommunity)).getText().toString());

            call.findViewById(R.id.layoutAnswer).performClick();
            gate.hear("ANSWER");
            waitFor("the call to connect", () -> ZmtService.getCallState() == ZmtService.STATE_CALLED);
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
        VideoCallRecord record = DbHelper.getInstance().getVideoCallRecord(AppRun.PHONE, 0).get(0);
        assertEquals("阳光花园 南门 已接通 开门成功 https://static.example/door/8001.jpg", record.getCommunityName() + " " + record.getPoint()
                + " " + record.getIsConnect() + " " + record.getIsOpenSuccess() + " " + record.getPicUrl());
    }

    /**
     * The push of a door call missed while the app was closed is tapped; the app starts,
     * logs in again and opens the call screen in call-back mode; once the account is registered
     * the user calls the door back with the missed call's id.
     */
    @Test
    public void aTappedMissedCallPushCallsTheDoorBack() throws Exception {
        AppRun.loggedIn();
        String account = SipCalls.syncSip(app);
        AppRun.freshProcess(); // the app is closed
        // what the Application's start does once the privacy policy is accepted (the SDK's memory
        // goes with the process)
        ThingHomeSdk.init(app);
        new JPushInitTask(app).init();
        DbHelper.getInstance().init(app, AESUtil.encrypt("default"), "");
        // the missed call's push as the app reads it (unsigned: the app checks a signature when there is one)
        String missed = new JSONObject().put("code", "20004").put("idtion", "7001")
                .put("timeout", System.currentTimeMillis() / 1000 + 60).put("sipNum", "8001").put("groupNum", "8001")
                .put("doorNo", "南门").put("communityId", "1").toString();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, missed);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, missed);

        AppRun.followTo(MainActivity.class);
        Intent callBack = AppRun.nextStarted();
        assertEquals(SipCallActivity.class.getName(), callBack.getComponent().getClassName());
        runSipServices();
        try (DoorStation gate = new DoorStation("8001")) {
            networkChanged(); // registers as the Application's return to the foreground does
            waitFor("the call-back to be armed", () -> ZmtService.getCallState() == ZmtService.STATE_CALLING);
            screen = Robolectric.buildActivity(SipCallActivity.class, callBack).setup();
            assertTrue(gate.hear("MESSAGE").contains("\"msgType\":3"));
            assertEquals("南门", ((TextView) screen.get().findViewById(R.id.textCommunity)).getText().toString());

            screen.get().findViewById(R.id.layoutAnswer).performClick();
            String invite = gate.hear("INVITE");
            assertTrue(invite, invite.startsWith("INVITE " + account + " 8001 ") && invite.contains("\"idtion\":7001"));
            gate.say("ANSWER 8001 " + account);
            TextView talkTime = screen.get().findViewById(R.id.textTime);
            waitFor("the talk timer", () -> "00:01".contentEquals(talkTime.getText()));
        }
    }
}
