package com.zenrevo.daas.guard.abbTuyaLogin;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.ThreadPoolUtils2;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractLoginResultCallback;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.LoginStatusResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.StorageUtil;

/**
 * The back-end calls of the account-centre login: whether the session is still valid, the login
 * with the account centre's authorization code, the user's profile, and the login again with the
 * stored refresh token.
 */
public class ABBTuyaLoginModel implements ABBTuyaLoginContract.M {

    @Override
    public void loginDaas(LoginParam param, final OnHttptListener onHttptListener) {
        new NetHelper().getService(ApiService.class).loginFromAas(param).enqueue(new LoginCallback(onHttptListener));
    }

    @Override
    public void loginStatusDaas(final OnHttptListener onHttptListener) {
        new NetHelper().getService(ApiService.class).loginState().enqueue(new AbstractLoginResultCallback<LoginStatusResponse>() {
            @Override
            public void onSucc(LoginStatusResponse response) {
                response.setRequestUrl("/api-app-portal/v1/auth/login-state");
                onHttptListener.onSucc(response);
            }

            @Override
            public void onFail(String error) {
                onHttptListener.onFail(error);
            }

            @Override
            public void disLoading() {
                onHttptListener.dismissDialog();
            }
        });
    }

    @Override
    public void getUserInfo(SyncInfoParam param, final OnHttptListener onHttptListener) {
        new NetHelper().getService(ApiService.class).getUserInfo(param).enqueue(new AbstractLoginResultCallback<UserInfoResponse>() {
            @Override
            public void onSucc(UserInfoResponse response) {
                response.setRequestUrl("/api-app-portal/v1/user/sync-info");
                onHttptListener.onSucc(response);
            }

            @Override
            public void onFail(String error) {
                onHttptListener.onFail(error);
            }

            @Override
            public void disLoading() {
                onHttptListener.dismissDialog();
            }
        });
    }

    /**
     * The account centre still knows the user: the session is renewed with the stored refresh
     * token and the login goes on as after login-from-aas.
     */
    @Override
    public void login(final OnHttptListener onHttptListener) {
        String refreshToken = StorageUtil.decode(BaseApplication.getContext(), UserDb.getUserRefreshToken(BaseApplication.getContext()));
        if (TextUtils.isEmpty(refreshToken)) {
            onHttptListener.onFail("");
            return;
        }
        LoginParam param = new LoginParam();
        param.setScope("app");
        param.setGrant_type("refresh_token");
        param.setRefresh_token(refreshToken);
        new NetHelper().getService(ApiService.class).login(param).enqueue(new LoginCallback(onHttptListener));
    }

    /**
     * Keeps the session the back end handed out (token, refresh token, open id, the user's AES
     * key), starts the SIP service and its keep-alive as the old login did, and reports it as the
     * login-from-aas result.
     */
    private static class LoginCallback extends AbstractLoginResultCallback<LoginResponse> {
        private final OnHttptListener listener;

        LoginCallback(OnHttptListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSucc(LoginResponse data) {
            if (data == null) {
                listener.onFail("");
                return;
            }
            UserDb.setOpenId(BaseApplication.getContext(), data.getOpenid());
            String token = data.getToken_type() + " " + data.getAccess_token();
            UserDb.setUserToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), token));
            UserDb.setUserRefreshToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), data.getRefresh_token()));
            UserDb.setAesKey(BaseApplication.getContext(), data.getAes256Key());
            MainDb.setServerPublic(BaseApplication.getContext(), data.getServerPublicKey());
            data.setRequestUrl("/api-app-portal/v1/auth/login-from-aas");
            new NetHelper().clear();
            ThreadPoolUtils2.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    SipUtils.MonitoringService(BaseApplication.getContext(), true, true, true);
                }
            });
            listener.onSucc(data);
        }

        @Override
        public void onFail(String error) {
            listener.onFail(error);
        }

        @Override
        public void disLoading() {
            listener.dismissDialog();
        }
    }
}
