/*
 * Carries out the login, SMS-send and password-reset network calls for the login screens. Each
 * method stores the caller's listener in a field and then enqueues a Retrofit call that uses one
 * callback object shared by every call of that kind. Because of this, a second call made before
 * the first one answers replaces the listener for both answers. On success, each callback tags its
 * response with a request URL, which ForgetPwdActivity.onSucc uses to tell the replies apart. A
 * successful login also stores the tokens, keys and certificate before the listener is told.
 */
package com.zenrevo.daas.guard.login;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.ThreadPoolUtils2;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractLoginResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.response.CodeResponse;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;

import retrofit2.Call;

public class LoginModel implements LoginContract.M {

    /**
     * These fields are set in login, smsSend and changePwd respectively and are read when the
     * response arrives; ondestroy leaves them unchanged.
     */
    private OnHttptListener loginListener;
    private OnHttptListener smsSendListener;
    private OnHttptListener changePwdListener;

    private AbstractLoginResultCallback loginCallback = new AbstractLoginResultCallback<LoginResponse>() {
        @Override
        public void onSucc(LoginResponse data) {
            // A null body reaches neither the storage code nor loginListener.onSucc.
            if (data != null) {
                UserDb.setOpenId(BaseApplication.getContext(), data.getOpenid());
                // Stored as "<token_type> <access_token>"; for example, a type "T" and token "abc"
                // become "T abc". It is passed through StorageUtil.encode before it is written.
                String token = data.getToken_type() + " " + data.getAccess_token();
                //token加密存储
                UserDb.setUserToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), token));
                UserDb.setUserRefreshToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), data.getRefresh_token()));
                UserDb.setAesKey(BaseApplication.getContext(), data.getAes256Key());
                MainDb.setServerPublic(BaseApplication.getContext(), data.getServerPublicKey());
                // The alias uses the phone number already saved in UserDb, not the username in the
                // login request, so it depends on that value having been stored earlier.
                String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
                // The keystore certificate is refreshed only when one was returned, while the
                // saveString call below runs in either case.
                if (!TextUtils.isEmpty(data.getCertificate()))
                    KeyStoreUtil.refreshCertificate(alias, data.getCertificate());
                SdCardUtil.saveString("cer.pem", data.getCertificate());
                // Tags the response so ForgetPwdActivity.onSucc routes it to the branch that opens
                // MainActivity.
                data.setRequestUrl("https://api.service.example/api-auth/oauth/token");

                // NetHelper.clear is called after a successful login and also after a failed one.
                new NetHelper().clear();
                // Service activation runs on the shared thread pool so that this callback does not
                // wait for it.
                ThreadPoolUtils2.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        //登录成功后，激活服务
                        SipUtils.MonitoringService(BaseApplication.getContext(), true, true, true);
                    }
                });
                if (loginListener != null) loginListener.onSucc(data);
            }
        }

        @Override
        public void onFail(String message) {
            if (loginListener != null) loginListener.onFail(message);
            new NetHelper().clear();
        }

        @Override
        public void disLoading() {
            if (loginListener != null) loginListener.dismissDialog();
        }
    };

    private AbstractLoginResultCallback<String> smsSendCallback = new AbstractLoginResultCallback<String>() {
        @Override
        public void onSucc(String data) {
            if (smsSendListener != null) {
                // The returned string is wrapped in a CodeResponse carrying the SMS-send URL that
                // the view checks.
                CodeResponse response = new CodeResponse();
                response.setCode(data);
                response.setRequestUrl("https://api.service.example/api-auth/sms/send");
                smsSendListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String message) {
            if (smsSendListener != null) smsSendListener.onFail(message);
        }

        @Override
        public void disLoading() {
            if (smsSendListener != null) smsSendListener.dismissDialog();
        }
    };

    private AbstractLoginResultCallback<String> changePwdCallback = new AbstractLoginResultCallback<String>() {
        @Override
        public void onSucc(String data) {
            // The returned data is discarded; only a BaseResponse carrying the reset-password URL
            // is passed on.
            if (changePwdListener != null)
                changePwdListener.onSucc(new BaseResponse("https://api.service.example/api-auth/oauth/app-user/reset-password"));
        }

        @Override
        public void onFail(String message) {
            if (changePwdListener != null) changePwdListener.onFail(message);
        }

        @Override
        public void disLoading() {
            if (changePwdListener != null) changePwdListener.dismissDialog();
        }
    };

    @Override
    public void login(LoginParam loginParam, OnHttptListener listener) {
        // The listener is stored before the call is enqueued, so the callback sees it when the
        // response arrives.
        loginListener = listener;
        Call<Result<LoginResponse>> login = new NetHelper().getService(ApiService.class).login(loginParam);
        login.enqueue(loginCallback);
    }

    @Override
    public void smsSend(String device_uuid, String validCode, SendSmsParam sendSmsParam, OnHttptListener listener) {
        smsSendListener = listener;
        Call<Result<String>> smsSend = new NetHelper().getService(ApiService.class).smsSend(device_uuid, validCode, sendSmsParam);
        smsSend.enqueue(smsSendCallback);
    }

    @Override
    public void changePwd(ChangePwdParam changePwdParam, OnHttptListener listener) {
        changePwdListener = listener;
        Call<Result<String>> resetPassword = new NetHelper().getService(ApiService.class).resetPassword(changePwdParam);
        resetPassword.enqueue(changePwdCallback);
    }

    @Override
    public void ondestroy() {

    }
}
