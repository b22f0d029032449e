/*
 * Sends the room-list and remove-key requests through a newly built service and turns their
 * callbacks into OnHttptListener calls. Each request kind stores its listener in a field that its
 * shared callback reads. A newer call of the same kind therefore replaces the listener that an
 * earlier pending response will reach. Successful results are stamped with a request URL so the
 * receiver can tell them apart.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class MyRoomsModel implements MyRoomsContract.M {
    private OnHttptListener accessRoomListener;
    private OnHttptListener removeListener;

    @Override
    public void ondestroy() {

    }

    @Override
    public void getAccessRooms(String residentType, OnHttptListener onHttptListener) {
        // The listener is stored before the call is queued, so it is already in place when the
        // response arrives.
        this.accessRoomListener = onHttptListener;
        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class)
                .getAccessRooms(residentType);
        // enqueue runs the request asynchronously, and accessRoomCallback receives the outcome.
        call.enqueue(accessRoomCallback);
    }

    @Override
    public void accessRemoveKey(long id, OnHttptListener onHttptListener) {
        this.removeListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class)
                .accessRemoveKey(id);
        call.enqueue(removeCallback);
    }

    /**
     * Wraps the received list in a ListResponse carrying the URL that HolderFragment.onSucc
     * matches. With no listener set, the result is dropped.
     */
    private AbstractResultCallback<ArrayList<MyCommunityResponse>> accessRoomCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {

        @Override
        public void onSucc(ArrayList<MyCommunityResponse> accessRoomsResponses) {
            if (accessRoomListener != null) {
                ListResponse<MyCommunityResponse> listResponse = new ListResponse<>();
                listResponse.setList(accessRoomsResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/access-rooms");
                accessRoomListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (accessRoomListener != null) {
                accessRoomListener.onFail(msg);
            }
        }

        // Forwards the end-of-loading signal, which closes the caller's loading dialog.
        @Override
        public void disLoading() {
            if (accessRoomListener != null) {
                accessRoomListener.dismissDialog();
            }
        }
    };


    private AbstractNotValueCallback removeCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if (removeListener != null) {
                // The URL keeps the {id} placeholder as written, so the receiver gets the same
                // value whichever id was removed.
                BaseResponse baseResponse = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/remove-key/{id}");
                removeListener.onSucc(baseResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (removeListener != null) {
                removeListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (removeListener != null) {
                removeListener.dismissDialog();
            }
        }
    };
}
