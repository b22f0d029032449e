/*
 * Holds one SplashModel. On login it passes the model a listener that relays success, failure and
 * dismiss to the matching BasePresenter hooks. ondestroy runs the base teardown first and then the
 * model's, which does nothing.
 */
package com.zenrevo.daas.guard.splash;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;

public class SplashPresenter<T extends SplashContract.V> extends BasePresenter {

    private  SplashContract.M iSplashModel = new SplashModel();

    public void login() {
        iSplashModel.login(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String message) {
                onBaseFail(message);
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
        iSplashModel.ondestroy();
    }
}
