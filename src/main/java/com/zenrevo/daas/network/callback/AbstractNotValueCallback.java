/*
 * Handles Retrofit replies whose ResultInfo body has only a code and a message. onResponse hides
 * loading and drops replies to portal paths made while no user token is stored. It then sorts the
 * outcome: success calls onSucc, and an expired login or HTTP 401 posts "refreshToken" to the
 * "MainActivity" tag on RxBus. A certificate code posts "cernofind", and other codes reach onFail.
 * Transport errors go through onFailure, which maps the exception type to a message.
 */
package com.zenrevo.daas.network.callback;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.network.contants.MessageID;
import com.zenrevo.daas.network.model.ResultInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc  是网络返回结果回调的基础类
 */
public abstract class AbstractNotValueCallback implements Callback<ResultInfo> {

    public AbstractNotValueCallback() {
    }


    @Override
    public void onResponse(Call<ResultInfo> call, Response<ResultInfo> response) {
        // Loading is hidden first so the early return below still clears it.
        disLoading();
        // For a portal request while the stored token is empty, the reply is dropped and neither
        // onSucc nor onFail runs.
        if ((call.request() != null && call.request().url() != null) && (call.request().url().toString().contains("/api-app-portal/v1"))


                && TextUtils.isEmpty(UserDb.getUserToken(BaseApplication.getContext()))) {
            return;
        }
        if (response.isSuccessful()) {
            ResultInfo resultModel = response.body();
            // A 2xx reply with a null body calls no hook besides disLoading.
            if (resultModel != null) {

                final int code = resultModel.getCode();
                // Only 10000 counts as success. The 401 and -20000 branches post bus events and
                // call no hook, so the caller sees only disLoading.
                if (code == MessageID.S_SUCC) {
                    onSucc();
                } else if (code == MessageID.LOGIN_OVERTIME) {
                    //刷新token
                    RxBus.get().post("MainActivity", "refreshToken");

                } else if (code == MessageID.CER_NOFIND) {
                    RxBus.get().post("MainActivity", "cernofind");

                } else {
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
                RxBus.get().post("MainActivity", "refreshToken");
            } else {

                // Other non-2xx statuses reach onFailure as a RuntimeException, so the user sees
                // the generic text.
                onFailure(call,new RuntimeException("相应失败，详情：" + response.raw().toString()));
            }
        }
        disLoading();
    }

    public abstract void onSucc();

    public abstract void onFail(String error);


    /**
     * Does nothing by default; override to receive the server code together with the message.
     */
    protected void onFail(int errCode, String error) {
    }

    @Override
    public void onFailure(Call<ResultInfo> call, Throwable t) {
        //请求失败
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时");
            LogUtil.i("连接超时");
        } else if (t instanceof ConnectException) {
            onFail("网络连接异常");
            LogUtil.i("网络连接异常");
        } else if (t instanceof RuntimeException) {
            onFail("连接异常");
            LogUtil.i("连接异常");
        } else if (t instanceof UnknownHostException) {
            onFail("连接异常，请检查网络");
            LogUtil.i("连接异常，请检查网络");
        } else {
            onFail("连接异常");
            LogUtil.i("连接异常");
        }
        disLoading();
    }


    public abstract void disLoading();

}
