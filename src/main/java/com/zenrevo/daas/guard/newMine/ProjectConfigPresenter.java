/*
 * Connects a view to ProjectConfigModel. Each public method calls the matching model method with a
 * new OnHttptListener, which forwards success, failure and dialog dismissal to BasePresenter's
 * onBaseSucc, onBaseFail and onBaseDismissDialog. All five methods forward identically, so the
 * only thing that tells their results apart is the requestUrl the model stamps on each response.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.VerifyConstructionVO;

public class ProjectConfigPresenter<T extends ProjectConfigContract.V> extends BasePresenter {

    /**
     * One model per presenter. The model keeps listeners in fields, so all calls made through this
     * presenter share those fields.
     */
    private ProjectConfigContract.M model = new ProjectConfigModel();

    public ProjectConfigPresenter() {
    }

    public void verifyConstructionCode(VerifyConstructionVO vo) {
        // A new listener is built for each call, but the model stores it in its shared
        // consturctionStateListener field.
        model.verifyConstructionCode(vo, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String failMsg) {
                onBaseFail(failMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void tuyaFamilyId(VerifyConstructionVO vo) {
        model.tuyaFamilyId(vo, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String failMsg) {
                onBaseFail(failMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void completeConstruction(VerifyConstructionVO vo) {
        // On failure, failMsg may be the code string "11008" instead of a server message,
        // depending on the model's handling.
        model.completeConstruction(vo, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String failMsg) {
                onBaseFail(failMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void consturctionState() {
        model.consturctionState(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String failMsg) {
                onBaseFail(failMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void constructHistoryForApp(boolean isAsc,String keyword, String pageNumber, String pageSize) {
        // Page number and size arrive already converted to strings, as the model's signature
        // requires.
        model.constructHistoryForApp(isAsc,keyword, pageNumber, pageSize, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse result) {
                onBaseSucc(result);
            }

            @Override
            public void onFail(String failMsg) {
                onBaseFail(failMsg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

}
