package com.zenrevo.daas.guard.abbTuyaLogin;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.user.bean.User;

/**
 * The vendor cloud's side of the account-centre login: the authorization page the login screen
 * loads, and the vendor session for the code that page hands back; also, in that session, marking
 * messages as read.
 */
public class TuyAuthLoginBusiness extends Business {
    private static final String AUTHORIZATION_URI = "tuya.m.user.auth.uri";
    private static final String AUTH_LOGIN = "tuya.m.user.auth.login";
    private static final String READ_BATCH = "tuya.m.msg.read.batch";

    public void getAuthorizationUri(ResultListener<String> listener) {
        ApiParams params = new ApiParams(AUTHORIZATION_URI, "1.0");
        params.setSessionRequire(false);
        asyncRequest(params, String.class, listener);
    }

    public void doTuyaAuthLogin(String code, String state, String lang, String deviceId, ResultListener<User> listener) {
        ApiParams params = new ApiParams(AUTH_LOGIN, "1.0");
        params.putPostData("code", code);
        params.putPostData("state", state);
        params.putPostData("lang", lang);
        params.putPostData("deviceId", deviceId);
        params.setSessionRequire(false);
        asyncRequest(params, User.class, listener);
    }

    /** Marks the messages {@code ids} (comma separated) as read. */
    public void ReadBatch(String ids, ResultListener<String> listener) {
        ApiParams params = new ApiParams(READ_BATCH, "1.0");
        params.putPostData("ids", ids);
        params.setSessionRequire(true);
        asyncRequest(params, String.class, listener);
    }
}
