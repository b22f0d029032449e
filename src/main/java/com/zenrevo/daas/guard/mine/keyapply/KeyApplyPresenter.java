/*
 * Exposes the six key-application requests to a view, each one delegating to a KeyApplyModel and
 * adapting the model's listener to the BasePresenter hooks. Success, failure and dialog dismissal
 * pass through unchanged, so the view receives every response on one onSucc path and must branch
 * on the response's request-URL tag.
 */
package com.zenrevo.daas.guard.mine.keyapply;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ApplyKeyParam;

/**
 * 申请钥匙
 */

public class KeyApplyPresenter<T extends KeyApplyContract.V> extends BasePresenter {
    /**
     * Each presenter owns its own model, so the model's per-request listener fields are not shared
     * between presenters.
     */
    private KeyApplyContract.M model = new KeyApplyModel();

    @Override
    protected void ondestroy() {
        // The base teardown runs first, then the model's ondestroy, which does nothing.
        super.ondestroy();
        model.ondestroy();
    }

    //小区-楼栋列表
    public void getCommunityBuilding(long id) {
        // Every request method here wraps the model call in a listener that forwards success,
        // failure and dismissal unchanged to the BasePresenter hooks; nothing is filtered or
        // retried at this layer.
        model.getCommunityBuilding(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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

    //楼栋-户列表
    public void getUnitRooms(long id) {
        model.getUnitRooms(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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

    //申请开钥匙
    public void applyKey(ApplyKeyParam param) {
        // param is handed on untouched; no check is made on it before the request is sent.
        model.applyKey(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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

    //我的申请记录
    public void getMyApplykeyLog(Integer limit, Integer offset) {
        // limit and offset are boxed Integers passed straight through, so a null value reaches the
        // service method as it is.
        model.getMyApplykeyLog(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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

    //删除申请记录
    public void deleteApplykeyLog(long id) {
        model.deleteApplykeyLog(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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

    //判断用户身份
    public void getUserIdentity() {
        model.getUserIdentity(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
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



}
