/*
 * Forwards each video request to a VideoModel and relays the outcome to the base presenter. Every
 * public method passes its arguments on with a listener whose success, failure and dismiss
 * callbacks go straight to onBaseSucc, onBaseFail and onBaseDismissDialog. The receiver therefore
 * has to tell replies apart by what the response carries, as the pay screen does with the request
 * URL, not by which method started them.
 */
package com.zenrevo.daas.guard.mine.video;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;

public class VideoPresenter<T extends VideoContract.V> extends BasePresenter {

    /**
     * One model per presenter, created with it and released in ondestroy.
     */
    private VideoContract.M model = new VideoModel();

    public void getHolderRooms() {
        model.getHolderRooms(new OnHttptListener() {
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

    public void getAcResidents(long roomId) {
        model.getAcResidents(roomId, new OnHttptListener() {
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

    public void getOrderList(int queryType) {
        model.getOrderList(queryType, new OnHttptListener() {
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

    /**
     * The caller fills in the community, room, package and pay type; this method passes the param
     * on without checking it.
     */
    public void submitVpOrder(SubmitVideoOrderParam param) {
        model.submitVpOrder(param, new OnHttptListener() {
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

    /**
     * The pay screen calls this with type 2; communityId and type reach the model unchanged.
     */
    public void getSkuList(long communityId, int type) {
        model.getSkuList(communityId, type, new OnHttptListener() {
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

    /**
     * Base teardown runs first, then the model's own ondestroy.
     */
    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
    }

}
