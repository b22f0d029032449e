/*
 * Base presenter that holds its view weakly and forwards success, failure and dismiss events to
 * it. Each forward first checks that a view is attached and not yet collected, so events that
 * arrive after detachView, or after the view is gone, are silently dropped.
 */
package com.zenrevo.daas.common.mvp;

import com.zenrevo.daas.common.entity.BaseResponse;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends IbaseView> {

    protected WeakReference<T> iView;

    public void attachView(T view) {
        iView = new WeakReference<>(view);
    }

    public void detachView() {
        if (iView != null) {
            iView.clear();
            iView = null;
        }
    }

    protected void ondestroy() {

    }

    public void onBaseSucc(BaseResponse msg) {
        if (iView != null && iView.get() != null) {
            iView.get().onSucc(msg);
        }
    }

    public void onBaseFail(String msg) {
        if (iView != null && iView.get() != null) {
            iView.get().onFail(msg);
        }
    }

    public void onBaseDismissDialog() {
        if (iView != null && iView.get() != null) {
            iView.get().dismissDialog();
        }
    }

}
