/*
 * Connects the visitor screens to VisitorModel. Each public method starts one model request with a
 * new listener that passes success, failure and dismiss to the shared onBaseSucc, onBaseFail and
 * onBaseDismissDialog handling in BasePresenter. The screens then sort the replies in their onSucc
 * by the request URL the model stamped on them.
 */
package com.zenrevo.daas.guard.visitor;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ApplyPasswordParam;

public class VisitorPresenter<T extends VisitorContract.V> extends BasePresenter {

    private VisitorContract.M model;

    /**
     * Each presenter builds its own model, so two screens never share the model's listener slots.
     */
    public VisitorPresenter() {
        this.model = new VisitorModel();
    }

    public void applyPassword(ApplyPasswordParam param) {
        model.applyPassword(param, new OnHttptListener() {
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

    public void getAccessPasswords() {
        model.getAccessPasswords(new OnHttptListener() {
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

    public void accessRemovePassword(long id) {
        model.accessRemovePassword(id, new OnHttptListener() {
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

    public void getMyCommunities() {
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

    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
    }
}
