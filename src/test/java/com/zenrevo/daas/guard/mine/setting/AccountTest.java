/*
 * Drives three account flows through the app's own screens against a back end that all tests in
 * the class share. The flows are cancelling the account from the settings, changing the password
 * with an SMS code, and saving a new nickname. Each flow logs in through AppRun, taps views by id
 * and follows the activity that gets started. It then checks the toast, the stored token and, for
 * cancellation, the key store entry derived from the phone number. The settings and askSmsCode
 * helpers hold the shared navigation, so each test only names its account and its final checks.
 */
package com.zenrevo.daas.guard.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.mine.personal.PersonalActivity;
import com.zenrevo.daas.guard.mine.personal.PersonalCenterActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.backend.BackendServer;

/**
 * From the settings and personal screens: cancelling the account, changing the password, editing
 * the profile; each on its own seeded account (changing the phone number in ChangePhoneTest, on a
 * back end of its own).
 */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * Started once for the whole class, so an account a test cancels or changes stays that way for
     * any later test in the class that uses it.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the stored token through UserDb and decodes it with StorageUtil; the tests expect it
     * to be empty once the session has ended.
     */
    private String token() {
        return StorageUtil.decode(app, UserDb.getUserToken(app));
    }

    /** The settings the mine tab's gear opens, logged in with {@code phone}. */
    private static Activity settings(String phone) {
        // Logs in with the given phone and the shared test password, opens the mine tab, taps its
        // gear and expects SettingActivity to be the screen that opens.
        return MineTab.tap(MineTab.open(AppRun.loggedIn(phone, AppRun.PASSWORD)), R.id.imgSetting, SettingActivity.class);
    }

    /** Types the captcha the screen shows, taps "get code" and types the code that the SMS brings. */
    private void askSmsCode(Activity screen, String phone) {
        // The captcha address ends in this device's id, so the code typed is the one the back end
        // issued for this device.
        AppRun.type(screen, R.id.etPic, AppRun.captcha("https://api.guard-service.example/api-auth/validata/code/" + DeviceUtil.getDeviceId(app)));
        AppRun.tap(screen, R.id.textCode);
        // Waits for the send-success toast before typing, because the SMS code only exists once
        // the back end has sent it.
        AppRun.waitFor("the SMS code", () -> "验证码发送成功".equals(AppRun.toast()));
        AppRun.type(screen, R.id.etCode, AppRun.sms(phone));
    }

    @Test
    public void cancellingTheAccountDeletesItAndItsKey() {
        Activity settings = settings("13800000002");
        // The key store alias is a fixed prefix plus the MD5 of the phone number; cancelling must
        // remove both the certificate and the alias itself.
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result("13800000002");
        AppRun.tap(settings, R.id.layoutCancel);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Idles the main looper by eleven seconds so that timed work the agreement dialog posts
        // has run before its agree view is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        agreement.findViewById(R.id.textAgree).performClick();

        AppRun.followTo(ABBTuyaLoginActivity.class);
        assertEquals("注销成功", AppRun.toast());
        // A cancelled account leaves no stored token behind, as well as landing on the login
        // screen with the success toast.
        assertTrue(token().isEmpty());
        assertNull(KeyStoreUtil.getCertificate(alias));
        assertFalse(KeyStoreUtil.containsAlias(alias));
    }

    @Test
    public void aChangedPasswordEndsTheSession() {
        Activity settings = settings("13800000003");
        AppRun.tap(settings, R.id.layoutChangePwd);
        Activity change = AppRun.followTo(ChangePwdActivity.class);
        askSmsCode(change, "13800000003");
        // a second code sent while the countdown runs
        ((ChangePwdActivity) change).onSucc(new BaseResponse("https://api.service.example/api-auth/sms/send"));
        AppRun.type(change, R.id.etPwd, "Balcony2024");
        AppRun.tap(change, R.id.btnSure);

        // The password change ends the session: the app returns to the login screen, shows its
        // success toast and leaves an empty token.
        AppRun.followTo(ABBTuyaLoginActivity.class);
        assertEquals("密码修改成功", AppRun.toast());
        assertTrue(token().isEmpty());
    }

    @Test
    public void anEditedNicknameIsSavedAndTheAccountPagesOpen() throws Exception {
        // The tab is opened first so that it is still at hand after the personal screen finishes,
        // for the personal center check.
        Mine2Fragment tab = MineTab.open();
        // as the old mine page, which nothing hosts any more, opens it, with the profile of the last sync
        Activity personal = AppRun.start(new Intent(app, PersonalActivity.class)
                .putExtra("nickname", "住户").putExtra("phone", AppRun.PHONE).putExtra("headPic", ""));
        AppRun.type(personal, R.id.etNickname, "园丁");
        AppRun.tap(personal, R.id.btnSave);
        // The screen finishing is the sign that the save request has completed.
        AppRun.waitFor("the profile saved", personal::isFinishing);
        assertEquals("保存成功", AppRun.toast());
        // Reads the profile back from the back end with platform type 1, proving the nickname was
        // stored on the server and not only shown on screen.
        SyncInfoParam sync = new SyncInfoParam();
        sync.setPlatformType(1);
        assertEquals("园丁", new NetHelper().getService(ApiService.class).getUserInfo(sync).execute().body().getData().getNickName());

        Activity center = MineTab.tap(tab, R.id.rlHead, PersonalCenterActivity.class);
        AppRun.tap(center, R.id.tvPersonal);
        WebActivity page = AppRun.followTo(WebActivity.class);
        // Only the page's address up to the lang parameter is checked, so any language value
        // passes.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("https://account.app.example/app/#/user-app-center/user-info?lang="));
    }
}
