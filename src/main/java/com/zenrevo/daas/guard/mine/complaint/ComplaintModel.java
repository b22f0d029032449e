/*
 * Sends the four complaint requests (detail, launch, list and picture upload) as Retrofit calls
 * built through NetHelper, and turns each reply into a BaseResponse tagged with its endpoint URL.
 * Each public method stores its caller's listener in a field dedicated to that request kind, then
 * enqueues the matching callback field. The callback reads that field when the reply arrives, so
 * only the most recently stored listener of each kind gets the result. Success, failure and the
 * end-of-loading signal are all forwarded, and each forward is skipped while the listener is null.
 * Views compare the URL tag to tell the replies apart.
 */
package com.zenrevo.daas.guard.mine.complaint;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ComplaintLaunchParam;
import com.zenrevo.daas.network.response.ComplaintDetailResponse;
import com.zenrevo.daas.network.response.ComplaintListResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.PicResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ComplaintModel implements ComplaintContract.M {

    /**
     * One listener per request kind, overwritten each time a request of that kind is made.
     */
    private OnHttptListener detailListener;
    private OnHttptListener launchListener;
    private OnHttptListener listListener;
    private OnHttptListener picListener;

    /**
     * 投诉详情
     * @param id 投诉id
     * @param onHttptListener listener
     */
    @Override
    public void getComplaintDetail(long id, OnHttptListener onHttptListener) {
        detailListener = onHttptListener;
        // A fresh NetHelper and service are built for each request; enqueue runs the call
        // asynchronously and reports to detailCallback.
        Call<Result<ComplaintDetailResponse>> call = new NetHelper()
                .getService(ApiService.class)
                .getComplaintDetail(id);
        call.enqueue(detailCallback);
    }

    /**
     * 投诉发起
     * @param complaintLaunchParam 参数
     * @param onHttptListener listener
     */
    @Override
    public void complaintLaunch(ComplaintLaunchParam complaintLaunchParam, OnHttptListener onHttptListener) {
        launchListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper()
                .getService(ApiService.class)
                .complaintLaunch(complaintLaunchParam);
        call.enqueue(launchCallback);
    }

    /**
     * 投诉列表查询
     * @param status 状态，可选值：0(未处理)、1(已处理)
     * @param limit 页数量
     * @param offset 页偏移量
     * @param onHttptListener listener
     */
    @Override
    public void getComplaintList(Integer status, Integer limit, Integer offset, OnHttptListener onHttptListener) {
        // The status value (null, 0 or 1) is passed through unchanged; limit and offset together
        // define the page window.
        listListener = onHttptListener;
        Call<Result<ArrayList<ComplaintListResponse>>> call = new NetHelper()
                .getService(ApiService.class)
                .getComplaintList(status, limit, offset);
        call.enqueue(listCallback);
    }


    @Override
    public void complaintPicture(File file, OnHttptListener onHttptListener) {
        picListener = onHttptListener;
        // With a null file nothing is sent, so the listener stored above never receives a reply.
        if(file != null){
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file goes as raw bytes in a multipart form part named picture, keeping its own
            // file name.
            RequestBody pic = RequestBody.create(MediaType.parse("application/octet-stream"),
                    file) ;
            mbody.addFormDataPart("picture",file.getName(),pic);
            Call<Result<String>> call = new NetHelper()
                    .getService(ApiService.class)
                    .complaintPicture(mbody.build());
            call.enqueue(picCallback);
        }
    }

    @Override
    public void ondestroy() {

    }


    /**
     * The callbacks are field initialisers, so they exist before any request method enqueues them,
     * and each one is reused for every request of its kind.
     */
    private AbstractResultCallback<ComplaintDetailResponse> detailCallback =
            new AbstractResultCallback<ComplaintDetailResponse>() {
        @Override
        public void onSucc(ComplaintDetailResponse complaintDetailResponse) {
            if(detailListener != null){
                // Tagging the reply with the endpoint URL lets the view's onSucc tell it apart
                // from the other responses that arrive through the same listener path.
                complaintDetailResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/complaint/detail/{id}");
                detailListener.onSucc(complaintDetailResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(detailListener != null){
                detailListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if(detailListener != null){
                detailListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback launchCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(launchListener != null){
                // Launch returns no payload, so success is signalled by a bare BaseResponse that
                // carries only the URL tag.
                launchListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/complaint/launch"));
            }
        }

        @Override
        public void onFail(String msg) {
            if(launchListener != null){
                launchListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if(launchListener != null){
                launchListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<ArrayList<ComplaintListResponse>> listCallback =
            new AbstractResultCallback<ArrayList<ComplaintListResponse>>() {
        @Override
        public void onSucc(ArrayList<ComplaintListResponse> complaintListResponses) {
            if(listListener != null){
                // The list is wrapped, as received, in a ListResponse so it fits the
                // BaseResponse-based listener.
                ListResponse listResponse = new ListResponse();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/complaint/list");
                listResponse.setList(complaintListResponses);
                listListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(listListener != null){
                listListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if(listListener != null){
                listListener.dismissDialog();
            }
        }
    };
    private AbstractResultCallback<String> picCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String picUrl) {
            if(picListener != null){
                // The returned string is carried as the picture URL in a PicResponse for the
                // caller to read.
                PicResponse picResponse = new PicResponse();
                picResponse.setPicUrl(picUrl);
                picResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/complaint/picture");
                picListener.onSucc(picResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(picListener != null){
                picListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if(picListener != null){
                picListener.dismissDialog();
            }
        }
    };

}
