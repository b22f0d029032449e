/*
 * Fetches the key-application data over the network: a community's buildings, a building's rooms,
 * the user's own application log and the user's identity, and it also submits a key application
 * and deletes a log entry. Each public method stores the caller's listener in a field kept for
 * that request alone, builds ApiService through a fresh NetHelper and enqueues the call with a
 * callback created once per model. On success the callback puts the result into a BaseResponse
 * stamped with a fixed request-URL string, which is how the single view callback later tells the
 * requests apart. Failures and loading dismissal are passed on as they are. Each listener field
 * holds only the latest caller, so a response goes to whoever called that method last.
 */
package com.zenrevo.daas.guard.mine.keyapply;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ApplyKeyParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;
import com.zenrevo.daas.network.response.Partition;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 申请钥匙
 */

public class KeyApplyModel implements KeyApplyContract.M {

    //小区-楼栋列表
    private OnHttptListener buildingListener;
    /**
     * Shared by every getCommunityBuilding call, this callback reads buildingListener when the
     * response arrives, not when the request was sent, so an earlier request's result reaches the
     * listener of the most recent call.
     */
    private AbstractResultCallback<ArrayList<Partition>> buildingCallback = new AbstractResultCallback<ArrayList<Partition>>() {
        @Override
        public void onSucc(ArrayList<Partition> list) {
            if (buildingListener != null) {
                ListResponse<Partition> response = new ListResponse<>();
                // The request-URL string is the only field that says which request this response
                // answers; the activity's onSucc compares such strings by exact match, so a change
                // here must be mirrored wherever the string is compared.
                response.setRequestUrl("https://api.vendor.example/api-app-portal/v1/community/building");
                response.setList(list);
                buildingListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String message) {
            if (buildingListener != null) {
                buildingListener.onFail(message);
            }
        }

        // disLoading is forwarded as dismissDialog so the view can hide its progress indicator;
        // with no listener stored, every callback simply drops the event.
        @Override
        public void disLoading() {
            if (buildingListener != null) {
                buildingListener.dismissDialog();
            }
        }
    };

    @Override
    public void getCommunityBuilding(long id, OnHttptListener listener) {
        // The listener is stored before enqueue so it is already in place when the asynchronous
        // callback fires.
        buildingListener = listener;
        // A new NetHelper is created for each request; the list arrives wrapped in the generic
        // Result type and is unwrapped by AbstractResultCallback before onSucc.
        Call<Result<ArrayList<Partition>>> call = new NetHelper().getService(ApiService.class).getCommunityBuilding(id);
        call.enqueue(buildingCallback);
    }

    //楼栋-户列表
    private OnHttptListener unitRoomsListener;
    private AbstractResultCallback<ArrayList<Partition.Tenement.Unit.Room>> unitRoomsCallback = new AbstractResultCallback<ArrayList<Partition.Tenement.Unit.Room>>() {
        @Override
        public void onSucc(ArrayList<Partition.Tenement.Unit.Room> list) {
            // Here the response is built before the null check; the list is passed on unchanged,
            // so it may be empty or null.
            ListResponse<Partition.Tenement.Unit.Room> response = new ListResponse<>();
            response.setList(list);
            response.setRequestUrl("https://api.vendor.example/api-app-portal/v1/community/unit-rooms");
            if (unitRoomsListener != null) {
                unitRoomsListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String message) {
            if (unitRoomsListener != null) {
                unitRoomsListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (unitRoomsListener != null) {
                unitRoomsListener.dismissDialog();
            }
        }
    };


    @Override
    public void getUnitRooms(long id, OnHttptListener listener) {
        unitRoomsListener = listener;
        Call<Result<ArrayList<Partition.Tenement.Unit.Room>>> call = new NetHelper().getService(ApiService.class).getUnitRooms(id);
        call.enqueue(unitRoomsCallback);
    }

    //申请开钥匙
    private OnHttptListener applyListener;
    /**
     * Applying for a key returns no payload, so success is reported as a bare BaseResponse that
     * carries only its request-URL string.
     */
    private AbstractNotValueCallback applyCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (applyListener != null) {
                applyListener.onSucc(new BaseResponse("https://api.vendor.example/api-app-portal/v1/ac/apply-key"));
            }
        }

        @Override
        public void onFail(String message) {
            if (applyListener != null) {
                applyListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (applyListener != null) {
                applyListener.dismissDialog();
            }
        }
    };

    @Override
    public void applyKey(ApplyKeyParam param, OnHttptListener listener) {
        applyListener = listener;
        // ResultInfo, not Result<T>, is the call type for requests with no value, matching the
        // AbstractNotValueCallback used for them.
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).applyKey(param);
        call.enqueue(applyCallback);
    }

    //我的申请记录
    private OnHttptListener applyKeyLogListener;
    private AbstractResultCallback<ArrayList<MyApplykeyLogResponse>> applyKeyLogCallback = new AbstractResultCallback<ArrayList<MyApplykeyLogResponse>>() {
        @Override
        public void onSucc(ArrayList<MyApplykeyLogResponse> list) {
            if (applyKeyLogListener != null) {
                ListResponse<MyApplykeyLogResponse> response = new ListResponse<>();
                response.setList(list);
                response.setRequestUrl("https://api.vendor.example/api-app-portal/v1/ac/my-apply-key-log");
                applyKeyLogListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String message) {
            if (applyKeyLogListener != null) {
                applyKeyLogListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (applyKeyLogListener != null) {
                applyKeyLogListener.dismissDialog();
            }
        }
    };

    @Override
    public void getMyApplykeyLog(Integer limit, Integer offset, OnHttptListener listener) {
        applyKeyLogListener = listener;
        // limit and offset are passed through unchanged; the activity sends limit 20 and offset
        // (page - 1) * 20, so page 3 asks for offset 40.
        Call<Result<ArrayList<MyApplykeyLogResponse>>> call = new NetHelper().getService(ApiService.class).getMyApplykeyLog(limit, offset);
        call.enqueue(applyKeyLogCallback);
    }

    //删除申请记录
    private OnHttptListener deleteKeyLogListener;
    private AbstractNotValueCallback deleteKeyLogCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (deleteKeyLogListener != null) {
                // The string keeps the literal {id} text; the activity matches this exact text to
                // recognise a successful delete, so putting the real id into it would stop that
                // match.
                deleteKeyLogListener.onSucc(new BaseResponse("https://api.vendor.example/api-app-portal/v1/ac/apply-key/{id}"));
            }
        }

        @Override
        public void onFail(String message) {
            if (deleteKeyLogListener != null) {
                deleteKeyLogListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (deleteKeyLogListener != null) {
                deleteKeyLogListener.dismissDialog();
            }
        }
    };
    @Override
    public void deleteApplykeyLog(long id, OnHttptListener listener) {
        deleteKeyLogListener = listener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).deleteApplykeyLog(id);
        call.enqueue(deleteKeyLogCallback);
    }

    //判断用户身份
    private OnHttptListener identityListener;
    private AbstractResultCallback<UserIdentityResponse> identityCallback = new AbstractResultCallback<UserIdentityResponse>() {
        @Override
        public void onSucc(UserIdentityResponse userIdentityResponse) {
            if (identityListener != null) {
                // The identity payload can be handed to onSucc, so it is itself a BaseResponse and
                // gets the tag set on it directly instead of being wrapped.
                userIdentityResponse.setRequestUrl("https://api.vendor.example/api-app-portal/v1/user/identity");
                identityListener.onSucc(userIdentityResponse);
            }
        }

        @Override
        public void onFail(String message) {
            if (identityListener != null) {
                identityListener.onFail(message);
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
    public void getUserIdentity(OnHttptListener listener) {
        identityListener = listener;
        Call<Result<UserIdentityResponse>> call = new NetHelper().getService(ApiService.class).getUserIdentity();
        call.enqueue(identityCallback);
    }

    /**
     * No teardown happens here; calls already enqueued are not cancelled and the listener fields
     * keep their references.
     */
    @Override
    public void ondestroy() {

    }
}
