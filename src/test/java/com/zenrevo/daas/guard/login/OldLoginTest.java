/*
 * Drives the older login screens through their whole flow against the backend rule shared by the
 * class. Each test opens one screen with an explicit intent, types into fields by view id, taps
 * buttons, then waits for a toast or a view state before following the activity the screen
 * started. Afterwards it checks the stored token and phone. askSmsCode is the shared sequence for
 * every screen that needs a phone, a captcha and an SMS code. The agreement test clicks a link
 * span rather than a view.
 */
package com.zenrevo.daas.guard.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The older SMS-code and password login, the password reset, and the agreements they
 * link to; from the start, past the consent, to the login screens.
 */
@RunWith(AppTestRunner.class)
public class OldLoginTest {
    /**
     * As a class rule, one backend runs around all tests of the class rather than one per test.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * The application context is used for UserDb, StorageUtil and every intent in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void toTheLogin() {
        // Runs before every test, so each starts from the same first-run state whatever order
        // JUnit picks.
        AppRun.firstRunToLogin();
    }

    /**
     * The stored token is encoded, so it is decoded here. The tests read an empty result as logged
     * out.
     */
    private String token() {
        return StorageUtil.decode(app, UserDb.getUserToken(app));
    }

    /**
     * Apart from followTo, this is the only way a test reaches a screen.
     */
    private Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(app, screen));
    }

    private String captcha() {
        // The captcha address ends with this device's id, so the answer fetched belongs to the
        // device the screen sends.
        return AppRun.captcha("https://api.guard-service.example/api-auth/validata/code/" + DeviceUtil.getDeviceId(app));
    }

    /** Types the phone and the captcha, taps "get code" and types the code that the SMS brings. */
    private void askSmsCode(Activity screen, String phone) {
        AppRun.type(screen, R.id.etPhone, phone);
        AppRun.type(screen, R.id.etPic, captcha());
        AppRun.tap(screen, R.id.textCode);
        // Waits for the toast the screen shows once the send succeeds; the code is only read after
        // that.
        AppRun.waitFor("the SMS code", () -> "验证码发送成功".equals(AppRun.toast()));
        // The code field must still be empty here, so the code typed next can only come from the
        // SMS and not from a prefilled value.
        assertEquals(0, ((TextView) screen.findViewById(R.id.etCode)).length());
        // Reads the SMS delivered to that same phone number.
        AppRun.type(screen, R.id.etCode, AppRun.sms(phone));
    }

    @Test
    public void smsCodeLoginRegistersANewNumberAndOpensTheMainScreen() {
        Activity screen = open(CodeLoginActivity.class);
        // Uses a number other than AppRun.PHONE, so this login has to register it.
        askSmsCode(screen, "13800000123");
        // Tapped before the login button, so the agreement state is set when the login is sent.
        AppRun.tap(screen, R.id.imgAgreement);
        AppRun.tap(screen, R.id.btnLogin);

        AppRun.followTo(MainActivity.class);
        assertFalse(token().isEmpty());
        assertEquals("13800000123", UserDb.getUserPhone(app));
    }

    @Test
    public void aCodeSentAgainDuringTheCountdownKeepsItRunning() {
        CodeLoginActivity screen = (CodeLoginActivity) open(CodeLoginActivity.class);
        askSmsCode(screen, AppRun.PHONE);
        // Feeds a second send-success response straight into the screen during the countdown. The
        // countdown must keep running and the button must stay disabled.
        screen.onSucc(new BaseResponse("https://api.service.example/api-auth/sms/send"));

        TextView textCode = screen.findViewById(R.id.textCode);
        // The running countdown shows its label ending in the seconds suffix.
        AppRun.waitFor("the countdown", () -> textCode.getText().toString().endsWith("s后可重新获取"));
        assertFalse(textCode.isEnabled());
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndAWrongPasswordSaysSo() {
        Activity screen = open(PwdLoginActivity.class);
        AppRun.type(screen, R.id.etAccount, AppRun.PHONE);
        AppRun.type(screen, R.id.etPwd, "Wrong1234");
        AppRun.tap(screen, R.id.btnLogin);
        // The login button turns enabled again when the failed request ends, and only then is the
        // toast read.
        AppRun.waitFor("the failure", () -> screen.findViewById(R.id.btnLogin).isEnabled());
        assertEquals("用户名或密码错误", AppRun.toast());
        // A failed login must store no token.
        assertTrue(token().isEmpty());

        // Retries on the same screen, so the earlier failure must leave it usable.
        AppRun.type(screen, R.id.etPwd, AppRun.PASSWORD);
        AppRun.tap(screen, R.id.btnLogin);
        AppRun.followTo(MainActivity.class);
        assertFalse(token().isEmpty());
    }

    @Test
    public void aResetPasswordLogsInWithTheNewOne() {
        Activity screen = open(ForgetPwdActivity.class);
        askSmsCode(screen, "13800000002");
        AppRun.type(screen, R.id.etNewPassword, "Garden2024");
        AppRun.tap(screen, R.id.btnLogin);

        AppRun.followTo(MainActivity.class);
        assertEquals("密码修改成功", AppRun.toast());
        assertFalse(token().isEmpty());
        assertEquals("13800000002", UserDb.getUserPhone(app));
    }

    @Test
    public void theServiceAgreementLinkShowsTheAgreementPage() {
        Activity screen = open(CodeLoginActivity.class);
        TextView agreement = screen.findViewById(R.id.textAgreement);
        // The link is a ClickableSpan inside the agreement text, not a view, so it is found among
        // the spans and its first span is clicked directly.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);

        WebActivity page = AppRun.followTo(WebActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The shadow of the WebView records the last URL it was asked to load.
        assertEquals("https://static.service.example/agreements/Service-Agreement.html", shadowOf(web).getLastLoadedUrl());
        // A hidden no-data layout shows the page counted as loaded.
        assertEquals(View.GONE, page.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals("软件许可及服务协议", ((TextView) page.findViewById(R.id.textTitle)).getText().toString());
        // The agreement page must open no further screen.
        assertNull(AppRun.nextStarted());
    }
}
