/*
 * Issues the face-related network requests for the presenter. Each public method stores its
 * listener in a field of its own and enqueues a Retrofit call with a fixed callback object. That
 * callback wraps the result in a response tagged with a request URL, plus the HTTP method for the
 * face picture calls, so one listener can tell replies apart. It also forwards failures and
 * disLoading. Each operation holds one listener, so a repeat call before a reply replaces it and
 * both replies go to the later listener.
 */
package com.zenrevo.daas.guard.mine.face;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;
import com.zenrevo.daas.network.response.AvailableDeviceResponse;
import com.zenrevo.daas.network.response.CommunitySkuResponse;
import com.zenrevo.daas.network.response.CreateOrderResponse;
import com.zenrevo.daas.network.response.FacePassPageResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyOrderResponse;
import com.zenrevo.daas.network.response.ResidentAccountResponse;
import com.zenrevo.daas.network.response.UploadUserFaceResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @ClassName : FaceModel
 * @Description : 人脸管理
 */
public class FaceModel implements FaceContract.M {

    /**
     * Set on each uploadUserFacePic call and read by uploadUserFaceCallback when the reply
     * arrives.
     */
    private OnHttptListener uploadUserFaceListener;
    private AbstractResultCallback<String> uploadUserFaceCallback = new AbstractResultCallback<String>() {

        @Override
        public void onSucc(String code) {
            if (uploadUserFaceListener != null) {
                UploadUserFaceResponse response = new UploadUserFaceResponse();
                // The server's string result is stored in code, which the face screen reads back
                // as the new picture URL.
                response.setCode(code);
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/user/face-pic");
                // Tagged POST because deletion reports the same URL and is told apart only by its
                // DELETE method.
                response.setMethod("POST");
                uploadUserFaceListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (uploadUserFaceListener != null) {
                uploadUserFaceListener.onFail(msg);
            }
        }

        // disLoading is mapped to the listener's dismissDialog so the caller can hide its loader
        // after success or failure.
        @Override
        public void disLoading() {
            if (uploadUserFaceListener != null) {
                uploadUserFaceListener.dismissDialog();
            }
        }
    };

    private OnHttptListener fpDevicesListener;
    private AbstractResultCallback<ArrayList<AvailableDeviceResponse>> fpDevicesCallback = new AbstractResultCallback<ArrayList<AvailableDeviceResponse>>() {

        @Override
        public void onSucc(ArrayList<AvailableDeviceResponse> list) {
            if (fpDevicesListener != null) {
                ListResponse<AvailableDeviceResponse> response = new ListResponse<AvailableDeviceResponse>();
                response.setList(list);
                // The tag keeps the literal {communityId} placeholder, not the real id, so
                // listeners must compare against this exact template string.
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/available-devices/{communityId}");
                fpDevicesListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (fpDevicesListener != null) {
                fpDevicesListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (fpDevicesListener != null) {
                fpDevicesListener.dismissDialog();
            }
        }
    };

    private OnHttptListener myOrderListener;
    private AbstractResultCallback<ArrayList<MyOrderResponse>> myOrderCallback = new AbstractResultCallback<ArrayList<MyOrderResponse>>() {

        @Override
        public void onSucc(ArrayList<MyOrderResponse> list) {
            // The list is wrapped in a ListResponse because a bare ArrayList cannot carry the
            // request URL tag.
            if (myOrderListener != null) {
                ListResponse<MyOrderResponse> response = new ListResponse<MyOrderResponse>();
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/order/list");
                response.setList(list);
                myOrderListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (myOrderListener != null) {
                myOrderListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (myOrderListener != null) {
                myOrderListener.dismissDialog();
            }
        }
    };

    private OnHttptListener pageListener;
    private AbstractResultCallback<FacePassPageResponse> pageCallback = new AbstractResultCallback<FacePassPageResponse>() {

        @Override
        public void onSucc(FacePassPageResponse bean) {
            if (pageListener != null) {
                // Unlike the list callbacks, the server's own object is tagged and passed on, not
                // wrapped.
                bean.setRequestUrl("https://api.portal.example/api-app-portal/v1/prod/face");
                pageListener.onSucc(bean);
            }
        }

        @Override
        public void onFail(String msg) {
            if (pageListener != null) {
                pageListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (pageListener != null) {
                pageListener.dismissDialog();
            }
        }
    };

    private OnHttptListener accountsListener;
    private AbstractResultCallback<ArrayList<ResidentAccountResponse>> accountsCallback = new AbstractResultCallback<ArrayList<ResidentAccountResponse>>() {

        @Override
        public void onSucc(ArrayList<ResidentAccountResponse> list) {
            if (accountsListener != null) {
                ListResponse<ResidentAccountResponse> response = new ListResponse<ResidentAccountResponse>();
                response.setList(list);
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/residents/{communityId}");
                accountsListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (accountsListener != null) {
                accountsListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (accountsListener != null) {
                accountsListener.dismissDialog();
            }
        }
    };

    private OnHttptListener submitOrderListener;
    private AbstractResultCallback<CreateOrderResponse> submitOrderCallback = new AbstractResultCallback<CreateOrderResponse>() {

        @Override
        public void onSucc(CreateOrderResponse res) {
            if (submitOrderListener != null) {
                // A null body is replaced with an empty object so the listener always gets
                // something that carries the URL tag.
                if (res == null) {
                    res = new CreateOrderResponse();
                }
                res.setRequestUrl("https://api.portal.example/api-app-portal/v1/order/face-submit");
                submitOrderListener.onSucc(res);
            }
        }

        @Override
        public void onFail(String msg) {
            if (submitOrderListener != null) {
                submitOrderListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (submitOrderListener != null) {
                submitOrderListener.dismissDialog();
            }
        }
    };

    private OnHttptListener skuListListener;
    private AbstractResultCallback<ArrayList<CommunitySkuResponse>> skuListCallback = new AbstractResultCallback<ArrayList<CommunitySkuResponse>>() {

        @Override
        public void onSucc(ArrayList<CommunitySkuResponse> list) {
            if (skuListListener != null) {
                ListResponse<CommunitySkuResponse> response = new ListResponse<CommunitySkuResponse>();
                response.setList(list);
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/prod/sku");
                skuListListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (skuListListener != null) {
                skuListListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (skuListListener != null) {
                skuListListener.dismissDialog();
            }
        }
    };

    private OnHttptListener delUserFacePicListener;
    /**
     * Used for a call that returns no data, so onSucc takes no argument and the response is built
     * from the URL alone.
     */
    private AbstractNotValueCallback delUserFacePicCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (delUserFacePicListener != null) {
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/user/face-pic");
                // DELETE is what separates this reply from an upload, which carries the same URL
                // with POST.
                response.setMethod("DELETE");
                delUserFacePicListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (delUserFacePicListener != null) {
                delUserFacePicListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (delUserFacePicListener != null) {
                delUserFacePicListener.dismissDialog();
            }
        }
    };

    private OnHttptListener identityListener;
    private AbstractResultCallback<UserIdentityResponse> identityCallback = new AbstractResultCallback<UserIdentityResponse>() {

        @Override
        public void onSucc(UserIdentityResponse res) {
            if (identityListener != null) {
                // Tags the server's object directly, as pageCallback does.
                res.setRequestUrl("https://api.portal.example/api-app-portal/v1/user/identity");
                identityListener.onSucc(res);
            }
        }

        @Override
        public void onFail(String msg) {
            if (identityListener != null) {
                identityListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (identityListener != null) {
                identityListener.dismissDialog();
            }
        }
    };

    @Override
    public void uploadUserFacePic(Long appUserId, File file, OnHttptListener listener) {
        // The listener is stored even when file is null; in that case no request is sent and the
        // listener gets no callback.
        uploadUserFaceListener = listener;

        if (file != null) {
            // A multipart form with one part, "facePic", named after the file and sent as
            // octet-stream; appUserId goes as a separate argument to the service method.
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            mbody.addFormDataPart("facePic", file.getName(), fileBody);

            // A new NetHelper service is obtained for each request; enqueue runs the call
            // asynchronously and reports to uploadUserFaceCallback.
            Call<Result<String>> call = new NetHelper().getService(ApiService.class).uploadUserFacePic(appUserId, mbody.build());
            call.enqueue(uploadUserFaceCallback);
        }
    }

    @Override
    public void getAvailableDevices(long communityId, OnHttptListener listener) {
        fpDevicesListener = listener;
        Call<Result<ArrayList<AvailableDeviceResponse>>> call = new NetHelper().getService(ApiService.class).getAvailableDevices(communityId);
        call.enqueue(fpDevicesCallback);
    }

    @Override
    public void getOrderList(int goods, OnHttptListener listener) {
        myOrderListener = listener;
        // goods is passed to the order list request as it is; replies go to myOrderCallback.
        Call<Result<ArrayList<MyOrderResponse>>> call = new NetHelper().getService(ApiService.class).getOrderList(goods);
        call.enqueue(myOrderCallback);
    }

    @Override
    public void getFpPage(OnHttptListener listener) {
        pageListener = listener;
        Call<Result<FacePassPageResponse>> call = new NetHelper().getService(ApiService.class).getFpPage();
        call.enqueue(pageCallback);
    }

    @Override
    public void getAcResidents(long communityId, OnHttptListener listener) {
        accountsListener = listener;
        // Replies are wrapped and tagged with the residents URL template in accountsCallback.
        Call<Result<ArrayList<ResidentAccountResponse>>> call = new NetHelper().getService(ApiService.class).getAcResidents(communityId);
        call.enqueue(accountsCallback);
    }

    @Override
    public void submitFbOrder(SubmitFaceOrderParam param, OnHttptListener listener) {
        submitOrderListener = listener;
        // param is sent as given, and a null body in the reply is handled by submitOrderCallback.
        Call<Result<CreateOrderResponse>> call = new NetHelper().getService(ApiService.class).submitFbOrder(param);
        call.enqueue(submitOrderCallback);
    }

    @Override
    public void getSkuList(long communityId, int type, OnHttptListener listener) {
        skuListListener = listener;
        // communityId and type are passed straight through; replies are tagged with the sku URL.
        Call<Result<ArrayList<CommunitySkuResponse>>> call = new NetHelper().getService(ApiService.class).getSkuList(communityId, type);
        call.enqueue(skuListCallback);
    }

    @Override
    public void delUserFacePic(Long appUserId, OnHttptListener listener) {
        delUserFacePicListener = listener;
        // The reply is a ResultInfo with no payload, which is why this call uses the no-value
        // callback.
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).delUserFacePic(appUserId);
        call.enqueue(delUserFacePicCallback);
    }

    @Override
    public void getUserIdentity(OnHttptListener listener) {
        identityListener = listener;
        Call<Result<UserIdentityResponse>> call = new NetHelper().getService(ApiService.class).getUserIdentity();
        call.enqueue(identityCallback);
    }

    /**
     * Nothing is released here, so each listener field keeps its last value.
     */
    @Override
    public void ondestroy() {
    }
}
