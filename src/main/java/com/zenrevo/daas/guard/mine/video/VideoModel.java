/*
 * Sends the video-related HTTP requests and turns each result into a tagged BaseResponse for the
 * caller. Each public method stores the caller's listener in a field for its request type, builds
 * a service through NetHelper, and enqueues the call on a callback held in a field. That callback
 * wraps the result, stamps it with the request URL so a view can tell responses apart, and
 * forwards success, failure and loading-end to the stored listener. Because each request type has
 * a single listener field, only the most recent caller of a method hears its results.
 */
package com.zenrevo.daas.guard.mine.video;

import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;
import com.zenrevo.daas.network.response.CommunitySkuResponse;
import com.zenrevo.daas.network.response.CreateOrderResponse;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyOrderResponse;
import com.zenrevo.daas.network.response.ResidentAccountResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class VideoModel implements VideoContract.M{
    private OnHttptListener roomListener;
    private OnHttptListener acResidentsListener;
    private OnHttptListener skuListener;
    private OnHttptListener submitListener;
    private OnHttptListener myOrderListener;

    @Override
    public void getHolderRooms(OnHttptListener onHttptListener) {
        // Overwrites any earlier listener, so if two room requests overlap, both replies go to the
        // later caller.
        roomListener=onHttptListener;
        // A new service instance is built for each call; the call runs asynchronously and reports
        // to roomCallback.
        Call<Result<ArrayList<HolderRoomResponse>>> call=new NetHelper().getService(ApiService.class).getHolderRooms();
        call.enqueue(roomCallback);
    }

    @Override
    public void getAcResidents(long communityId, OnHttptListener onHttptListener) {
        acResidentsListener=onHttptListener;
        Call<Result<ArrayList<ResidentAccountResponse>>> call=new NetHelper().getService(ApiService.class).getAcResidents(communityId);
        call.enqueue(acResidentsCallback);
    }

    @Override
    public void getOrderList(int prodType, OnHttptListener onHttptListener) {
        myOrderListener=onHttptListener;
        Call<Result<ArrayList<MyOrderResponse>>> call=new NetHelper().getService(ApiService.class).getOrderList(prodType);
        call.enqueue(myOrderCallback);
    }

    @Override
    public void submitVpOrder(SubmitVideoOrderParam param, OnHttptListener onHttptListener) {
        submitListener=onHttptListener;
        Call<Result<CreateOrderResponse>> call=new NetHelper().getService(ApiService.class).submitVpOrder(param);
        call.enqueue(submitCallback);
    }

    @Override
    public void getSkuList(long communityId, int prodType, OnHttptListener onHttptListener) {
        skuListener=onHttptListener;
        Call<Result<ArrayList<CommunitySkuResponse>>> call=new NetHelper().getService(ApiService.class).getSkuList(communityId,prodType);
        call.enqueue(skuCallback);
    }

    /**
     * Field initialisers run at construction, so every callback exists before any request method
     * can enqueue on it.
     */
    private AbstractResultCallback<ArrayList<HolderRoomResponse>> roomCallback = new AbstractResultCallback<ArrayList<HolderRoomResponse>>() {
        @Override
        public void onSucc(ArrayList<HolderRoomResponse> response) {
            if(roomListener!=null){
                // response may be null; it is passed to setList unchanged, and VideoActivity
                // treats a null list like an empty one.
                ListResponse<HolderRoomResponse> listResponse=new ListResponse<>();
                listResponse.setList(response);
                // VideoActivity.onSucc checks for exactly this string, so the tag and that check
                // must change together.
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/is-holder-rooms");
                roomListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String error) {
            if(roomListener!=null){
                roomListener.onFail(error);
            }

        }

        @Override
        public void disLoading() {
            // Maps the callback's loading-end hook onto the listener's dismissDialog.
            if(roomListener!=null){
                roomListener.dismissDialog();
            }

        }
    };
    private AbstractResultCallback<ArrayList<ResidentAccountResponse>> acResidentsCallback = new AbstractResultCallback<ArrayList<ResidentAccountResponse>>() {
        @Override
        public void onSucc(ArrayList<ResidentAccountResponse> response) {
            if(acResidentsListener!=null){
                ListResponse<ResidentAccountResponse> listResponse=new ListResponse<>();
                listResponse.setList(response);
                // The tag keeps the path template with its placeholder unfilled, so a listener
                // must compare against this literal rather than the real request path.
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/residents/{communityId}");
                acResidentsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String error) {
            if(acResidentsListener!=null){
                acResidentsListener.onFail(error);
            }
        }

        @Override
        public void disLoading() {
            if(acResidentsListener!=null){
                acResidentsListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<ArrayList<MyOrderResponse>> myOrderCallback = new AbstractResultCallback<ArrayList<MyOrderResponse>>() {
        @Override
        public void onSucc(ArrayList<MyOrderResponse> request) {
            if(myOrderListener!=null){
                ListResponse<MyOrderResponse> listResponse=new ListResponse<>();
                listResponse.setList(request);
                // VideoOrderActivity.onSucc matches this tag to show the order list.
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/order/list");
                myOrderListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String error) {
            if(myOrderListener!=null){
                myOrderListener.onFail(error);
            }
        }

        @Override
        public void disLoading() {
            if(myOrderListener!=null){
                myOrderListener.dismissDialog();
            }
        }
    };
    private AbstractResultCallback<CreateOrderResponse> submitCallback = new AbstractResultCallback<CreateOrderResponse>() {
        @Override
        public void onSucc(CreateOrderResponse request) {
            if(submitListener!=null){
                // A null body is replaced with an empty CreateOrderResponse, so the listener still
                // gets an object carrying the submit tag.
                if(request==null){
                    request=new CreateOrderResponse();
                }
                request.setRequestUrl("https://api.portal.example/api-app-portal/v1/order/video-submit");
                submitListener.onSucc(request);
            }
        }

        @Override
        public void onFail(String error) {
            if(submitListener!=null){
                submitListener.onFail(error);
            }
        }

        @Override
        public void disLoading() {
            if(submitListener!=null){
                submitListener.dismissDialog();
            }
        }
    };
    private AbstractResultCallback<ArrayList<CommunitySkuResponse>> skuCallback = new AbstractResultCallback<ArrayList<CommunitySkuResponse>>() {
        @Override
        public void onSucc(ArrayList<CommunitySkuResponse> response) {
            if(skuListener!=null){
                // Wrapped the same way as the room list; a null response becomes a ListResponse
                // whose list was set to null.
                ListResponse<CommunitySkuResponse> listResponse=new ListResponse<>();
                listResponse.setList(response);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/prod/sku");
                skuListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String error) {
            if(skuListener!=null){
                skuListener.onFail(error);
            }
        }

        @Override
        public void disLoading() {
            if(skuListener!=null){
                skuListener.dismissDialog();
            }
        }
    };
    @Override
    public void ondestroy() {

    }
}
