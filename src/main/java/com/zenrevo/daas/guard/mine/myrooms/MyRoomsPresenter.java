/*
 * Connects a view to MyRoomsModel. Each public request gives the model a listener that forwards
 * success, failure and dialog dismissal to the view. The view is held through a WeakReference and
 * checked on every forward, so a response that arrives after the view is gone is dropped.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;

import java.lang.ref.WeakReference;

public class MyRoomsPresenter<T extends MyRoomsContract.V> extends BasePresenter {

    protected WeakReference<MyRoomsContract.V> iView;
    private MyRoomsContract.M model;

    /**
     * The view passed in receives every forwarded result; the model is created here, one per
     * presenter.
     */
    public MyRoomsPresenter(MyRoomsContract.V homeFragment) {

        model = new MyRoomsModel();
        this.iView = new WeakReference<>(homeFragment);
    }

    /**
     * Each call sends a new request, and the presenter does no de-duplication of overlapping
     * calls.
     */
    public void getAccessRooms(String residentType) {
        model.getAccessRooms(residentType, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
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

    public void accessRemoveKey(long id) {
        model.accessRemoveKey(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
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
        // Runs the base cleanup first, then passes the call on to the model.
        super.ondestroy();
        this.model.ondestroy();
    }

    @Override
    public void onBaseSucc(BaseResponse baseResponse) {
        // Forwards only while the view is still reachable; otherwise the response is ignored.
        if (iView != null && iView.get() != null) {
            iView.get().onSucc(baseResponse);
        }
    }

    @Override
    public void onBaseFail(String msg) {
        if (iView != null && iView.get() != null) {
            iView.get().onFail(msg);
        }
    }

    @Override
    public void onBaseDismissDialog() {
        if (iView != null && iView.get() != null) {
            iView.get().dismissDialog();
        }
    }
}
