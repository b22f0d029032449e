/*
 * Bridges the activity and OpenRecordModel: each request passes a fresh listener that routes
 * success, failure and dialog dismissal to BasePresenter's onBaseSucc, onBaseFail and
 * onBaseDismissDialog.
 */
package com.zenrevo.daas.guard.mine.openrecord;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;

public class OpenRecordPresenter<T extends OpenRecordContract.V> extends BasePresenter {

    private OpenRecordContract.M model;

    public OpenRecordPresenter() {
        // One model per presenter, reused for every request.
        model = new OpenRecordModel();
    }

    public void getOpenDoorLog(final long roomId, final int term, final String openDoorType, final Integer limit, final Integer offset) {
        model.getOpenDoorLog(roomId, term, openDoorType, limit, offset, new OnHttptListener() {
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
        // Runs the base teardown first, then the model's ondestroy.
        super.ondestroy();
        model.ondestroy();
    }
}
