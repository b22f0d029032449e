/*
 * Fetches door-open log pages through Retrofit and wraps each result in a ListResponse tagged with
 * the URL the activity checks. One callback instance serves every request and reports to whichever
 * listener the latest getOpenDoorLog call stored, so overlapping requests all report to the newest
 * listener. Failures and loading dismissal are forwarded unchanged.
 */
package com.zenrevo.daas.guard.mine.openrecord;

import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.OpenDoorLogResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class OpenRecordModel implements OpenRecordContract.M {

    /**
     * Overwritten on each request and read by the shared callback when the response arrives.
     */
    private OnHttptListener openListener;
    private AbstractResultCallback<ArrayList<OpenDoorLogResponse>> openCallback = new AbstractResultCallback<ArrayList<OpenDoorLogResponse>>() {
        @Override
        public void onSucc(ArrayList<OpenDoorLogResponse> openDoorLogResponses) {
            if(openListener != null){
                ListResponse listResponse = new ListResponse<>();
                // OpenRecordActivity.onSucc matches on this exact string, so both copies must stay
                // identical.
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/log/open-door");
                listResponse.setList(openDoorLogResponses);
                openListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(openListener != null){
                openListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            // Forwarded as dismissDialog, which the activity implements by hiding its loading
            // view.
            if(openListener != null){
                openListener.dismissDialog();
            }
        }
    };

    public OpenRecordModel() {}

    @Override
    public void getOpenDoorLog(final long roomId, final int term, final String openDoorType, final Integer limit, final Integer offset, final OnHttptListener onHttptListener) {
        this.openListener = onHttptListener;
        // A new NetHelper is built per request; term, type code, limit and offset go straight into
        // the ApiService call.
        Call<Result<ArrayList<OpenDoorLogResponse>>> call = new NetHelper().getService(ApiService.class).getOpenDoorLog(roomId, term,openDoorType, limit, offset);
        call.enqueue(openCallback);
    }

    @Override
    public void ondestroy() {

    }
}
