/*
 * Turns a Retrofit reply carrying a Result<T> into onSucc with the typed data, onFail or an RxBus
 * event. onResponse hides loading and ignores portal-path replies while no user token is stored.
 * It then routes code 10000 to onSucc, code 401 or HTTP 401 to a "refreshToken" post for the
 * "MainActivity" tag, and -20000 to "cernofind". Every other code or status ends in onFail.
 * onFailure turns each transport exception into a user message and hides loading again.
 */
package com.zenrevo.daas.network.callback;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.network.contants.MessageID;
import com.zenrevo.daas.network.model.Result;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc  是网络返回结果回调的基础类
 */
public abstract class AbstractResultCallback<T> implements Callback<Result<T>> {

    public AbstractResultCallback() {
    }


    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        // A null reply only hides loading, and no failure hook runs.
        if (response == null) {
            disLoading();
            return;
        } else {
            disLoading();
        }
        // Portal requests made without a stored token are dropped silently, with no hook called.
        if ((call.request() != null && call.request().url() != null) && (call.request().url().toString().contains("/api-app-portal/v1"))

                && TextUtils.isEmpty(UserDb.getUserToken(BaseApplication.getContext()))) {
            return;
        }

        if (response.isSuccessful()) {
            Result<T> resultModel = response.body();
            if (resultModel != null) {

                final int code = resultModel.getCode();
                // An expired-login or certificate code hands control to the bus listener instead
                // of onFail.
                if (code == MessageID.S_SUCC) {
                    onSucc(resultModel.getData());
                } else if (code == MessageID.LOGIN_OVERTIME) {
                    //刷新token
                    RxBus.get().post("MainActivity", "refreshToken");

                } else if(code == MessageID.CER_NOFIND) {
                    RxBus.get().post("MainActivity", "cernofind");

                }else{
                    // Only unexpected codes are logged, before the message falls back to the
                    // generic text when empty.
                    LogUtil.e("code==",code+"");
                    String msg;
                    if (TextUtils.isEmpty(resultModel.getMessage())) {
                        msg = "连接异常";
                    } else {
                        msg = resultModel.getMessage();
                    }
                    onFail(msg);
                    onFail(code, msg);
                }
            }
        } else {
            //请求失败
            if (response.code()==401){
                // HTTP 401 asks for a token refresh rather than reporting failure.
                RxBus.get().post("MainActivity", "refreshToken");
            } else {

                // Other statuses become a RuntimeException, which onFailure reports with the
                // generic text.
                onFailure(call,new RuntimeException("相应失败，详情：" + response.raw().toString()));
            }
        }
        disLoading();
    }

    public abstract void onSucc(T t);

    public abstract void onFail(String error);


    protected void onFail(int errCode, String error) {
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        //请求失败
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时");
            LogUtil.e("连接超时");
        } else if (t instanceof ConnectException) {
            onFail("网络连接异常");
            LogUtil.e("网络连接异常");
        } else if (t instanceof RuntimeException) {
            // Timeout, connect and unknown-host errors are checked types, so only unchecked errors
            // land here.
            onFail("连接异常");
            LogUtil.e("连接异常");
        } else if (t instanceof UnknownHostException) {
            onFail("连接异常，请检查网络");
            LogUtil.i("连接异常，请检查网络");
        } else {
            onFail("连接异常");
            LogUtil.e("连接异常");
        }
        LogUtil.e(t.toString());
        disLoading();
    }


    public abstract void disLoading();

}
