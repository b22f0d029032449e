/*
 * Drives the app's launch screen through AppRun under Robolectric, with BackendServer answering
 * its network calls, and checks what ends up in MainDb, UserDb and the next started activity. The
 * consent tests start from a fresh install. The token tests first call AppRun.loggedIn() so an
 * account and its tokens are stored, then launch and follow the chain of screens. token() gives
 * each test the stored access token in decoded form, to compare before and after the launch.
 */
package com.zenrevo.daas.guard.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/** The first run's privacy consent, and the silent login with the stored refresh token. */
@RunWith(AppTestRunner.class)
public class SplashStartTest {
    /**
     * One BackendServer serves every test in the class, so the offline test must start it again
     * before the next test runs.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * UserDb keeps the token encoded, so it is decoded here; once the account is cleared this
     * gives an empty string, as the expired-token test asserts.
     */
    private String token() {
        return StorageUtil.decode(app, UserDb.getUserToken(app));
    }

    /**
     * With no consent stored, the splash shows the consent dialog first. Agreeing stores the flag,
     * sets collection_auth in the cn.jpush.android preferences and starts MainActivity, which goes
     * on to the login activity because no account is stored.
     */
    @Test
    public void acceptingThePrivacyPolicyGoesOnToTheLogin() {
        Activity splash = AppRun.launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(MainDb.getPripolicy(app));
        assertTrue(((TextView) consent.findViewById(R.id.tv_content1)).getText().toString().contains("Privacy Policy"));
        assertEquals("Disagree", ((TextView) consent.findViewById(R.id.btnUnAgree)).getText().toString());

        consent.findViewById(R.id.btnAgree).performClick();
        assertTrue(MainDb.getPripolicy(app));
        assertTrue(app.getSharedPreferences("cn.jpush.android", Application.MODE_PRIVATE).getBoolean("collection_auth", false));
        AppRun.followTo(MainActivity.class);
        assertTrue(splash.isFinishing());
        AppRun.followTo(ABBTuyaLoginActivity.class);
    }

    /**
     * Declining finishes the splash without storing consent and without starting any other
     * activity.
     */
    @Test
    public void decliningThePrivacyPolicyClosesTheApp() {
        Activity splash = AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUnAgree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(MainDb.getPripolicy(app));
        assertEquals(null, AppRun.nextStarted());
    }

    /**
     * The launch sends the stored refresh token. A new, non-empty access token shows that the
     * login ran, and the home tab with no further screen within the 1_000 wait shows that the
     * login screen was skipped.
     */
    @Test
    public void theStoredRefreshTokenLogsInAgainWithoutTheLoginScreen() {
        AppRun.loggedIn();
        String first = token();

        AppRun.launch();
        MainActivity main = AppRun.followTo(MainActivity.class);
        assertNotEquals(first, token());
        assertFalse(token().isEmpty());
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        assertEquals(null, AppRun.nextScreen(1_000));
    }

    /**
     * With the server stopped the silent login cannot complete, yet the stored token and
     * AppRun.PHONE stay and MainActivity is the last screen.
     */
    @Test
    public void aLoginThatCannotReachTheServerKeepsTheAccount() {
        AppRun.loggedIn();
        String first = token();

        BackendServer.stop();
        try {
            AppRun.launch();
            AppRun.followTo(MainActivity.class);
            assertEquals(first, token());
            assertEquals(AppRun.PHONE, UserDb.getUserPhone(app));
            assertEquals(null, AppRun.nextScreen(1_000));
        } finally {
            // Restarting in finally keeps the shared server up for later tests, even when an
            // assertion above fails.
            BackendServer.start();
        }
    }

    /**
     * The stored refresh token is swapped for an encoded "expired". The app then shows the
     * re-login toast, clears the token and phone, and opens the login activity.
     */
    @Test
    public void anExpiredRefreshTokenClearsTheAccountAndOpensTheLogin() {
        AppRun.loggedIn();
        UserDb.setUserRefreshToken(app, StorageUtil.encode(app, "expired"));

        AppRun.launch();
        AppRun.followTo(ABBTuyaLoginActivity.class);
        assertEquals("登录超时或异地登录，请重新登录！", AppRun.toast());
        assertTrue(token().isEmpty());
        assertEquals("", UserDb.getUserPhone(app));
    }
}
