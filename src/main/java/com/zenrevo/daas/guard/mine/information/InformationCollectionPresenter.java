/*
 * Presenter for the information-collection screen that passes identity fetch and update requests
 * to a model it creates itself. It funnels every model callback into the base presenter's success,
 * failure and dismiss handlers. It also shuts the model down when the presenter is destroyed.
 */
package com.zenrevo.daas.guard.mine.information;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.UserIdentityParam;

public class InformationCollectionPresenter<T extends InformationCollectionContract.V> extends BasePresenter {

    /**
     * Each presenter instance owns its model, so destroying the presenter also releases that
     * model.
     */
    private InformationCollectionContract.M model = new InformationCollectionModel();

    public void getUserIdentity() {
        // All three callbacks go to the generic base handlers, so the view tells the identity
        // response from an update response by what it receives, not by which method was called
        // here.
        model.getUserIdentity(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void updateUserIdentity(UserIdentityParam userIdentityParam) {
        model.updateUserIdentity(userIdentityParam, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String errorMsg) {
                onBaseFail(errorMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    @Override
    protected void ondestroy() {
        // The base cleanup runs first and the model is stopped afterwards, so the model's
        // ondestroy is the last step of teardown.
        super.ondestroy();
        model.ondestroy();
    }
}
