/*
 * Refreshes the user's session at start-up. The stored refresh token is decoded and, if present
 * and the device is online, sent as a refresh_token grant with scope app through an asynchronous
 * Retrofit call. loginCallback handles the reply: on business code 10000 it stores the openid and
 * both new tokens in encoded form, starts monitoring on a background executor and reports success.
 * Every other outcome goes through onFailure, which turns the exception type into a short message
 * for onFail. The listener field is shared state, so login must set it before the call is
 * enqueued.
 */
package com.zenrevo.daas.guard.splash;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.ThreadPoolUtils2;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.SSLUtils;
import com.zenrevo.daas.security.utils.StorageUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashModel implements SplashContract.M {


    /**
     * Overwritten by each login call, so a reply that is still pending reports to the newest
     * listener.
     */
    private OnHttptListener loginListener;

    @Override
    public void login(OnHttptListener onHttptListener) {

        loginListener = onHttptListener;
        String refresh_tokenString = UserDb.getUserRefreshToken(BaseApplication.getContext());
        // The token is stored encoded, so it is decoded before the emptiness check.
        refresh_tokenString = StorageUtil.decode(BaseApplication.getContext(), refresh_tokenString);
        if (!TextUtils.isEmpty(refresh_tokenString)) {
            if (NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
                SSLUtils.setNeedCert(false);
                String scope = "app";
                String grant_type = "refresh_token";
                LoginParam loginParam = new LoginParam();
                loginParam.setScope(scope);
                loginParam.setGrant_type(grant_type);
                loginParam.setRefresh_token(refresh_tokenString);
                ApiService apiService;
                Call<Result<LoginResponse>> loginCall;
                // A new NetHelper builds the service for every login.
                apiService = new NetHelper().getService(ApiService.class);
                loginCall = apiService.login(loginParam);
                // This returns at once; the outcome arrives later in loginCallback.
                loginCall.enqueue(loginCallback);
            }else{
                //网络不可用
                loginListener.onFail("网络有问题");
            }
        } else {
            // The activity treats this empty message as a non-network failure and clears user
            // data.
            loginListener.onFail("");
        }
    }
    @Override
    public void ondestroy() {

    }

    private Callback<Result<LoginResponse>> loginCallback = new Callback<Result<LoginResponse>>() {
        @Override
        public void onResponse(Call<Result<LoginResponse>> call, Response<Result<LoginResponse>> response) {
            // A null response only dismisses the dialog; neither onSucc nor onFail is called.
            if (response == null) {
                if (loginListener != null) {
                    loginListener.dismissDialog();
                }
                return;
            }
            if (loginListener != null) {
                loginListener.dismissDialog();
            }
            // isSuccessful covers HTTP 2xx only; the business code in the body then decides the
            // outcome.
            if (response.isSuccessful()) {
                Result<LoginResponse> resultModel = response.body();
                // With a null body, no success or failure is reported; only the closing
                // dismissDialog runs.
                if (resultModel != null) {
                    int code = resultModel.getCode();
                    switch (code) {
                        case 401:
                            Toast.makeText(BaseApplication.getContext(), "登录超时或异地登录，请重新登录！", Toast.LENGTH_SHORT).show();
                            // A plain Exception is not one of the types onFailure checks, so the
                            // listener gets "连接异常".
                            onFailure(call, new Exception("登录超时或异地登录，请重新登录！"));
                            break;
                        //登录成功
                        case 10000:
                            LoginResponse loginResponse = resultModel.getData();
                            //保存openid
                            UserDb.setOpenId(BaseApplication.getContext(), loginResponse.getOpenid());
                            //保存用来刷新的token
                            String tokenString = loginResponse.getToken_type() + " " + loginResponse.getAccess_token();
                            UserDb.setUserToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), tokenString));
                            UserDb.setUserRefreshToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), loginResponse.getRefresh_token()));
                            //启动maintain
                            loginResponse.setRequestUrl("https://api.service.example/api-auth/oauth/token");
                            // Runs on the shared executor so the callback thread is not held up by
                            // the monitoring start.
                            ThreadPoolUtils2.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    SipUtils.MonitoringService(BaseApplication.getContext(), true, true, true);
                                }
                            });
                            if (loginListener != null) {
                                loginListener.onSucc(loginResponse);
                            }
                            // Runs after onSucc has been delivered.
                            new NetHelper().clear();
                            break;
                        //其他
                        default:
                            LogUtil.e("code==", code + "");
                            // An empty server message falls back to "连接异常". Either way it travels
                            // inside a plain Exception, so the listener sees "连接异常" and the server
                            // text appears only in the log of t.
                            String message = "";
                            if (TextUtils.isEmpty(resultModel.getMessage())) {
                                message = "连接异常";
                            } else {
                                message = resultModel.getMessage();
                            }
                            onFailure(call, new Exception(message));
                            break;
                    }
                }
                //登录失败
            } else {
                int responseCode = response.code();
                if (responseCode == 401) {
                    Toast.makeText(BaseApplication.getContext(), "登录超时或异地登录，请重新登录！", Toast.LENGTH_SHORT).show();
                    onFailure(call, new Exception("登录超时或异地登录，请重新登录！"));
                } else {
                    // A RuntimeException maps to "连接异常"; the raw response text goes only to the
                    // log.
                    onFailure(call, new RuntimeException("相应失败，详情：" + response.raw().toString()));
                }
            }

            // Runs after every branch, so one response can dismiss twice, because onFailure
            // dismisses too.
            if (loginListener != null) {
                loginListener.dismissDialog();
            }

        }

        @Override
        public void onFailure(Call<Result<LoginResponse>> call, Throwable t) {
            StringBuilder e = new StringBuilder();
            if (t instanceof SocketTimeoutException) {
                e.append("连接超时");
                LogUtil.e(e.toString());
            } else if (t instanceof ConnectException) {
                e.append("网络连接异常");
                LogUtil.e(e.toString());
            } else if (t instanceof RuntimeException) {
                e.append("连接异常");
                LogUtil.e(e.toString());
            } else if (t instanceof UnknownHostException) {
                e.append("连接异常，请检查网络");
                LogUtil.i(e.toString());
            } else {
                e.append("连接异常");
                LogUtil.e(e.toString());
            }
            // onFail is delivered before dismissDialog.
            if (loginListener != null) {
                loginListener.onFail(e.toString());
            }

            LogUtil.e(t.toString());
            if (loginListener != null) {
                loginListener.dismissDialog();
            }
        }
    };

}
