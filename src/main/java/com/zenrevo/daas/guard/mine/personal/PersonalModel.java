/*
 * Sends the three personal-profile requests (profile edit, SMS code and phone change) through the
 * Retrofit ApiService and turns each asynchronous result into a call on the OnHttptListener passed
 * in. Each public method saves its listener in its own field, builds a Call through a fresh
 * NetHelper and enqueues it with one of three callbacks held in fields. Those callbacks read the
 * listener field when the reply arrives and do nothing when it is null. They tag each success
 * response with the request's endpoint address so that receivers can tell which request finished.
 */
package com.zenrevo.daas.guard.mine.personal;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ChangePhoneParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.response.CodeResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonalModel implements PersonalContract.M {

    /**
     * These fields are read by the callbacks when the response arrives, not when the call is made.
     * Calling the same method again before the first reply therefore replaces the listener, and
     * both replies go to the newer one.
     */
    private OnHttptListener modifyListener;
    private OnHttptListener smsSendListener;
    private OnHttptListener changePhoneListener;
    /**
     * The edit reply carries no data, so success sends a plain BaseResponse whose request URL is
     * the profile-modify endpoint; callers compare that URL to route the result.
     */
    private AbstractNotValueCallback modifyCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (modifyListener != null) {
                modifyListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/user/modify"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (modifyListener != null) {
                modifyListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (modifyListener != null) {
                modifyListener.dismissDialog();
            }
        }
    };

    /**
     * The SMS endpoint returns a string, which is stored as the code of a CodeResponse. That
     * response is tagged with the SMS-send endpoint so a listener can read the code after matching
     * the URL.
     */
    private AbstractResultCallback<String> smsSendCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String s) {
            if (smsSendListener != null) {
                CodeResponse codeResponse = new CodeResponse();
                codeResponse.setCode(s);
                codeResponse.setRequestUrl("https://api.portal.example/api-auth/sms/send");
                smsSendListener.onSucc(codeResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (smsSendListener != null) {
                smsSendListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (smsSendListener != null) {
                smsSendListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback changePhoneCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (changePhoneListener != null) {
                changePhoneListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/user/modify-mobile-phone"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (changePhoneListener != null) {
                changePhoneListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (changePhoneListener != null) {
                changePhoneListener.dismissDialog();
            }
        }
    };

    @Override
    public void userModify(String userNickName, File head, OnHttptListener mListener) {
        modifyListener = mListener;
        // 创建 RequestBody，用于封装 请求RequestBody
        Call<ResultInfo> call;
        // With a head picture, the edit is sent as a multipart form: one part named headPic
        // carries the raw file bytes as application/octet-stream under the file's own name.
        // Without one, only the nickname goes to the other ApiService overload.
        if (head != null) {
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), head);
            mbody.addFormDataPart("headPic", head.getName(), fileBody);
            call = new NetHelper().getService(ApiService.class).userModify(userNickName, mbody.build());
        } else {
            call = new NetHelper().getService(ApiService.class).userModify(userNickName);
        }
        call.enqueue(modifyCallback);
    }

    @Override
    public void smsSend(String device_id, String valid_code, SendSmsParam sendSmsParam, OnHttptListener onHttptListener) {
        smsSendListener = onHttptListener;
        Call<Result<String>> call = new NetHelper().getService(ApiService.class).smsSend(device_id, valid_code, sendSmsParam);
        call.enqueue(smsSendCallback);
    }

    @Override
    public void userModifyPhone(ChangePhoneParam changePhoneParam, OnHttptListener onHttptListener) {
        changePhoneListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).userModifyPhone(changePhoneParam);
        call.enqueue(changePhoneCallback);
    }

    @Override
    public void ondestroy() {

    }
}
