/*
 * Checks that a KNX gateway's maintenance authorisation can be granted from its settings hub and
 * then revoked, with a real login against the back-end server. setUp logs a user in through the
 * app's own network service and stores the resulting token, encoded, in the user database, so
 * requests the screens make later carry it. signingPopup goes from the hub's technical row, past a
 * notice popup, to the signing popup. The test runs it twice: the first popup's button must read
 * accept and the second must read revoke, so the second opening has to reflect the first signing.
 */
package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.DeviceFlows.texts;
import static org.junit.Assert.assertEquals;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** KNX maintenance authorisation against the back-end stand-in, signed in as 13800000001. */
@RunWith(AppTestRunner.class)
public class KnxSigningTest {
    @ClassRule
    public static final TestRule SERVER = BackendServer.rule();

    @Before
    public void setUp() throws Exception {
        DeviceFlows.startApp();
        // saveCa runs before any network request is made.
        KeyStoreUtil.saveCa();
        LoginParam p = new LoginParam();
        p.setScope("app");
        p.setGrant_type("app_password");
        p.setUsername("13800000001");
        p.setPassword("Test1234");
        // execute() makes the login call synchronously on the test thread, and body() and
        // getData() are used unchecked, so a failed login ends the test with an exception here.
        LoginResponse data = new NetHelper().getService(ApiService.class).login(p).execute().body().getData();
        // The stored value is the token type and the access token joined by one space; a type T
        // and a token X give "T X".
        UserDb.setUserToken(RuntimeEnvironment.getApplication(),
                StorageUtil.encode(RuntimeEnvironment.getApplication(), data.getToken_type() + " " + data.getAccess_token()));
    }

    /** Opens the signing popup of the gateway from its settings, past the support notice. */
    private static PopupWindow signingPopup(DeviceSettingActivity hub) {
        RecyclerView rows = hub.findViewById(R.id.myRecy);
        // The technical row is found by its label.
        DeviceFlows.tapRow(rows, texts(rows, R.id.tvName).indexOf(hub.getString(R.string.device_technical)), 0);
        // tv_right leaves the notice and moves on to the signing step.
        DeviceFlows.popup().getContentView().findViewById(R.id.tv_right).performClick();
        // A one-slot array lets the lambda keep the last popup it saw, because a lambda can only
        // capture effectively final locals.
        PopupWindow[] signing = new PopupWindow[1];
        // The wait ends only once a KNXSignMessagePop is both latest and showing, because another
        // popup can still be the latest right after the click.
        DeviceFlows.waitFor(() -> (signing[0] = DeviceFlows.popup()) instanceof com.zenrevo.daas.guard.dialog.KNXSignMessagePop
                && signing[0].isShowing());
        return signing[0];
    }

    /** A KNX gateway is signed over to its maintenance company, then the signing is revoked. */
    @Test
    public void signAndRevokeMaintenance() {
        DeviceBean gateway = DeviceFlows.device("KNX gateway", "tvnqrkpbeyf9want", "wg2", null);
        DeviceSettingActivity hub = DeviceSettingsTest.settings(gateway);

        PopupWindow sign = signingPopup(hub);
        assertEquals(hub.getString(R.string.knx_sign_accept), ((TextView) sign.getContentView().findViewById(R.id.tvRight)).getText().toString());
        sign.getContentView().findViewById(R.id.tvRight).performClick();
        // The toast is polled for rather than read once, because the signing answer arrives later.
        DeviceFlows.waitFor(() -> hub.getString(R.string.knx_accept_sign).equals(ShadowToast.getTextOfLatestToast()));

        PopupWindow revoke = signingPopup(hub);
        assertEquals(hub.getString(R.string.knx_sign_revoke), ((TextView) revoke.getContentView().findViewById(R.id.tvRight)).getText().toString());
        revoke.getContentView().findViewById(R.id.tvRight).performClick();
        DeviceFlows.waitFor(() -> hub.getString(R.string.knx_revoke_sign).equals(ShadowToast.getTextOfLatestToast()));
    }
}
