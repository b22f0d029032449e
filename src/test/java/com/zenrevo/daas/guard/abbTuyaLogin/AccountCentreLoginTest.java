/*
 * Checks what a sign-in through the account centre leaves behind: an encoded session token, the
 * stored phone, a certificate under the phone's key alias, the SDK user logged in and the home tab
 * selected.
 */
package com.zenrevo.daas.guard.abbTuyaLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Logging in through the account centre's web page, then the main screen. */
@RunWith(AppTestRunner.class)
public class AccountCentreLoginTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void signingInOnTheAccountCentrePageStoresTheSessionAndOpensTheHomeTab() {
        MainActivity main = AppRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // The token is stored encoded by StorageUtil, so it is decoded before it is checked to be
        // non-empty.
        assertFalse(StorageUtil.decode(app, UserDb.getUserToken(app)).isEmpty());
        assertEquals(AppRun.PHONE, UserDb.getUserPhone(app));
        // The alias is abb_app_alias_ followed by the MD5 of the phone, the same form that
        // AccessFlows.logIn builds.
        assertNotNull(KeyStoreUtil.getCertificate("abb_app_alias_" + Md5Utils.getMd5Result(AppRun.PHONE)));
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
    }
}
