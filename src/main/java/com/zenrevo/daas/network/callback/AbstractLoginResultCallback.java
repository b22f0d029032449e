/*
 * Turns a Retrofit reply carrying a Result<T> into the subclass hooks onSucc, onFail and
 * disLoading. onResponse checks the HTTP status, then compares the body's code with
 * MessageID.S_SUCC, and every other outcome ends in onFail. Transport errors pass through
 * onFailure, which picks a message by exception type. Unlike the sibling callbacks, nothing here
 * posts a token refresh or skips portal paths, so each failure reaches onFail.
 */
package com.zenrevo.daas.network.callback;

import android.text.TextUtils;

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
public abstract class AbstractLoginResultCallback<T> implements Callback<Result<T>> {

    public AbstractLoginResultCallback() {}


    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        // A null reply still reports failure, with an empty message, before hiding loading.
        if (response==null){
            onFail("");
            disLoading();
            return;
        }
        disLoading();
        if (response.isSuccessful()) {
            Result<T> resultModel = response.body();
            if (resultModel!=null){
                final int code = resultModel.getCode();
                if (code == MessageID.S_SUCC) {
                    onSucc(resultModel.getData());
                } else  {
                    LogUtil.e("code==",code+"");
                    String msg;
                    // A server error with no message falls back to the generic text, so onFail
                    // never gets an empty string on this branch.
                    if (TextUtils.isEmpty(resultModel.getMessage())) {
                        msg = "连接异常";
                    } else {
                        msg = resultModel.getMessage();
                    }
                    // Both overloads run: a subclass that needs only the text uses the abstract
                    // one, and one that needs the code overrides the two-argument one.
                    onFail(msg);
                    onFail(code, msg);
                }
            } else {

                // A 2xx reply with no body reports an empty message.
                onFail("");
            }

        } else {
            //请求失败
            // Any RuntimeException makes onFailure show "连接异常". It also calls disLoading, so a
            // non-2xx reply hides loading three times.
            onFailure(call,new RuntimeException("响应失败，详情：" + response.raw().toString()));
        }
        disLoading();
    }

    public abstract void onSucc(T t);

    public abstract void onFail(String error);

    protected void onFail(int errCode , String error){}

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时");
            LogUtil.e("连接超时");
        } else if (t instanceof ConnectException) {
            onFail("网络连接异常");
            LogUtil.e("网络连接异常");
        } else if (t instanceof RuntimeException) {
            // The checks run in order. SocketTimeoutException, ConnectException and
            // UnknownHostException are not RuntimeExceptions, so this branch takes only unchecked
            // errors, such as the one built in onResponse.
            onFail("连接异常");
            LogUtil.e("连接异常");
        }else if (t instanceof UnknownHostException) {
            onFail("连接异常，请检查网络");
            LogUtil.i("连接异常，请检查网络");
        }else {
            onFail("连接异常");
            LogUtil.e(t.toString());
        }
        LogUtil.e(t.toString());
        disLoading();
    }


    public abstract void disLoading();

}
