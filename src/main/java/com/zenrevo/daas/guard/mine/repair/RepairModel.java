/*
 * Sends the repair requests (detail, new report, paged list, picture upload) through Retrofit
 * calls built by NetHelper, and turns each reply into a BaseResponse for the caller's
 * OnHttptListener. Each request kind has a fixed callback object and a listener field. The public
 * method stores the listener and enqueues the call, and the callback reads that field later when
 * the reply arrives. Before forwarding a success, every callback stamps the response with a
 * request URL string, which is how the activities tell replies apart inside their single onSucc.
 * The list request also keeps its latest call, so that replies to older list calls are discarded.
 */
package com.zenrevo.daas.guard.mine.repair;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.RepairLaunchParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.PicResponse;
import com.zenrevo.daas.network.response.RepairDetailResponse;
import com.zenrevo.daas.network.response.RepairListResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RepairModel implements RepairContract.M {

    /**
     * There is one listener slot per request kind. A new call replaces the stored listener, so an
     * earlier call of the same kind that is still pending reports to the newer listener, except a
     * list call, whose reply is dropped once a newer list call is sent.
     */
    private OnHttptListener detailListener;
    /**
     * On success the typed detail response is stamped with the detail URL and forwarded.
     * disLoading maps to the listener's dismissDialog, and a missing listener drops the result.
     */
    private AbstractResultCallback<RepairDetailResponse> detailCallback = new AbstractResultCallback<RepairDetailResponse>() {
        @Override
        public void onSucc(RepairDetailResponse repairDetailResponse) {
            if (detailListener != null){
                repairDetailResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/repair/detail/{id}");
                detailListener.onSucc(repairDetailResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (detailListener != null){
                detailListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (detailListener != null){
                detailListener.dismissDialog();
            }
        }
    };

    private OnHttptListener launchListener;
    /**
     * The launch reply carries no data, so a bare BaseResponse holding only the launch URL is sent
     * as the success signal.
     */
    private AbstractNotValueCallback launchCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (launchListener != null){
                launchListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/repair/launch"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (launchListener != null){
                launchListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (launchListener != null){
                launchListener.dismissDialog();
            }
        }
    };

    private OnHttptListener listListener;
    /**
     * The latest list call; the callback compares the call it is given against this reference by
     * identity.
     */
    private Call<Result<ArrayList<RepairListResponse>>> listCall;
    private AbstractResultCallback<ArrayList<RepairListResponse>> listCallback = new AbstractResultCallback<ArrayList<RepairListResponse>>() {
        @Override
        public void onResponse(Call<Result<ArrayList<RepairListResponse>>> call, Response<Result<ArrayList<RepairListResponse>>> response) {
            // Only the reply to the newest call goes to the base handling, so a slower reply to an
            // earlier list request cannot reach the listener after a newer request was sent.
            if (call == listCall) {
                super.onResponse(call, response);
            }
        }

        @Override
        public void onFailure(Call<Result<ArrayList<RepairListResponse>>> call, Throwable t) {
            // Failures of superseded calls are dropped the same way, so a stale error does not
            // undo the caller's paging state.
            if (call == listCall) {
                super.onFailure(call, t);
            }
        }

        @Override
        public void onSucc(ArrayList<RepairListResponse> repairListResponses) {
            if (listListener != null){
                // The list is wrapped in a ListResponse so that it fits the BaseResponse-based
                // listener, with the list URL set for routing.
                ListResponse<RepairListResponse> listResponse = new ListResponse<>();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/repair/list");
                listResponse.setList(repairListResponses);
                listListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (listListener != null){
                listListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (listListener != null){
                listListener.dismissDialog();
            }
        }
    };

    private OnHttptListener picListener;
    private AbstractResultCallback<String> picCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String picUrl) {
            if (picListener != null){
                // The upload returns only the picture URL as a string; it is wrapped in a
                // PicResponse and tagged with the picture request URL so the caller can route it.
                PicResponse picResponse = new PicResponse();
                picResponse.setPicUrl(picUrl);
                picResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/repair/picture");
                picListener.onSucc(picResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (picListener != null){
                picListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
              if (picListener != null){
                  picListener.dismissDialog();
              }
        }
    };


    @Override
    public void ondestroy() {

    }

    @Override
    public void getRepairDetail(long id, OnHttptListener onHttptListener) {
        detailListener = onHttptListener;
        // A new NetHelper builds the service on every request. The call runs asynchronously and
        // reports back through the shared detailCallback.
        Call<Result<RepairDetailResponse>> call = new NetHelper().getService(ApiService.class).getRepairDetail(id);
        call.enqueue(detailCallback);
    }

    @Override
    public void repairLaunch(RepairLaunchParam param, OnHttptListener onHttptListener) {
        launchListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).repairLaunch(param);
        call.enqueue(launchCallback);
    }

    @Override
    public void getRepairList(Integer status, Integer limit, Integer offset, OnHttptListener onHttptListener) {
        listListener = onHttptListener;
        // Stored before enqueue, so the field already points at this call when any reply to it
        // arrives.
        listCall = new NetHelper().getService(ApiService.class).getRepairList(status, limit, offset);
        listCall.enqueue(listCallback);
    }

    @Override
    public void repairPicture(File file, OnHttptListener onHttptListener) {
        picListener = onHttptListener;
        // A null file sends nothing and the listener is never called, though that listener has
        // already replaced the previous picture listener.
        if (file != null){
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file is sent as a form part named picture, with a generic binary media type and
            // the file's own name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            mbody.addFormDataPart("picture", file.getName(), fileBody);
            Call<Result<String>> call = new NetHelper().getService(ApiService.class).repairPicture(mbody.build());
            call.enqueue(picCallback);
        }
    }
}
