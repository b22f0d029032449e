/*
 * Sends the main screen's network requests through Retrofit and passes each outcome to the
 * listener the caller supplies. Each request method stores its listener in a field and then
 * enqueues the call with a callback held in another field. That callback reads the stored listener
 * when the response arrives. List results are wrapped in a ListResponse, tagged with the endpoint
 * URL, before being handed on. Certificate renewal and token refresh also persist what comes back:
 * the certificate goes into the keystore, and the encoded tokens go into UserDb.
 */
package com.zenrevo.daas.guard.main;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.RenewCertParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainModel implements MainContract.M {
    /**
     * Holds one listener per request kind. Each field is overwritten by its request method and
     * read only by that request's callback, so overlapping requests of one kind all report to
     * whichever listener was stored last.
     */
    private OnHttptListener allAccessListener;
    private OnHttptListener myCommunityListener;
    private OnHttptListener accessCardListener;
    private OnHttptListener refreshListener;

    /**
     * Takes no listener, and its callback's onFail and disLoading are empty, so the outcome of a
     * renewal never reaches the caller.
     */
    @Override
    public void renewCert(RenewCertParam param) {
        Call<Result<String>> call = new NetHelper().getService(ApiService.class)
                .renewCert(param);
        call.enqueue(renewCertCallback);
    }

    private AbstractResultCallback<String> renewCertCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String s) {
            String userPhone = UserDb.getUserPhone(BaseApplication.getContext());
            // keystore alias is bound to the current user's phone hash
            String alias = "abb_app_alias_" + Md5Utils.getMd5Result(userPhone);
            // A null or empty body skips both the keystore update and NetHelper.clear, leaving the
            // stored certificate as it was.
            if (!TextUtils.isEmpty(s)) {
                KeyStoreUtil.refreshCertificate(alias, s);
                new NetHelper().clear();
            }
        }

        @Override
        public void onFail(String msg) {
        }

        @Override
        public void disLoading() {
        }
    };

    @Override
    public void getAllAccess(String deviceSipNumber, OnHttptListener onHttptListener) {
        // The listener must be stored before enqueue, because the callback looks it up in this
        // field when the response arrives.
        allAccessListener = onHttptListener;
        Call<Result<ArrayList<AllAccessResponse>>> call = new NetHelper().getService(ApiService.class)
                .getAllAccess(deviceSipNumber);
        call.enqueue(allAccessCallback);
    }

    /**
     * Wraps the raw list in a ListResponse, because the listener's onSucc takes a BaseResponse.
     * The request URL set here differs for each of the three list callbacks.
     */
    private AbstractResultCallback<ArrayList<AllAccessResponse>> allAccessCallback = new AbstractResultCallback<ArrayList<AllAccessResponse>>() {
        @Override
        public void onSucc(ArrayList<AllAccessResponse> allAccessResponses) {
            if (allAccessListener != null) {
                ListResponse<AllAccessResponse> response = new ListResponse<>();
                response.setList(allAccessResponses);
                response.setRequestUrl("https://api.daas.example/api-app-portal/v1/ac/user-all-community-ac");
                allAccessListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (allAccessListener != null) {
                allAccessListener.onFail(msg);
            }
        }

        // Left empty, like the community callback, so no dialog dismissal is forwarded for this
        // request.
        @Override
        public void disLoading() {
        }
    };

    @Override
    public void getMyCommunities(OnHttptListener onHttptListener) {
        // Follows the same store-then-enqueue order as getAllAccess, using its own listener field.
        myCommunityListener = onHttptListener;
        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class)
                .getMyCommunities();
        call.enqueue(myCommunityCallback);
    }

    private AbstractResultCallback<ArrayList<MyCommunityResponse>> myCommunityCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {
        @Override
        public void onSucc(ArrayList<MyCommunityResponse> myCommunityResponses) {
            if (myCommunityListener != null) {
                ListResponse<MyCommunityResponse> list = new ListResponse<>();
                list.setList(myCommunityResponses);
                list.setRequestUrl("https://api.daas.example/api-app-portal/v1/ac/access-rooms");
                myCommunityListener.onSucc(list);
            }
        }

        @Override
        public void onFail(String msg) {
            if (myCommunityListener != null) {
                myCommunityListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
        }
    };

    @Override
    public void getMyAccessCard(long communityId, OnHttptListener onHttptListener) {
        // communityId goes unchanged into the service call; only the listener is kept for the
        // callback.
        accessCardListener = onHttptListener;
        Call<Result<ArrayList<MyAccessCardResponse>>> call = new NetHelper().getService(ApiService.class)
                .getMyAccessCard(communityId);
        call.enqueue(accessCardCallback);
    }

    private AbstractResultCallback<ArrayList<MyAccessCardResponse>> accessCardCallback = new AbstractResultCallback<ArrayList<MyAccessCardResponse>>() {
        @Override
        public void onSucc(ArrayList<MyAccessCardResponse> myAccessCardResponses) {
            if (accessCardListener != null) {
                ListResponse<MyAccessCardResponse> listResponse = new ListResponse<>();
                listResponse.setList(myAccessCardResponses);
                listResponse.setRequestUrl("https://api.daas.example/api-app-portal/v1/ac/my-ac-card");
                accessCardListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (accessCardListener != null) {
                accessCardListener.onFail(msg);
            }
        }

        // Only the access-card callback turns disLoading into the listener's dismissDialog.
        @Override
        public void disLoading() {
            if (accessCardListener != null) {
                accessCardListener.dismissDialog();
            }
        }
    };

    @Override
    public void refreshToken(OnHttptListener onHttptListener) {
        // The listener is stored before the token check, so an empty token leaves it stored even
        // though no request is sent.
        refreshListener = onHttptListener;
        String refreshToken = StorageUtil.decode(BaseApplication.getContext(), UserDb.getUserRefreshToken(BaseApplication.getContext()));
        // When the decoded refresh token is null or empty, the method returns without any request,
        // and the listener is never called.
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        }
        // Builds a refresh_token grant with scope app and sends it to the same login endpoint that
        // the service exposes as login.
        String scope = "app";
        String grant_type = "refresh_token";
        LoginParam param = new LoginParam();
        param.setScope(scope);
        param.setGrant_type(grant_type);
        param.setRefresh_token(refreshToken);
        Call<Result<LoginResponse>> loginCall = new NetHelper().getService(ApiService.class)
                .login(param);
        loginCall.enqueue(refreshCallback);
    }

    /**
     * Uses a plain Retrofit Callback instead of AbstractResultCallback, and checks both the HTTP
     * status and the body's code itself.
     */
    private Callback<Result<LoginResponse>> refreshCallback = new Callback<Result<LoginResponse>>() {
        @Override
        public void onResponse(Call<Result<LoginResponse>> call, Response<Result<LoginResponse>> response) {
            // Non-2xx responses take the else branch. A 2xx response with a null body reports
            // nothing to the listener.
            if (response.isSuccessful()) {
                Result<LoginResponse> resultModel = response.body();
                if (resultModel != null) {
                    int code = resultModel.getCode();
                    switch (code) {
                        // In the code 10000 branch, the openid and both tokens are written to
                        // UserDb before the listener runs, so its onSucc already sees the new
                        // values.
                        case 10000:
                            LoginResponse loginResponse = resultModel.getData();
                            UserDb.setOpenId(BaseApplication.getContext(), loginResponse.getOpenid());
                            // The saved token is token_type and access_token joined by one space,
                            // encoded by StorageUtil. For example, type Bearer and token abc are
                            // stored as the encoded form of "Bearer abc".
                            String token = loginResponse.getToken_type() + " " + loginResponse.getAccess_token();
                            UserDb.setUserToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), token));
                            // The refresh token is replaced as well, so the next refreshToken call
                            // decodes the new one.
                            UserDb.setUserRefreshToken(BaseApplication.getContext(), StorageUtil.encode(BaseApplication.getContext(), loginResponse.getRefresh_token()));
                            loginResponse.setRequestUrl("https://api.daas.example/api-auth/oauth/token");
                            refreshListener.onSucc(loginResponse);
                            Toast.makeText(BaseApplication.getContext(), "网络开小差啦，请刷新", Toast.LENGTH_SHORT).show();
                            break;
                        case 401:
                            // refresh token rejected: ask the main screen to log in again
                            RxBus.get().post(MainActivity.class.getSimpleName(), "reLogin");
                            refreshListener.onFail("网络开小差啦，请刷新");
                            break;
                        // Any other body code reports the same fixed message used on every failure
                        // path, so the listener cannot tell the causes apart.
                        default:
                            refreshListener.onFail("网络开小差啦，请刷新");
                            break;
                    }
                }
            } else {
                // An HTTP 401 is handled like body code 401: a reLogin event is posted under
                // MainActivity's simple name before the failure is reported. Every other status
                // only reports the failure.
                if (response.code() == 401) {
                    RxBus.get().post(MainActivity.class.getSimpleName(), "reLogin");
                    refreshListener.onFail("网络开小差啦，请刷新");
                } else {
                    refreshListener.onFail("网络开小差啦，请刷新");
                }
            }
        }

        @Override
        public void onFailure(Call<Result<LoginResponse>> call, Throwable t) {
            // The text built here by exception type is only logged. The listener always receives
            // the same fixed message.
            StringBuilder sb = new StringBuilder();
            if (t instanceof SocketTimeoutException) {
                sb.append("连接超时");
                LogUtil.e(sb.toString());
            } else if (t instanceof ConnectException) {
                sb.append("网络连接异常");
                LogUtil.e(sb.toString());
            } else if (t instanceof RuntimeException) {
                sb.append("连接异常");
                LogUtil.e(sb.toString());
            } else if (t instanceof UnknownHostException) {
                sb.append("连接异常，请检查网络");
                LogUtil.i(sb.toString());
            } else {
                sb.append("连接异常");
                LogUtil.e(sb.toString());
            }
            // NetHelper.clear runs on every transport failure, before the listener is notified.
            new NetHelper().clear();
            LogUtil.e(t.toString());
            refreshListener.onFail("网络开小差啦，请刷新");
        }
    };
}
