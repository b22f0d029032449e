/*
 * Starts city and community requests on a ComModel it creates itself and funnels every answer into
 * BasePresenter's shared handlers. Each request method passes a fresh anonymous listener that
 * forwards success, failure and dialog dismissal to onBaseSucc, onBaseFail and
 * onBaseDismissDialog. The view therefore receives all three request kinds through the same path
 * and must tell them apart by the response's request URL.
 */
package com.zenrevo.daas.guard.com;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;

public class ComPresenter<T extends ComContract.V> extends BasePresenter {
    private ComContract.M comModel;

    public ComPresenter() {
        super();
        comModel  = new ComModel();
    }

    public void getCities(){
        // ComPresenter.this is needed because a plain this inside the anonymous listener would
        // refer to the listener itself.
        comModel.getCities(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                ComPresenter.this.onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String msg) {
                ComPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                ComPresenter.this.onBaseDismissDialog();
            }
        });
    }
    /**
     * Hands the arguments straight to the model, so any null or paging rules are left to the
     * service.
     */
    public void getCommunityList(Long cityId, String community, String lat,String lon, Integer limit, Integer offset){
        comModel.getCommunityList(cityId, community, lat, lon, limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                ComPresenter.this.onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String msg) {
                ComPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                ComPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void getCity(String latitude, String longitude){
        comModel.getCity(latitude, longitude, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                ComPresenter.this.onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String msg) {
                ComPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                ComPresenter.this.onBaseDismissDialog();
            }
        });
    }

    /**
     * Runs the base teardown first and then notifies the model.
     */
    @Override
    protected void ondestroy() {
        super.ondestroy();
        comModel.ondestroy();
    }
}
