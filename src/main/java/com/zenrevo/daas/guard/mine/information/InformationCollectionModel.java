/*
 * Sends the identity load and update requests through NetHelper's ApiService and reports back
 * through OnHttptListener. Each public method stores the caller's listener in a field and then
 * enqueues its call. The matching callback field forwards success, failure and loading dismissal
 * to that listener. Successes are tagged with a request URL so the view's single onSucc can tell
 * the two replies apart.
 */
package com.zenrevo.daas.guard.mine.information;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.UserIdentityParam;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import retrofit2.Call;

public class InformationCollectionModel implements InformationCollectionContract.M {

    /**
     * Each field is replaced on every call, so a reply goes to the listener from the latest
     * request of its kind. A null listener drops the reply.
     */
    private OnHttptListener identityListener;
    private OnHttptListener updateListener;

    private AbstractResultCallback<UserIdentityResponse> identityCallback = new AbstractResultCallback<UserIdentityResponse>() {
        @Override
        public void onSucc(UserIdentityResponse userIdentityResponse) {
            if (identityListener != null) {
                // The URL tag must match the string the activity's onSucc compares against, or the
                // loaded record is ignored.
                userIdentityResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/user/identity");
                identityListener.onSucc(userIdentityResponse);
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

    /**
     * The update returns no body, so success is reported as a new BaseResponse carrying only the
     * renew URL.
     */
    private AbstractNotValueCallback updateCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (updateListener != null) {
                updateListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/user/identity-renew"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (updateListener != null) {
                updateListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (updateListener != null) {
                updateListener.dismissDialog();
            }
        }
    };


    @Override
    public void getUserIdentity(OnHttptListener onHttptListener) {

        identityListener = onHttptListener;

        Call<Result<UserIdentityResponse>> call = new NetHelper().getService(ApiService.class).getUserIdentity();
        call.enqueue(identityCallback);
    }

    @Override
    public void updateUserIdentity(UserIdentityParam userIdentityParam, OnHttptListener onHttptListener) {

        updateListener = onHttptListener;

        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).updateUserIdentity(userIdentityParam);
        call.enqueue(updateCallback);
    }

    @Override
    public void ondestroy() {

    }
}
