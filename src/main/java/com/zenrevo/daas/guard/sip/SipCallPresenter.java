/*
 * Forwards view requests to a SipCallModel and funnels each outcome into BasePresenter's shared
 * handlers. Each of the three methods passes a fresh anonymous OnHttptListener that maps success,
 * failure and dialog dismissal to onBaseSucc, onBaseFail and onBaseDismissDialog, so results from
 * all requests reach the view through the same three routes.
 */
package com.zenrevo.daas.guard.sip;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;

public class SipCallPresenter<T extends SipCallContract.V> extends BasePresenter {
    /**
     * Created with the presenter and shared by all three requests, so each method's new listener
     * replaces the model's stored listener for that request only.
     */
    private SipCallContract.M model  = new SipCallModel();

    public void getAllAccess(String deviceSipNumber){
        model.getAllAccess(deviceSipNumber, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getMyCommunities(){
        model.getMyCommunities(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getMyAccessCard(long communityId){
        model.getMyAccessCard(communityId,new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }
}
