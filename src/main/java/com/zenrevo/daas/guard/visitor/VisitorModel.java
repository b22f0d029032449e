/*
 * Sends the visitor requests through Retrofit and turns each reply into a BaseResponse for the
 * listener passed in. Each request type has one listener field and one reusable callback. A call
 * stores its listener and then enqueues with that callback, which forwards success, failure and
 * loading-dismiss to whichever listener is stored when the reply arrives. Success replies are
 * stamped with a request URL so a view receiving several kinds of reply can tell them apart, and
 * list replies are wrapped in a ListResponse.
 */
package com.zenrevo.daas.guard.visitor;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ApplyPasswordParam;
import com.zenrevo.daas.network.response.ApplyPasswordResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.PasswordResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class VisitorModel implements VisitorContract.M {

    /**
     * One slot per request type: a second request of the same type replaces the listener, so an
     * earlier call's reply reaches the newer listener.
     */
    private OnHttptListener applyPwdListener;
    private OnHttptListener acPasswordsListener;
    private OnHttptListener removeListener;
    private OnHttptListener myCommunityListener;

    /**
     * Stamps the apply-password URL on the reply before forwarding it.
     */
    private AbstractResultCallback<ApplyPasswordResponse> applyPwdCallback = new AbstractResultCallback<ApplyPasswordResponse>() {
        @Override
        public void onSucc(ApplyPasswordResponse applyPasswordResponse) {
            if (applyPwdListener != null) {
                applyPasswordResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/apply-password");
                applyPwdListener.onSucc(applyPasswordResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (applyPwdListener != null) applyPwdListener.onFail(msg);
        }

        @Override
        public void disLoading() {
            if (applyPwdListener != null) applyPwdListener.dismissDialog();
        }
    };

    /**
     * Wraps the password list in a ListResponse with the passwords URL that MyInvitationActivity
     * matches in onSucc.
     */
    private AbstractResultCallback<ArrayList<PasswordResponse>> acPasswordsCallback = new AbstractResultCallback<ArrayList<PasswordResponse>>() {
        @Override
        public void onSucc(ArrayList<PasswordResponse> passwordResponses) {
            if (acPasswordsListener != null) {
                ListResponse<PasswordResponse> listResponse = new ListResponse<PasswordResponse>();
                listResponse.setList(passwordResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/passwords");
                acPasswordsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (acPasswordsListener != null) acPasswordsListener.onFail(msg);
        }

        @Override
        public void disLoading() {
            if (acPasswordsListener != null) acPasswordsListener.dismissDialog();
        }
    };

    /**
     * The removal reply has no body, so success sends a bare BaseResponse holding the remove URL
     * exactly as written here. MyInvitationActivity compares against the same literal text.
     */
    private AbstractNotValueCallback removeCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (removeListener != null) {
                removeListener.onSucc(new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/remove-password/{id}"));
            }
        }

        @Override
        public void onFail(String msg) {
            if (removeListener != null) removeListener.onFail(msg);
        }

        @Override
        public void disLoading() {
            if (removeListener != null) removeListener.dismissDialog();
        }
    };

    /**
     * Wraps the community list in a ListResponse with the access-rooms URL.
     */
    private AbstractResultCallback<ArrayList<MyCommunityResponse>> myCommunityCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {
        @Override
        public void onSucc(ArrayList<MyCommunityResponse> myCommunityResponses) {
            if (myCommunityListener != null) {
                ListResponse<MyCommunityResponse> listResponse = new ListResponse<MyCommunityResponse>();
                listResponse.setList(myCommunityResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/access-rooms");
                myCommunityListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (myCommunityListener != null) myCommunityListener.onFail(msg);
        }

        @Override
        public void disLoading() {
            if (myCommunityListener != null) myCommunityListener.dismissDialog();
        }
    };

    @Override
    public void applyPassword(ApplyPasswordParam param, OnHttptListener onHttptListener) {
        // The listener is stored before enqueue because the callback reads this field only when
        // the reply arrives.
        applyPwdListener = onHttptListener;
        Call<Result<ApplyPasswordResponse>> call = new NetHelper().getService(ApiService.class).applyPassword(param);
        call.enqueue(applyPwdCallback);
    }

    @Override
    public void getAccessPasswords(OnHttptListener onHttptListener) {
        acPasswordsListener = onHttptListener;
        Call<Result<ArrayList<PasswordResponse>>> call = new NetHelper().getService(ApiService.class).getAccessPasswords();
        call.enqueue(acPasswordsCallback);
    }

    @Override
    public void accessRemovePassword(long id, OnHttptListener onHttptListener) {
        removeListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).accessRemovePassword(id);
        call.enqueue(removeCallback);
    }

    @Override
    public void ondestroy() {

    }

    @Override
    public void getMyCommunities(OnHttptListener httptListener) {
        myCommunityListener = httptListener;
        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class).getMyCommunities();
        call.enqueue(myCommunityCallback);
    }
}
