/*
 * Carries out the settings network operations with Retrofit calls built from a new NetHelper
 * service each time. Each operation first stores its listener in a field and then enqueues its
 * call with one fixed callback object. That callback reads the field when the response arrives and
 * forwards success, failure or the dismiss-loading signal. Each success is wrapped in a
 * BaseResponse or a subclass that carries the endpoint URL, so one shared onSucc can tell which
 * request finished.
 */
package com.zenrevo.daas.guard.mine.setting;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.response.CallSwitchResponse;
import com.zenrevo.daas.network.response.CodeResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingModel implements SettingContract.M {

    /**
     * Each field holds the listener from the latest call of its operation. Because the callbacks
     * read these fields only on completion, a second call of the same operation made before the
     * first one returns sends both results to the newer listener.
     */
    private OnHttptListener smsSendListener;
    private OnHttptListener changePwdListener;
    private OnHttptListener switchListener;
    private OnHttptListener getSwitchsListener;
    private OnHttptListener uploadLogListener;
    private OnHttptListener cancelUserListener;

    /**
     * The SMS endpoint returns a string code, which is wrapped in a CodeResponse tagged with the
     * SMS URL.
     */
    private AbstractResultCallback<String> smsSendCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String code) {
            if (smsSendListener != null) {
                CodeResponse codeResponse = new CodeResponse();
                codeResponse.setCode(code);
                codeResponse.setRequestUrl("https://api.service.example/api-auth/sms/send");
                smsSendListener.onSucc(codeResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (smsSendListener != null) {
                smsSendListener.onFail(msg);
            }
        }

        // disLoading is forwarded as dismissDialog. Each callback does this separately from
        // success and failure, so the view closes its loading dialog through this path.
        @Override
        public void disLoading() {
            if (smsSendListener != null) {
                smsSendListener.dismissDialog();
            }
        }
    };

    /**
     * The password change returns no value, so success is just a BaseResponse holding the endpoint
     * URL.
     */
    private AbstractNotValueCallback changePwdCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (changePwdListener != null) {
                changePwdListener.onSucc(new BaseResponse("https://api.service.example/api-app-portal/v1/user/modify-password"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (changePwdListener != null) {
                changePwdListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (changePwdListener != null) {
                changePwdListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback switchCallback  = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (switchListener != null) {
                switchListener.onSucc(new BaseResponse("https://api.service.example/api-app-portal/v1/ac/call-switch"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (switchListener != null) {
                switchListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (switchListener != null) {
                switchListener.dismissDialog();
            }
        }
    };

    /**
     * The returned list of call switches is wrapped in a ListResponse tagged with the call-switchs
     * URL, which differs from the single call-switch URL only by its trailing "s".
     */
    private AbstractResultCallback<ArrayList<CallSwitchResponse>> getSwitchsCallback = new AbstractResultCallback<ArrayList<CallSwitchResponse>>() {
        @Override
        public void onSucc(ArrayList<CallSwitchResponse> callSwitchResponses) {
            if(getSwitchsListener != null) {
                ListResponse listResponse = new ListResponse();
                listResponse.setList(callSwitchResponses);
                listResponse.setRequestUrl("https://api.service.example/api-app-portal/v1/ac/call-switchs");
                getSwitchsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (getSwitchsListener != null) {
                getSwitchsListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (getSwitchsListener != null) {
                getSwitchsListener.dismissDialog();
            }
        }
    };

    /**
     * Its success URL is the one SettingActivity matches to show the upload success message.
     */
    private AbstractNotValueCallback uploadLogCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(uploadLogListener != null) {
                uploadLogListener.onSucc(new BaseResponse("https://api.service.example/api-app-portal/v1/log/run-log"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (uploadLogListener != null) {
                uploadLogListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (uploadLogListener != null) {
                uploadLogListener.dismissDialog();
            }
        }
    };

    /**
     * Its success URL is the one SettingActivity matches to start local cleanup after
     * cancellation.
     */
    private AbstractNotValueCallback cancelUserCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(cancelUserListener != null) {
                cancelUserListener.onSucc(new BaseResponse("https://api.service.example/api-app-portal/v1/user/cancel"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (cancelUserListener != null) {
                cancelUserListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (cancelUserListener != null) {
                cancelUserListener.dismissDialog();
            }
        }
    };

    @Override
    public void smsSend(String deviceId, String validCode, SendSmsParam param, OnHttptListener onHttptListener) {
        // The listener is stored before enqueue, so it is in place when any callback runs.
        smsSendListener = onHttptListener;
        Call<Result<String>> call = new NetHelper().getService(ApiService.class).smsSend(deviceId, validCode, param);
        call.enqueue(smsSendCallback);
    }

    @Override
    public void changePwd(ChangePwdParam param, OnHttptListener onHttptListener) {
        changePwdListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).userModifyPassword(param);
        call.enqueue(changePwdCallback);
    }

    @Override
    public void callSwitch(int type, long ownerId, OnHttptListener onHttptListener) {
        switchListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).callSwitch(type,ownerId);
        call.enqueue(switchCallback);
    }

    @Override
    public void getCallSwitchs(OnHttptListener onHttptListener) {
        getSwitchsListener = onHttptListener;
        Call<Result<ArrayList<CallSwitchResponse>>> call = new NetHelper().getService(ApiService.class).getCallSwitchs();
        call.enqueue(getSwitchsCallback);
    }

    @Override
    public void uploadRunLog(File log,OnHttptListener onHttptListener) {
        uploadLogListener = onHttptListener;
        MultipartBody.Builder mbody;
        // With a null file nothing is built or sent, and the stored listener gets no call at all.
        if (null != log) {
            mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file is sent as raw bytes in a multipart form part named "logFile", under the
            // file's own name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), log);
            mbody.addFormDataPart("logFile", log.getName(), requestBody);
            Call<ResultInfo> call = new NetHelper().getService(ApiService.class).uploadRunLog(mbody.build());
            call.enqueue(uploadLogCallback);
        }
    }

    @Override
    public void cancelUser(OnHttptListener onHttptListener) {
        cancelUserListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).cancelUser();
        call.enqueue(cancelUserCallback);
    }

    @Override
    public void ondestroy() {

    }
}
