/*
 * Logs in and changes the phone number through the screen's captcha and SMS-code steps. It then
 * checks that the app returns to login with the session token cleared, and that the new number
 * signs in and becomes the stored phone.
 */
package com.zenrevo.daas.guard.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Changing the phone number (an SMS code to the new number) ends the session; the new number logs in. */
@RunWith(AppTestRunner.class)
public class ChangePhoneTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * Robolectric's application, used as the context for intents and storage reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aChangedPhoneNumberEndsTheSessionAndLogsInAfterwards() {
        AppRun.loggedIn();
        Activity change = AppRun.start(new Intent(app, ChangePhoneActivity.class));
        AppRun.type(change, R.id.etPhone, "13900000011");
        // The image code is fetched from the back end for this device's id, so the captcha request
        // and the typed code must refer to the same device.
        AppRun.type(change, R.id.etPic, AppRun.captcha("https://api.guard-service.example/api-auth/validata/code/" + DeviceUtil.getDeviceId(app)));
        AppRun.tap(change, R.id.textCode);
        // The SMS request is asynchronous; its success toast signals that a code exists to read
        // for the new number.
        AppRun.waitFor("the SMS code", () -> "验证码发送成功".equals(AppRun.toast()));
        AppRun.type(change, R.id.etCode, AppRun.sms("13900000011"));
        AppRun.tap(change, R.id.btnSure);

        ABBTuyaLoginActivity login = AppRun.followTo(ABBTuyaLoginActivity.class);
        assertEquals("更换成功", AppRun.toast());
        // The stored token decodes to empty once the change has ended the session.
        assertTrue(StorageUtil.decode(app, UserDb.getUserToken(app)).isEmpty());
        AppRun.signIn(login, "13900000011", AppRun.PASSWORD);
        assertEquals("13900000011", UserDb.getUserPhone(app));
    }
}
