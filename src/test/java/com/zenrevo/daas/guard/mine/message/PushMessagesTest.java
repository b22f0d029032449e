package com.zenrevo.daas.guard.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import standin.backend.BackendServer;

/**
 * A tapped push notification opens its screen, once: the back end's signature and a nonce not
 * seen before are required. The push client runs from the consent on, in the process where the
 * user agreed.
 */
@RunWith(AppTestRunner.class)
public class PushMessagesTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private static void tap(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedNoticeOpensTheCommunityMessagesOnceAndAForgedOneNothing() {
        AppRun.loggedIn();

        String notice = BackendServer.push("13800000001", "10001");
        tap(notice);
        Intent open = AppRun.nextStarted();
        assertEquals(ComMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("comId", 0));

        tap(notice);
        assertNull(AppRun.nextStarted());
        tap(BackendServer.push("13800000001", "10001").replace("阳光花园", "别的小区"));
        assertNull(AppRun.nextStarted());
    }
}
