/*
 * Connects the complaint screens to ComplaintModel. Each public method starts the matching model
 * request with a new anonymous OnHttptListener, which hands success, failure and dismiss-loading
 * to the base presenter's onBaseSucc, onBaseFail and onBaseDismissDialog. The model keeps only the
 * latest listener for each request kind. ondestroy runs the base cleanup first and then calls the
 * model's ondestroy.
 */
package com.zenrevo.daas.guard.mine.complaint;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ComplaintLaunchParam;

import java.io.File;

public class ComplaintPresenter<T extends ComplaintContract.V> extends BasePresenter {

    private ComplaintContract.M model;

    public ComplaintPresenter(){
        // Each presenter builds its own model, so the model's listener fields are never shared
        // between two presenters.
        model = new ComplaintModel();
    }

    public void getComplaintDetail(long id){
        model.getComplaintDetail(id, new OnHttptListener() {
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

    public void complaintLaunch(ComplaintLaunchParam complaintLaunchParam){
        model.complaintLaunch(complaintLaunchParam, new OnHttptListener() {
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

    /**
     * A null status requests all complaints. The offset counts items rather than pages, for
     * example 20 for the second page of 20.
     */
    public void getComplaintList(Integer status, Integer limit, Integer offset){
        model.getComplaintList(status, limit, offset, new OnHttptListener() {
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

    /**
     * A null file is passed through as is; the model then sends nothing, and none of these
     * callbacks fire.
     */
    public void complaintPicture(File file){
        model.complaintPicture(file, new OnHttptListener() {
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




    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
    }
}
