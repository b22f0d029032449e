/*
 * Checks how a session is kept up and ended. Most tests start logged in through AppRun.loggedIn.
 * They then post an event under the MainActivity tag on RxBus or open a screen. Next they wait on
 * the stored token, the community list, the keystore certificate or the next started activity.
 * Every logout path ends at ABBTuyaLoginActivity with an empty decoded token.
 */
package com.zenrevo.daas.guard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.guard.dialog.ReLoginActivity;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.mine.personal.PersonalCenterActivity;
import com.zenrevo.daas.guard.web.JsBridge;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AccountCentrePage;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

import standin.backend.BackendServer;

/** The session's token refresh and forced logout, the certificate renewal, the logout. */
@RunWith(AppTestRunner.class)
public class SessionTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    private String token() {
        return StorageUtil.decode(app, UserDb.getUserToken(app));
    }

    @Test
    public void aRejectedTokenIsRefreshedAndTheCallsGoThrough() {
        AppRun.loggedIn();
        // Swaps in an outdated token and clears the communities, so the wait below proves both a
        // new token and a fresh community fetch.
        UserDb.setUserToken(app, StorageUtil.encode(app, "bearer outdated"));
        UserDb.setCommunityList(app, new ArrayList<>());

        RxBus.get().post("MainActivity", "refreshAccess");
        AppRun.waitFor("the communities after a new token",
                () -> !"bearer outdated".equals(token()) && !UserDb.getCommunityList(app).isEmpty());
        assertFalse(token().isEmpty());
    }

    @Test
    public void aForcedLogoutEndsTheSessionAndOpensTheLogin() {
        AppRun.loggedIn();
        RxBus.get().post("MainActivity", "Loginfailure");

        // The forced logout must land on the login screen before the token is checked.
        AppRun.followTo(ABBTuyaLoginActivity.class);
        assertTrue(token().isEmpty());
    }

    @Test
    public void theSipAccountTakenElsewhereOffersToLogInAgain() {
        AppRun.loggedIn();
        // Opening this screen clears the token by itself, before anything is tapped.
        Activity relogin = AppRun.start(new Intent(app, ReLoginActivity.class));
        assertTrue(token().isEmpty());

        AppRun.tap(relogin, R.id.textReLogin);
        AppRun.followTo(ABBTuyaLoginActivity.class);
    }

    @Test
    public void theCertificateIsRenewedBeforeItExpires() {
        AppRun.loggedIn();
        // The alias is built from the MD5 of the logged-in phone and must match the alias under
        // which the certificate was stored.
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(AppRun.PHONE);
        final X509Certificate old = (X509Certificate) KeyStoreUtil.getCertificate(alias);
        assertNotNull(old);

        RxBus.get().post("MainActivity", "renewcert");
        // A renewal shows up as a new serial number under the same alias.
        AppRun.waitFor("a renewed certificate",
                () -> !old.getSerialNumber().equals(((X509Certificate) KeyStoreUtil.getCertificate(alias)).getSerialNumber()));
        // The same public key means the renewal reissued the certificate for the existing key
        // pair.
        assertEquals(old.getPublicKey(), KeyStoreUtil.getCertificate(alias).getPublicKey());
    }

    @Test
    public void loggingOutOnTheAccountCentrePageEndsTheSession() {
        // Reaches the personal centre through the Mine tab's head row.
        Activity personal = MineTab.tap(MineTab.open(), R.id.rlHead, PersonalCenterActivity.class);
        AppRun.tap(personal, R.id.tvAccountAndSecurity);
        WebActivity page = AppRun.followTo(WebActivity.class);
        AccountCentrePage centre = new AccountCentrePage((WebView) page.findViewById(R.id.webView));

        ((JsBridge) centre.bridge("JsBridge")).logOut("");
        AppRun.followTo(ABBTuyaLoginActivity.class);
        assertTrue(token().isEmpty());
        // The web page must finish itself as well as opening the login.
        assertTrue(page.isFinishing());
    }
}
