package com.zenrevo.daas.guard.sip;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.sip.service.BootService;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashSet;
import java.util.Set;

import standin.backend.BackendServer;

/** Job 71: the SIP account kept registered for door calls while the phone is online. */
@RunWith(AppTestRunner.class)
public class SipRegistrationTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZmtService> sip;
    private ServiceController<BootService> boot;

    @After
    public void stop() {
        if (boot != null) boot.destroy();
        if (sip != null) sip.destroy();
    }

    /**
     * The next start's silent login starts the SIP service and its keep-alive; the account then
     * registers when the network comes, so a door's call rings, and is removed when it goes, so
     * the door is turned away.
     */
    @Test
    public void theAccountRegistersWithTheNetworkAndIsRemovedWithoutIt() throws Exception {
        AppRun.loggedIn();
        String account = SipCalls.syncSip(app);
        AppRun.launch();
        AppRun.followTo(MainActivity.class);
        Set<String> started = new HashSet<>();
        waitFor("the SIP services", () -> {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) started.add(next.getComponent().getClassName());
            return started.contains(ZmtService.class.getName()) && started.contains(BootService.class.getName());
        });
        sip = Robolectric.buildService(ZmtService.class).create().startCommand(0, 1);
        boot = Robolectric.buildService(BootService.class).create().startCommand(0, 1);

        try (DoorStation gate = new DoorStation("8001")) {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor("registration", ZmtService::isAddAccountState);
            gate.call(account, "{\"isOpenVieo\":0}");
            waitFor("the call screen", () -> {
                Intent next = AppRun.nextStarted();
                return next != null && SipCallActivity.class.getName().equals(next.getComponent().getClassName());
            });
            gate.say("BYE 8001 " + account);
            waitFor("the call to end", () -> ZmtService.getCallState() == ZmtService.STATE_HANGUP);

            ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(network).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor("the account removed", () -> !ZmtService.isAddAccountState());
            gate.call(account, "{\"isOpenVieo\":0}");
            assertEquals("BYE " + account + " 8001", gate.hear("BYE"));
            assertTrue(AppRun.nextScreen(500) == null);
        }
    }
}
