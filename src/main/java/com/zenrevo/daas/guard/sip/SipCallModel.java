/*
 * Issues three Retrofit requests through NetHelper's ApiService and relays each result to the
 * listener the caller passed in. Each request method stores its listener in a dedicated field,
 * then enqueues the call with a matching callback that lives as long as the model. On success the
 * callback wraps the list in a ListResponse tagged with a request URL identifying which request it
 * answers; on failure it forwards the message. Only the access-card callback forwards disLoading
 * as dismissDialog.
 */
package com.zenrevo.daas.guard.sip;

import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class SipCallModel implements SipCallContract.M{
    /**
     * Each field holds the listener from the latest call of its request; a second call before the
     * first response arrives replaces it, so both responses reach the newer listener.
     */
    private OnHttptListener allAccessListener;
    private OnHttptListener myCommunityListener;
    private OnHttptListener accessCardListener;

    /**
     * Created once per model and reused for every getAllAccess call; it reads allAccessListener
     * when the response arrives, not when the call was made.
     */
    private AbstractResultCallback<ArrayList<AllAccessResponse>> allAccessCallback = new AbstractResultCallback<ArrayList<AllAccessResponse>>() {
        @Override
        public void onSucc(ArrayList<AllAccessResponse> allAccessResponses) {
            // With a null listener the result is dropped.
            if(allAccessListener!=null){
                ListResponse listResponse = new ListResponse();
                listResponse.setList(allAccessResponses);
                // All three requests use the same ListResponse wrapper, so this URL tag is what
                // tells this list apart from the other two.
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/user-all-community-ac");
                allAccessListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(allAccessListener!=null){
                allAccessListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {

        }
    };

    private AbstractResultCallback<ArrayList<MyCommunityResponse>> myCommunityCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {

        @Override
        public void onSucc(ArrayList<MyCommunityResponse> myCommunityResponses) {
            if(myCommunityListener!=null){
                ListResponse listResponse = new ListResponse();
                listResponse.setList(myCommunityResponses);
                listResponse.setRequestUrl("https://api.service.example/api-app-portal/v1/ac/access-rooms");
                myCommunityListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(myCommunityListener!=null){
                myCommunityListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {

        }
    };

    private AbstractResultCallback<ArrayList<MyAccessCardResponse>> accessCardCallback = new AbstractResultCallback<ArrayList<MyAccessCardResponse>>() {

        @Override
        public void onSucc(ArrayList<MyAccessCardResponse> myAccessCardResponses) {
            if(accessCardListener!=null){
                ListResponse listResponse = new ListResponse();
                listResponse.setList(myAccessCardResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/my-ac-card");
                accessCardListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(accessCardListener!=null){
                accessCardListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            // The only callback that forwards disLoading, letting the listener dismiss its dialog.
            if(accessCardListener!=null){
                accessCardListener.dismissDialog();
            }
        }
    };


    @Override
    public void getAllAccess(String deviceSipNumber,OnHttptListener listener) {
        allAccessListener = listener;
        // A service is built per call; enqueue runs the request asynchronously and reports to
        // allAccessCallback later.
        Call<Result<ArrayList<AllAccessResponse>>> call = new NetHelper().getService(ApiService.class).getAllAccess(deviceSipNumber);
        call.enqueue(allAccessCallback);
    }

    @Override
    public void getMyCommunities(OnHttptListener listener) {
        myCommunityListener = listener;
        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class).getMyCommunities();
        call.enqueue(myCommunityCallback);
    }

    @Override
    public void getMyAccessCard(long communityId,OnHttptListener listener) {
        accessCardListener = listener;
        Call<Result<ArrayList<MyAccessCardResponse>>> call = new NetHelper().getService(ApiService.class).getMyAccessCard(communityId);
        call.enqueue(accessCardCallback);
    }
}
